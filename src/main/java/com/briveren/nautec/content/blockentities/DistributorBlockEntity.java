package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.registries.NTBlockEntities;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;

// A distributor sends to its six neighbours; each target keeps nine item and three fluid requests.
public class DistributorBlockEntity extends BlockEntity {
    public static final int TARGETS = 6;
    public static final int ITEM_REQUESTS = 9;
    public static final int FLUID_REQUESTS = 3;

    private final ItemStack[][] itemRequests = new ItemStack[TARGETS][ITEM_REQUESTS];
    private final FluidStack[][] fluidRequests = new FluidStack[TARGETS][FLUID_REQUESTS];

    public DistributorBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.DISTRIBUTOR.get(), pos, state);
        for (int target = 0; target < TARGETS; target++) {
            Arrays.fill(itemRequests[target], ItemStack.EMPTY);
            Arrays.fill(fluidRequests[target], FluidStack.EMPTY);
        }
    }

    public ItemStack itemRequest(int target, int slot) {
        return itemRequests[target][slot];
    }

    public FluidStack fluidRequest(int target, int slot) {
        return fluidRequests[target][slot];
    }

    public void setItemRequest(int target, int slot, ItemStack stack) {
        if (target >= 0 && target < TARGETS && slot >= 0 && slot < ITEM_REQUESTS) {
            itemRequests[target][slot] = stack;
            setChanged();
        }
    }

    public void setFluidRequest(int target, int slot, FluidStack stack) {
        if (target >= 0 && target < TARGETS && slot >= 0 && slot < FLUID_REQUESTS) {
            fluidRequests[target][slot] = stack;
            setChanged();
        }
    }
}
