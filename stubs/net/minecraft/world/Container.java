// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	boolean stillValid(Player player);

	void clearContent();

	default int getMaxStackSize() { return 99; }

	default void setChanged() {
	}

	/**
	 * Looks in the player's level, where Minecraft uses the block entity's own level.
	 */
	static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
		return player.level().getBlockEntity(blockEntity.getBlockPos()) == blockEntity
				&& player.canInteractWithBlock(blockEntity.getBlockPos(), 4.0);
	}
}
