/*
 * Outer reservoir block whose static core lookup scans the 3x3x3 cube around a part for the
 * reservoir's block entity.
 */
package com.briveren.nautec.content.reservoir;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

// An outer block of the reservoir: its core is within one block of every part, diagonals included.
public class DeepSeaReservoirPartBlock extends Block {
    public DeepSeaReservoirPartBlock(Properties properties) {
        super(properties);
    }

    @Nullable
    public static DeepSeaReservoirBlockEntity core(Level level, BlockState state, BlockPos pos) {
        // Scans all 27 offsets, the part's own position included, and returns the first reservoir
        // block entity it finds, meeting lower dx first, then dy, then dz.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (level.getBlockEntity(pos.offset(dx, dy, dz)) instanceof DeepSeaReservoirBlockEntity core) {
                        return core;
                    }
                }
            }
        }
        // Null when no position in the cube holds a reservoir block entity.
        return null;
    }
}
