// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
	private final Registry<?> registry;

	public RegisterEvent(Registry<?> registry) { this.registry = registry; }

	@SuppressWarnings("unchecked")
	public <T> void register(ResourceKey<Registry<T>> registryKey, ResourceLocation name, Supplier<? extends T> valueSupplier) {
		if (registry.key().equals(registryKey)) {
			Registry.register((Registry<T>) registry, name, valueSupplier.get());
		}
	}
}
