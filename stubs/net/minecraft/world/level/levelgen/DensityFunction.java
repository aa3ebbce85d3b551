// Stand-in for Minecraft's DensityFunction: the value type of the density-function registry.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
}
