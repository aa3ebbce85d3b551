package com.briveren.nautec.utils;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public final class Utils {
	private Utils() {
	}

	// The name of a registry entry, keyed like vanilla's: nautec:augment_type + nautec:speed gives augment_type.nautec.speed
	public static <T> Component registryTranslation(ResourceKey<? extends Registry<T>> registry, ResourceKey<T> entry) {
		// Slashes in both paths become dots, so nested paths stay one dotted translation key.
		return Component.translatable(registry.location().getPath().replace('/', '.') + "."
				+ entry.location().getNamespace() + "." + entry.location().getPath().replace('/', '.'));
	}
}
