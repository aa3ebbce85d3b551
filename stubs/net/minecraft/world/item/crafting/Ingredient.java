// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	private final List<ItemStack> stacks;

	private Ingredient(List<ItemStack> stacks) { this.stacks = stacks; }

	public static Ingredient of(ItemLike... items) { return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }

	public static Ingredient of(ItemStack... stacks) { return new Ingredient(Arrays.stream(stacks).filter(stack -> !stack.isEmpty()).toList()); }

	public ItemStack[] getItems() { return stacks.toArray(ItemStack[]::new); }

	/**
	 * A null stack throws here; Minecraft returns false.
	 */
	@Override
	public boolean test(ItemStack stack) { return isEmpty() ? stack.isEmpty() : stacks.stream().anyMatch(candidate -> candidate.is(stack.getItem())); }

	public boolean isEmpty() { return stacks.isEmpty(); }
}
