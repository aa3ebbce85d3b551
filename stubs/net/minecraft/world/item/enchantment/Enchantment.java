// Stand-in for Minecraft's data-driven Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public record Enchantment(Component description, HolderSet<Item> getSupportedItems, int getMaxLevel) {
}
