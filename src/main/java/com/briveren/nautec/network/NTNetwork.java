/*
 * Registers the mod's three payloads as play-phase packets sent to the server, each with its
 * handler, under registrar version "1".
 */
package com.briveren.nautec.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class NTNetwork {
    private NTNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Changing this string marks the payload set as a different version.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(RecipeTransferPayload.TYPE, RecipeTransferPayload::handle);
        registrar.playToServer(GhostSlotPayload.TYPE, GhostSlotPayload::handle);
        registrar.playToServer(MachineEditPayload.TYPE, MachineEditPayload::handle);
    }
}
