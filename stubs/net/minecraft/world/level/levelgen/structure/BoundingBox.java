// Stand-in for Minecraft's BoundingBox: a block box, inclusive on both ends.
package net.minecraft.world.level.levelgen.structure;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
}
