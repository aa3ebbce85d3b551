// Stand-in for Minecraft's DataComponentPatch.
package net.minecraft.core.component;

import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

// A present value sets the component, an empty one removes it.
public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
	public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> Optional<? extends T> get(DataComponentType<? extends T> type) { return (Optional<? extends T>) changes.get(type); }

	public boolean isEmpty() { return changes.isEmpty(); }
}
