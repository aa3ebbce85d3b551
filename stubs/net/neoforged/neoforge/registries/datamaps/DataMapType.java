// Stand-in for NeoForge's DataMapType: a named map of values attached to a registry's entries (no codec).
package net.neoforged.neoforge.registries.datamaps;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record DataMapType<R, T>(ResourceLocation id, ResourceKey<Registry<R>> registryKey) {
	public static <R> Builder<R> builder(ResourceLocation id, ResourceKey<Registry<R>> registry) { return new Builder<>(id, registry); }

	// Without a codec the value type cannot come from the arguments; build() takes it from the target type.
	public record Builder<R>(ResourceLocation id, ResourceKey<Registry<R>> registry) {
		public <T> DataMapType<R, T> build() { return new DataMapType<>(id, registry); }
	}
}
