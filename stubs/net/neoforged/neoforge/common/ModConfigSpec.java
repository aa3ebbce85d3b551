// Stand-in for NeoForge's ModConfigSpec: config values at their defaults; no config file is read.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ModConfigSpec {
	// Comments, ranges and validators only shape and check the config file, which is not read here.
	public static class Builder {
		public Builder comment(String... lines) { return this; }

		public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) { return new ConfigValue<>(defaultValue); }

		public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) { return new ConfigValue<>(defaultValue); }

		public <T> ConfigValue<List<T>> defineListAllowEmpty(String name, List<T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
			return new ConfigValue<>(defaultValue);
		}

		public ModConfigSpec build() { return new ModConfigSpec(); }
	}

	/**
	 * get() returns the default even before loading, where NeoForge throws.
	 */
	public record ConfigValue<T>(T get) {}
}
