/*
 * Keys of the mod's two registries; only the bacteria registry is declared as a datapack registry,
 * so its entries come from data.
 */
package com.briveren.nautec;

import com.briveren.nautec.api.augment.AugmentType;
import com.briveren.nautec.api.bacteria.Bacteria;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

public final class NTRegistries {
    public static final ResourceKey<Registry<Bacteria>> BACTERIA_KEY = ResourceKey.createRegistryKey(Nautec.rl("bacteria"));
    // Augments are only named by key; nothing reads their entries
    public static final ResourceKey<Registry<AugmentType>> AUGMENT_TYPE = ResourceKey.createRegistryKey(Nautec.rl("augment_type"));

    private NTRegistries() {
    }

    /**
     * Listens on the mod event bus; the Nautec constructor adds this listener.
     */
    public static void registerDatapackRegistries(DataPackRegistryEvent.NewRegistry event) {
        event.dataPackRegistry(BACTERIA_KEY);
    }
}
