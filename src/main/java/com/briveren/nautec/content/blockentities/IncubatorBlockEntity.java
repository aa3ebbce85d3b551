/*
 * Creates the incubator's block entity as a one-slot container.
 */
package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// Slot 0 takes the nutrient.
public class IncubatorBlockEntity extends ContainerBlockEntity {
    public IncubatorBlockEntity(BlockPos pos, BlockState state) {
        // A size of one leaves slot 0, the nutrient, as the container's only slot.
        super(NTBlockEntities.INCUBATOR.get(), pos, state, 1);
    }
}
