// Stand-in for NeoForge's FluidIngredient: the fluid stacks an ingredient accepts.
package net.neoforged.neoforge.fluids.crafting;

import java.util.List;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public abstract class FluidIngredient {
	public abstract FluidStack[] getStacks();

	// One bucket (1000 mB) of each fluid, as the real simple ingredient shows them.
	public static FluidIngredient of(Fluid... fluids) {
		List<Fluid> accepted = List.of(fluids);
		return new FluidIngredient() {
			@Override
			public FluidStack[] getStacks() {
				return accepted.stream().map(fluid -> new FluidStack(fluid, 1000)).toArray(FluidStack[]::new);
			}
		};
	}
}
