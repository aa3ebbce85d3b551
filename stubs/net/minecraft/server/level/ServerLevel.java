// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public abstract class ServerLevel extends Level {
	protected ServerLevel(ResourceKey<Level> dimension) { super(dimension); }
}
