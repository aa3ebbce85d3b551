// Stand-in for Minecraft's Biome: used only as a type (biome keys).
package net.minecraft.world.level.biome;

public final class Biome {
	private Biome() {
	}
}
