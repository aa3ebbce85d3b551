// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	/**
	 * Main slots only, with no armour or offhand, so 36 rather than 41.
	 */
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final Player player;

	public Inventory(Player player) { this.player = player; }

	@Override
	public int getContainerSize() { return items.size(); }

	@Override
	public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

	@Override
	public ItemStack getItem(int slot) { return items.get(slot); }

	@Override
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

	@Override
	public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }

	@Override
	public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }

	/**
	 * Identity only, unlike Minecraft's distance check.
	 */
	@Override
	public boolean stillValid(Player player) { return player == this.player; }

	@Override
	public void clearContent() { items.replaceAll(stack -> ItemStack.EMPTY); }
}
