package com.briveren.nautec.api.bacteria;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

// A strain, an entry of the data-driven registry NTRegistries.BACTERIA_KEY.
public record Bacteria(BacteriaStats stats, StatRange<Integer> initialSize, double productionMultiplier, Resource resource) {

    // What the strain produces: an item id, or nothing.
    public record Resource(@Nullable ResourceLocation item) {
        /**
         * Empty only when no id is set; an id that names no item is not empty but resolves to air.
         */
        public boolean isEmpty() {
            return item == null;
        }

        // An id that names no registered item comes back as air
        public Item resolve() {
            return item != null && BuiltInRegistries.ITEM.containsKey(item) ? BuiltInRegistries.ITEM.get(item) : Items.AIR;
        }
    }
}
