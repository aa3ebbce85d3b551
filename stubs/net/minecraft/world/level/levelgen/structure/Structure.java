// Stand-in for Minecraft's Structure (not served here): only the members this mod calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.RandomState;

public abstract class Structure {
    public record GenerationContext(RandomState randomState) {
    }
}
