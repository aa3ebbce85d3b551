// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;

public abstract class Fluid {
	private final FluidState defaultFluidState = new FluidState();

	public abstract Item getBucket();

	public abstract boolean isSource(FluidState state);

	public final FluidState defaultFluidState() { return defaultFluidState; }
}
