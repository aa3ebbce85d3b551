// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface DataComponentMap {
	@Nullable
	<T> T get(DataComponentType<? extends T> type);

	static Builder builder() { return new Builder(); }

	final class Builder {
		private final Map<DataComponentType<?>, Object> values = new HashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			values.put(type, value);
			return this;
		}

		@SuppressWarnings("unchecked")
		public DataComponentMap build() {
			Map<DataComponentType<?>, Object> copy = Map.copyOf(values);
			return new DataComponentMap() {
				@Override
				public <T> T get(DataComponentType<? extends T> type) { return (T) copy.get(type); }
			};
		}
	}
}
