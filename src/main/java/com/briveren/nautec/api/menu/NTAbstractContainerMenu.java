package com.briveren.nautec.api.menu;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// A menu over a block entity's item slots; edits go to the server by container id.
public abstract class NTAbstractContainerMenu<T extends ContainerBlockEntity> extends AbstractContainerMenu {
    /**
     * The entity whose slots the menu shows.
     */
    public final T blockEntity;

    protected NTAbstractContainerMenu(MenuType<?> type, int containerId, T blockEntity) {
        super(type, containerId);
        this.blockEntity = blockEntity;
    }

    // A row of count machine slots from first on, 18 pixels apart
    protected void addMachineSlots(int first, int count, int x, int y) {
        for (int i = 0; i < count; i++) {
            addSlot(new Slot(blockEntity, first + i, x + 18 * i, y));
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu when the block entity's own validity check fails.
        return blockEntity.stillValid(player);
    }

    // The menu shows only the machine's slots, so a shift-click has no other section to move to.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
