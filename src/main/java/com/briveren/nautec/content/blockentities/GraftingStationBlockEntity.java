/*
 * Creates the grafting station's block entity as a two-slot container.
 */
package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// Slot 0 takes the petri dish, slot 1 the sample.
public class GraftingStationBlockEntity extends ContainerBlockEntity {
    public GraftingStationBlockEntity(BlockPos pos, BlockState state) {
        // The size covers exactly the dish and sample slots, so any index from 2 up is outside it.
        super(NTBlockEntities.GRAFTING_STATION.get(), pos, state, 2);
    }
}
