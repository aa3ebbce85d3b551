// Stand-in for NeoForge's ModConfigSpec: config values at their defaults; no config file is read.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ModConfigSpec {
	// Comments, ranges and validators only shape and check the config file, which is not read here.
	public static class Builder {
		public Builder comment(String... lines) { return this; }

		public IntValue defineInRange(String name, int defaultValue, int min, int max) { return new IntValue(defaultValue); }

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return new DoubleValue(defaultValue); }

		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
			return new ConfigValue<>(defaultValue);
		}

		public ModConfigSpec build() { return new ModConfigSpec(); }
	}

	public static class ConfigValue<T> {
		private final T value;

		ConfigValue(T value) { this.value = value; }

		public T get() { return value; }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(int defaultValue) { super(defaultValue); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(double defaultValue) { super(defaultValue); }
	}
}
