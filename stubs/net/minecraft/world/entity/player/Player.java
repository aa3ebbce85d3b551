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
	private double x;
	private double y;
	private double z;

	protected Player(Level level) { this.level = level; }

	public Level level() { return level; }

	public Inventory getInventory() { return inventory; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// Reach (4.5 blocks plus the buffer) runs from the eyes, 1.62 above the feet, to the block's nearest point.
	public boolean canInteractWithBlock(BlockPos pos, double buffer) {
		double eyeY = y + 1.62;
		double dx = Math.max(0, Math.max(pos.getX() - x, x - pos.getX() - 1));
		double dy = Math.max(0, Math.max(pos.getY() - eyeY, eyeY - pos.getY() - 1));
		double dz = Math.max(0, Math.max(pos.getZ() - z, z - pos.getZ() - 1));
		double reach = 4.5 + buffer;
		return dx * dx + dy * dy + dz * dz < reach * reach;
	}
}
