package com.briveren.nautec.transfer.resource;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

// A fluid with its component changes, without an amount. The getters follow NeoForge's resource naming.
public record FluidResource(Fluid fluid, DataComponentPatch components) implements Resource {

	public static final FluidResource EMPTY = new FluidResource(Fluids.EMPTY, DataComponentPatch.EMPTY);

	public Fluid getFluid() {
		return fluid;
	}

	public DataComponentPatch getComponentsPatch() {
		return components;
	}

	@Override
	public boolean isEmpty() {
		// Emptiness depends on the fluid alone. Components on the empty fluid do not make it
		// non-empty.
		return fluid == Fluids.EMPTY;
	}
}
