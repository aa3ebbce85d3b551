// Stand-in for Minecraft's FluidState: a fluid in the world; used only as a type.
package net.minecraft.world.level.material;

public final class FluidState {
	FluidState() {
	}
}
