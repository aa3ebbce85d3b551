package com.briveren.nautec.content.reservoir;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// The reservoir's core, at the centre of its 3x3x3 structure; it holds the fluid.
public class DeepSeaReservoirBlock extends Block implements EntityBlock {
    public DeepSeaReservoirBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each core gets its own store, and part blocks find it through
        // DeepSeaReservoirPartBlock.core.
        return new DeepSeaReservoirBlockEntity(pos, state);
    }
}
