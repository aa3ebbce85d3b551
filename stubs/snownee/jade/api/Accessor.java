// Stand-in for Jade's Accessor.
package snownee.jade.api;

import net.minecraft.world.level.Level;

public interface Accessor<T> {
	Level getLevel();
}
