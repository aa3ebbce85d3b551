package com.briveren.nautec.client.screen;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.network.GhostSlotPayload;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public final class GhostSlots {
    private GhostSlots() {
    }

    // The machine slot a menu slot shows when it is one of the machine's ghost slots, else -1.
    public static int machineSlot(ContainerBlockEntity machine, Slot slot) {
        // The container is compared by identity, so a player inventory slot with the same index is
        // never taken for a machine slot.
        return slot.container == machine && machine.isGhostSlot(slot.getContainerSlot()) ? slot.getContainerSlot() : -1;
    }

    public static void send(AbstractContainerMenu menu, int index, ItemStack stack) {
        // Tagged with the menu's container id so the server can match it to the open menu.
        PacketDistributor.sendToServer(new GhostSlotPayload(menu.containerId, index, stack));
    }
}
