package com.briveren.nautec.content.blocks;

import com.briveren.nautec.registries.NTBlockEntities;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// A machine that creates its registered block entity when placed; the entry is read only then, once the registers are built.
public class MachineBlock extends Block implements EntityBlock {
    private final Supplier<NTBlockEntities.Entry<?>> entry;

    public MachineBlock(Properties properties, Supplier<NTBlockEntities.Entry<?>> entry) {
        super(properties);
        this.entry = entry;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The entry is read on each call, never stored, and its factory decides which block entity
        // type is made.
        return entry.get().factory().create(pos, state);
    }
}
