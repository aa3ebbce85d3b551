// Stand-in for NeoForge's PayloadRegistrar: registers payload types with their handlers (no stream codec).
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import org.jetbrains.annotations.Nullable;

public class PayloadRegistrar {
	private static final Map<ResourceLocation, IPayloadHandler<?>> SERVER_HANDLERS = new HashMap<>();

	private final String version;

	public PayloadRegistrar(String version) { this.version = version; }

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
		if (SERVER_HANDLERS.putIfAbsent(type.id(), handler) != null) {
			throw new IllegalArgumentException("Payload " + type.id() + " (network version " + version + ") registered twice");
		}
		return this;
	}

	// The handler the server runs for a payload type; the in-memory connection reads it.
	@Nullable
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> IPayloadHandler<T> serverHandler(CustomPacketPayload.Type<T> type) {
		return (IPayloadHandler<T>) SERVER_HANDLERS.get(type.id());
	}
}
