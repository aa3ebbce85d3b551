package com.briveren.nautec.api.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * An object that needs to be notified of its holder block being removed,
 * so it can run removal-time side effects.
 */
public interface RemovalAware {

    /**
     * Invoked before the block is removed.
     *
     * @param pos   position of the block being removed
     * @param state its current state
     */
    void preRemoveSideEffects(BlockPos pos, BlockState state);
}
