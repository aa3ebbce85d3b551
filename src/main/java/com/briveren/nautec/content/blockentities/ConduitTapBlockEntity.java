package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.registries.NTBlockEntities;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;

// A conduit tap lets through only what its item and fluid filters name.
public class ConduitTapBlockEntity extends BlockEntity {
    public static final int FILTERS = 9;

    private final ItemStack[] itemFilters = new ItemStack[FILTERS];
    private final FluidStack[] fluidFilters = new FluidStack[FILTERS];

    public ConduitTapBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.CONDUIT_TAP.get(), pos, state);
        Arrays.fill(itemFilters, ItemStack.EMPTY);
        Arrays.fill(fluidFilters, FluidStack.EMPTY);
    }

    public ItemStack itemFilter(int slot) {
        return itemFilters[slot];
    }

    public FluidStack fluidFilter(int slot) {
        return fluidFilters[slot];
    }

    public void setItemFilter(int slot, ItemStack stack) {
        if (slot >= 0 && slot < FILTERS) {
            itemFilters[slot] = stack;
            setChanged();
        }
    }

    public void setFluidFilter(int slot, FluidStack stack) {
        if (slot >= 0 && slot < FILTERS) {
            fluidFilters[slot] = stack;
            setChanged();
        }
    }
}
