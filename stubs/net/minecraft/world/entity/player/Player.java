// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Player {
	private final Level level;
	private final Inventory inventory = new Inventory(this);
	@Nullable
	public AbstractContainerMenu containerMenu;

	protected Player(Level level) { this.level = level; }

	public Level level() { return level; }

	public Inventory getInventory() { return inventory; }

	// Reach (4.5 blocks plus the buffer) runs from the eyes of a player at the origin, 1.62 up, to the block's nearest point.
	public boolean canInteractWithBlock(BlockPos pos, double buffer) {
		return Math.hypot(Math.hypot(gap(pos.getX(), 0), gap(pos.getY(), 1.62)), gap(pos.getZ(), 0)) < 4.5 + buffer;
	}

	private static double gap(int block, double at) { return Math.max(0, Math.max(block - at, at - block - 1)); }
}
