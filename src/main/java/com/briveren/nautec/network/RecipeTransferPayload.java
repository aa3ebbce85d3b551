package com.briveren.nautec.network;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.menu.NTAbstractContainerMenu;
import com.briveren.nautec.content.menus.RecipeTransfer;

import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Asks the server to move a recipe's ingredients into the machine menu the player has open.
public record RecipeTransferPayload(int containerId, List<RecipeTransfer.Entry> entries, boolean all)
        implements CustomPacketPayload {
    /**
     * The type registered in NTNetwork. Client and server must agree on it.
     */
    public static final Type<RecipeTransferPayload> TYPE = new Type<>(Nautec.rl("recipe_transfer"));

    @Override
    public Type<RecipeTransferPayload> type() {
        return TYPE;
    }

    // A menu closed or replaced since the click is left alone.
    public static void handle(RecipeTransferPayload payload, IPayloadContext context) {
        // Runs on the main thread, because it moves items between the player and the machine.
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player.containerMenu instanceof NTAbstractContainerMenu<?> menu && menu.containerId == payload.containerId()) {
                // The entries and the all flag are passed to RecipeTransfer.move as the client
                // sent them.
                RecipeTransfer.move(player, menu, menu.blockEntity, payload.entries(), payload.all());
            }
        });
    }
}
