// Stand-in for NeoForge's PacketDistributor: hands payloads to the integrated server's handlers in memory.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private PacketDistributor() {}

	// The integrated server shares the client's player.
	@SuppressWarnings("unchecked")
	public static void sendToServer(CustomPacketPayload payload) {
		((IPayloadHandler<CustomPacketPayload>) PayloadRegistrar.SERVER_HANDLERS.get(payload.type().id())).handle(payload, () -> Minecraft.getInstance().player);
	}
}
