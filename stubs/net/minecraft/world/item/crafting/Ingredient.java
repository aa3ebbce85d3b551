// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of(), null);

	private final List<ItemStack> stacks;
	@Nullable
	private final TagKey<Item> tag;

	private Ingredient(List<ItemStack> stacks, @Nullable TagKey<Item> tag) {
		this.stacks = stacks;
		this.tag = tag;
	}

	public static Ingredient of(ItemLike... items) {
		return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
	}

	public static Ingredient of(ItemStack... stacks) {
		List<ItemStack> kept = Arrays.stream(stacks).filter(stack -> !stack.isEmpty()).toList();
		return kept.isEmpty() ? EMPTY : new Ingredient(kept, null);
	}

	public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

	// Tag members are read when asked, so tags bound after the ingredient was made are seen.
	public ItemStack[] getItems() {
		if (tag == null) {
			return stacks.toArray(ItemStack[]::new);
		}
		List<ItemStack> items = new ArrayList<>();
		for (Holder<Item> item : BuiltInRegistries.ITEM.getTagOrEmpty(tag)) {
			items.add(new ItemStack(item));
		}
		return items.toArray(ItemStack[]::new);
	}

	@Override
	public boolean test(@Nullable ItemStack stack) {
		if (stack == null) {
			return false;
		}
		if (isEmpty()) {
			return stack.isEmpty();
		}
		for (ItemStack candidate : getItems()) {
			if (candidate.is(stack.getItem())) {
				return true;
			}
		}
		return false;
	}

	public boolean isEmpty() { return tag == null && stacks.isEmpty(); }

	@Override
	public String toString() { return "Ingredient" + (tag != null ? "[#" + tag.location() + "]" : stacks); }
}
