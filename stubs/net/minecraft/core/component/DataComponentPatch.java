// Stand-in for Minecraft's DataComponentPatch.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

// A present value sets the component, an empty one removes it.
public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
	public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

	public static Builder builder() { return new Builder(); }

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> Optional<? extends T> get(DataComponentType<? extends T> type) {
		return (Optional<? extends T>) changes.get(type);
	}

	public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return changes.entrySet(); }

	public boolean isEmpty() { return changes.isEmpty(); }

	public static final class Builder {
		private final Map<DataComponentType<?>, Optional<?>> changes = new LinkedHashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			changes.put(type, Optional.of(value));
			return this;
		}

		public Builder remove(DataComponentType<?> type) {
			changes.put(type, Optional.empty());
			return this;
		}

		public DataComponentPatch build() { return new DataComponentPatch(Map.copyOf(changes)); }
	}
}
