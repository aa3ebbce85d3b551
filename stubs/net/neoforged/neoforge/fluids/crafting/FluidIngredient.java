// Stand-in for NeoForge's FluidIngredient: the fluid stacks an ingredient accepts.
package net.neoforged.neoforge.fluids.crafting;

import net.neoforged.neoforge.fluids.FluidStack;

public abstract class FluidIngredient {
	public abstract FluidStack[] getStacks();
}
