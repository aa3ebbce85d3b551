/*
 * A fixed-size array of stacks backs the Container, and every slot starts as ItemStack.EMPTY.
 * setItem, removeItem and clearContent mark the block entity changed; removeItemNoUpdate does not.
 * The ghost slot indices are given once, at construction. setGhostItem writes only to those slots,
 * and it writes a one-item copy.
 */
package com.briveren.nautec.api.blockentities;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// A machine's item slots; ghost slots hold a single-item template that only a ghost edit sets
public abstract class ContainerBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items;
    /**
     * Kept as passed; the indices are not checked against the array size.
     */
    private final int[] ghostSlots;

    protected ContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size, int... ghostSlots) {
        super(type, pos, state);
        this.items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
        this.ghostSlots = ghostSlots;
    }

    public boolean isGhostSlot(int slot) {
        return Arrays.stream(ghostSlots).anyMatch(ghost -> ghost == slot);
    }

    /**
     * A non-ghost slot is ignored; a stack of 16 becomes a template of 1, and the caller's stack
     * is left unchanged.
     */
    public void setGhostItem(int slot, ItemStack stack) {
        if (isGhostSlot(slot)) {
            setItem(slot, stack.copyWithCount(1));
        }
    }

    @Override
    public int getContainerSize() {
        return items.length;
    }

    @Override
    public boolean isEmpty() {
        return Arrays.stream(items).allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        // An index outside 0 to size - 1 throws.
        return items[slot];
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // split takes up to amount from the slot's stack in place, so a slot of 10 asked for 4
        // keeps 6.
        ItemStack taken = items[slot].split(amount);
        setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // The slot is emptied without setChanged.
        ItemStack taken = items[slot];
        items[slot] = ItemStack.EMPTY;
        return taken;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // The stack object itself is stored, not a copy.
        items[slot] = stack;
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        Arrays.fill(items, ItemStack.EMPTY);
        setChanged();
    }
}
