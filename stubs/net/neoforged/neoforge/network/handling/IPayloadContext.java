// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	Player player();

	// The integrated server runs queued work at once, on this (main) thread.
	default void enqueueWork(Runnable task) { task.run(); }
}
