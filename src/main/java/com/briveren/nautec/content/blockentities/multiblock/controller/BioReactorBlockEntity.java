/*
 * Bio reactor controller with one nutrient slot, so its container holds two slots: the product at
 * 0 and the nutrient at 1.
 */
package com.briveren.nautec.content.blockentities.multiblock.controller;

import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BioReactorBlockEntity extends AbstractBioReactorBlockEntity {
    public BioReactorBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.BIO_REACTOR.get(), pos, state, 1);
    }
}
