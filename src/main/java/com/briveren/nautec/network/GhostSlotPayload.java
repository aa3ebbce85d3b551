/*
 * A payload sent to the server that sets a ghost slot. Its handler runs on the main thread and
 * writes the stack only when the player's open menu is a mod machine menu with the same container
 * id.
 */
package com.briveren.nautec.network;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.menu.NTAbstractContainerMenu;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Sets a ghost slot of the machine behind the menu the player has open.
public record GhostSlotPayload(int containerId, int slot, ItemStack stack) implements CustomPacketPayload {
    public static final Type<GhostSlotPayload> TYPE = new Type<>(Nautec.rl("ghost_slot"));

    @Override
    public Type<GhostSlotPayload> type() {
        return TYPE;
    }

    public static void handle(GhostSlotPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // The id check drops a packet sent for a menu that has since closed or been replaced.
            if (context.player().containerMenu instanceof NTAbstractContainerMenu<?> menu && menu.containerId == payload.containerId()) {
                menu.blockEntity.setGhostItem(payload.slot(), payload.stack());
            }
        });
    }
}
