// Stand-in for NeoForge's DataPackRegistryEvent: declares registries filled from data packs (no codec).
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public abstract class DataPackRegistryEvent extends Event {
	public static class NewRegistry extends DataPackRegistryEvent {
		private final List<ResourceKey<?>> keys = new ArrayList<>();

		/**
		 * This takes no codec, so nothing is decoded; NeoForge's form needs the element codec.
		 */
		public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey) { keys.add(registryKey); }

		public List<ResourceKey<?>> getKeys() { return keys; }
	}
}
