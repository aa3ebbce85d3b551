// Stand-in for Minecraft's ChunkMap: the target class of a mixin.
package net.minecraft.server.level;

public class ChunkMap {
}
