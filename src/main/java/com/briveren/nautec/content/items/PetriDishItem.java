package com.briveren.nautec.content.items;

import com.briveren.nautec.api.items.IBacteriaItem;

import net.minecraft.world.item.Item;

// A dish that carries one colony of bacteria.
public class PetriDishItem extends Item implements IBacteriaItem {
    /**
     * Adds nothing to Item here beyond implementing IBacteriaItem.
     */
    public PetriDishItem(Properties properties) {
        super(properties);
    }
}
