// Stand-in for Minecraft's ChunkMap (not served here): the target class of a mixin.
package net.minecraft.server.level;

public class ChunkMap {
}
