package com.briveren.nautec.content.blockentities.multiblock.controller;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// A bio reactor controller: slot 0 takes the product, the nutrient slots follow it.
public abstract class AbstractBioReactorBlockEntity extends ContainerBlockEntity {
    /**
     * Nutrient slots are numbered after the product slots, so with one product slot
     * nutrientSlot(0) is 1.
     */
    private static final int PRODUCT_SLOTS = 1;

    protected AbstractBioReactorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int nutrientSlots) {
        super(type, pos, state, PRODUCT_SLOTS + nutrientSlots);
    }

    public int getNutrientSlotCount() {
        // With four nutrient slots the container holds five, so this gives four back.
        return getContainerSize() - PRODUCT_SLOTS;
    }

    // The machine slot of the i-th nutrient slot.
    public int nutrientSlot(int i) {
        return PRODUCT_SLOTS + i;
    }
}
