// Stand-in for NeoForge's DataMapType: a named map of values attached to a registry's entries (no codec).
package net.neoforged.neoforge.registries.datamaps;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DataMapType<R, T> {
	private final ResourceKey<Registry<R>> registryKey;

	private DataMapType(ResourceKey<Registry<R>> registryKey) { this.registryKey = registryKey; }

	public static <R> Builder<R> builder(ResourceLocation id, ResourceKey<Registry<R>> registry) { return new Builder<>(registry); }

	public ResourceKey<Registry<R>> registryKey() { return registryKey; }

	// Without a codec the value type cannot come from the arguments; build() takes it from the target type.
	public static final class Builder<R> {
		private final ResourceKey<Registry<R>> registryKey;

		private Builder(ResourceKey<Registry<R>> registryKey) { this.registryKey = registryKey; }

		public <T> DataMapType<R, T> build() { return new DataMapType<>(registryKey); }
	}
}
