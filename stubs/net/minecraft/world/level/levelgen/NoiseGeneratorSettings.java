// Stand-in for Minecraft's NoiseGeneratorSettings: used only as a type.
package net.minecraft.world.level.levelgen;

public final class NoiseGeneratorSettings {
	private NoiseGeneratorSettings() {
	}
}
