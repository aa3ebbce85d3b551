package com.briveren.nautec.content.blockentities;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;

// Item and fluid slots per target that a screen's edits set: a distributor's requests, a tap's or a spawner's filters.
public abstract class FilterBlockEntity extends BlockEntity {
    private final ItemStack[][] items;
    private final FluidStack[][] fluids;

    protected FilterBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int targets, int itemSlots, int fluidSlots) {
        super(type, pos, state);
        items = new ItemStack[targets][itemSlots];
        fluids = new FluidStack[targets][fluidSlots];
        // Filled with the EMPTY stacks so reads never return null before the first edit.
        for (int target = 0; target < targets; target++) {
            Arrays.fill(items[target], ItemStack.EMPTY);
            Arrays.fill(fluids[target], FluidStack.EMPTY);
        }
    }

    /**
     * There is no bounds check here: a target or slot out of range throws.
     */
    protected ItemStack item(int target, int slot) {
        return items[target][slot];
    }

    protected FluidStack fluid(int target, int slot) {
        return fluids[target][slot];
    }

    // An item edit when fluid is empty, else a fluid edit; one outside the slots is dropped.
    public void edit(int target, int slot, ItemStack item, FluidStack fluid) {
        // Typed as Object[][] so one bounds check serves both arrays; the same test picks the
        // array and the value, so each array only receives its own stack type.
        Object[][] slots = fluid.isEmpty() ? items : fluids;
        // An edit out of range changes nothing and does not mark the block entity changed.
        if (target >= 0 && target < slots.length && slot >= 0 && slot < slots[target].length) {
            slots[target][slot] = fluid.isEmpty() ? item : fluid;
            setChanged();
        }
    }
}
