// Stand-in for Minecraft's NormalNoise.
package net.minecraft.world.level.levelgen.synth;

public final class NormalNoise {
	private NormalNoise() {
	}

	public static final class NoiseParameters {
		private NoiseParameters() {
		}
	}
}
