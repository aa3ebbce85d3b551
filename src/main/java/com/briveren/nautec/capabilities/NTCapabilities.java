/*
 * Registers the bacteria storage capability for each item NTItems.bacteriaItems lists. For each
 * stack, the provider returns a storage that writes what it is given into that stack's BACTERIA
 * component.
 */
package com.briveren.nautec.capabilities;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.capabilities.bacteria.IBacteriaStorage;
import com.briveren.nautec.data.NTDataComponents;
import com.briveren.nautec.data.components.ComponentBacteriaStorage;
import com.briveren.nautec.registries.NTItems;

import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public final class NTCapabilities {
    private NTCapabilities() {
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // A bacteria item has one slot, kept in the stack's BACTERIA component
        event.registerItem(BacteriaStorage.ITEM, (stack, context) -> (slot, bacteria) ->
                stack.set(NTDataComponents.BACTERIA.get(), new ComponentBacteriaStorage(bacteria)), NTItems.bacteriaItems().toArray(ItemLike[]::new));
    }

    public static final class BacteriaStorage {
        /**
         * A void capability takes no context; its id is nautec:bacteria_storage.
         */
        public static final ItemCapability<IBacteriaStorage, Void> ITEM = ItemCapability.createVoid(Nautec.rl("bacteria_storage"), IBacteriaStorage.class);

        private BacteriaStorage() {
        }
    }
}
