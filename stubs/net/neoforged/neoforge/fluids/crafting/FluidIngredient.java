// Stand-in for NeoForge's FluidIngredient.
package net.neoforged.neoforge.fluids.crafting;

import net.neoforged.neoforge.fluids.FluidStack;

public abstract class FluidIngredient {
	/**
	 * This is abstract here; NeoForge's getStacks is final and caches what generateStacks gives.
	 */
	public abstract FluidStack[] getStacks();
}
