/*
 * Holds a conduit tap's filters as a single target of nine item slots and nine fluid slots.
 */
package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;

// A conduit tap lets through only what its item and fluid filters name.
public class ConduitTapBlockEntity extends FilterBlockEntity {
    /**
     * Also the upper bound on open item filter slots in ConduitTapScreen.
     */
    public static final int FILTERS = 9;

    public ConduitTapBlockEntity(BlockPos pos, BlockState state) {
        // There is one target, so both accessors always read target 0.
        super(NTBlockEntities.CONDUIT_TAP.get(), pos, state, 1, FILTERS, FILTERS);
    }

    public ItemStack itemFilter(int slot) {
        return item(0, slot);
    }

    public FluidStack fluidFilter(int slot) {
        return fluid(0, slot);
    }
}
