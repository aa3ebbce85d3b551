// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	DeferredItem(ResourceKey<Item> key) { super(key); }

	@Override
	public Item asItem() { return get(); }

	/**
	 * This skips getDefaultInstance, which NeoForge's toStack uses.
	 */
	public ItemStack toStack() { return new ItemStack(get()); }
}
