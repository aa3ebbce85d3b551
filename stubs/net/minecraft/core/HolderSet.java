// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	@SafeVarargs
	static <T> HolderSet<T> direct(Holder<T>... holders) { return List.of(holders)::iterator; }
}
