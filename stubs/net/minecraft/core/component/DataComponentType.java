// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

public interface DataComponentType<T> {
	static <T> Builder<T> builder() { return new Builder<>(); }

	final class Builder<T> {
		public DataComponentType<T> build() { return new DataComponentType<>() { }; }
	}
}
