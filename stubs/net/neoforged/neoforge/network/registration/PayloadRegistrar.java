// Stand-in for NeoForge's PayloadRegistrar: registers payload types with their handlers (no stream codec).
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	public static final Map<ResourceLocation, IPayloadHandler<?>> SERVER_HANDLERS = new HashMap<>();

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
		// A repeated id replaces the earlier handler here, while NeoForge rejects duplicate
		// payload ids.
		SERVER_HANDLERS.put(type.id(), handler);
		return this;
	}
}
