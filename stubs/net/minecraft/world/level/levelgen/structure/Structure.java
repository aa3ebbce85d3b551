// Stand-in for Minecraft's Structure.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.RandomState;

public abstract class Structure {
	public record GenerationContext(RandomState randomState) {
	}
}
