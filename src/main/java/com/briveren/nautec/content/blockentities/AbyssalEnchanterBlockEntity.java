package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// Slot 0 takes the book or the item to enchant, slot 1 the reagent.
public class AbyssalEnchanterBlockEntity extends ContainerBlockEntity {
    public AbyssalEnchanterBlockEntity(BlockPos pos, BlockState state) {
        // Two slots, and no ghost slots, since no indices follow the count.
        super(NTBlockEntities.ABYSSAL_ENCHANTER.get(), pos, state, 2);
    }
}
