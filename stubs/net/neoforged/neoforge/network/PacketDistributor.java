// Stand-in for NeoForge's PacketDistributor: hands payloads to the integrated server's handlers in memory.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(payload);
		for (CustomPacketPayload more : payloads) {
			deliver(more);
		}
	}

	// The integrated server shares the client's player; queued work runs at once on this (main) thread.
	private static <T extends CustomPacketPayload> void deliver(T payload) {
		@SuppressWarnings("unchecked")
		CustomPacketPayload.Type<T> type = (CustomPacketPayload.Type<T>) payload.type();
		IPayloadHandler<T> handler = PayloadRegistrar.serverHandler(type);
		if (handler == null) {
			throw new IllegalStateException("No server handler registered for payload " + type.id());
		}
		Player player = Minecraft.getInstance().player;
		handler.handle(payload, new IPayloadContext() {
			@Override
			public Player player() { return player; }

			@Override
			public CompletableFuture<Void> enqueueWork(Runnable task) {
				return CompletableFuture.runAsync(task, Runnable::run);
			}
		});
	}
}
