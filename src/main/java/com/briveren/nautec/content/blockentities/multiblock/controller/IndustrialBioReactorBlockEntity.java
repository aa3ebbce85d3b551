/*
 * Industrial bio reactor controller with four nutrient slots, so its container holds five: the
 * product at 0 and nutrients at machine slots 1 to 4.
 */
package com.briveren.nautec.content.blockentities.multiblock.controller;

import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IndustrialBioReactorBlockEntity extends AbstractBioReactorBlockEntity {
    public IndustrialBioReactorBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.INDUSTRIAL_BIO_REACTOR.get(), pos, state, 4);
    }
}
