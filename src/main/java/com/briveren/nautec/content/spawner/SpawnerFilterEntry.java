package com.briveren.nautec.content.spawner;

import net.minecraft.world.item.ItemStack;

// One confined spawner filter: the item whose mob the spawner is limited to.
public record SpawnerFilterEntry(ItemStack item) {
    public static SpawnerFilterEntry of(ItemStack stack) {
        // A one-item copy, so the given stack keeps its count and is not shared.
        return new SpawnerFilterEntry(stack.copyWithCount(1));
    }
}
