// Stand-in for Minecraft's DataComponentType: a named component type, without codecs.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;

public interface DataComponentType<T> {
	static <T> Builder<T> builder() { return new Builder<>(); }

	final class Builder<T> {
		public DataComponentType<T> build() {
			return new DataComponentType<>() {
				@Override
				public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
			};
		}
	}
}
