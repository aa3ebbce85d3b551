// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
	<E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return this.<E>registry(key).orElseThrow(); }

	// The data-driven registries given here, layered over the built-in ones as on a client.
	record ImmutableRegistryAccess(List<Registry<?>> registries) implements RegistryAccess {
		@Override
		@SuppressWarnings("unchecked")
		public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
			return Optional.ofNullable((Registry<E>) registries.stream().filter(registry -> registry.key().equals(key)).findFirst()
					.orElse(BuiltInRegistries.REGISTRY.get(key.location())));
		}
	}
}
