/*
 * Creates the laser crafting matrix's block entity as a three-slot container.
 */
package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// Slots 0 to 2 take the laser crafting ingredients.
public class LaserCraftingMatrixBlockEntity extends ContainerBlockEntity {
    public LaserCraftingMatrixBlockEntity(BlockPos pos, BlockState state) {
        // The size of three gives indexes 0 to 2, one per ingredient.
        super(NTBlockEntities.LASER_CRAFTING_MATRIX.get(), pos, state, 3);
    }
}
