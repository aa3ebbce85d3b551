package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;

// A distributor sends to its six neighbours; each target keeps nine item and three fluid requests.
public class DistributorBlockEntity extends FilterBlockEntity {
    /**
     * One target per neighbour; the screen draws one button for each.
     */
    public static final int TARGETS = 6;

    public DistributorBlockEntity(BlockPos pos, BlockState state) {
        // Nine item and three fluid request slots per target, 54 item slots in all.
        super(NTBlockEntities.DISTRIBUTOR.get(), pos, state, TARGETS, 9, 3);
    }

    public ItemStack itemRequest(int target, int slot) {
        return item(target, slot);
    }

    public FluidStack fluidRequest(int target, int slot) {
        return fluid(target, slot);
    }
}
