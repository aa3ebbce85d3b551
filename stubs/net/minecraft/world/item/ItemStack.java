// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0, Map.of());

	private final Item item;
	private int count;
	// Changes over the item's default components, as in a DataComponentPatch.
	private final Map<DataComponentType<?>, Optional<?>> patch;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new HashMap<>()); }

	public ItemStack(Holder<Item> item) { this(item.value()); }

	private ItemStack(Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
		this.item = item;
		this.count = count;
		this.patch = patch;
	}

	public boolean isEmpty() { return item == Items.AIR || count <= 0; }

	public Item getItem() { return isEmpty() ? Items.AIR : item; }

	public boolean is(Item other) { return getItem() == other; }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void shrink(int amount) { count -= amount; }

	public ItemStack split(int amount) {
		ItemStack part = copyWithCount(Math.min(amount, getCount()));
		shrink(part.getCount());
		return part;
	}

	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

	public ItemStack copy() { return copyWithCount(count); }

	public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(patch)); }

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		// An empty stack gives null here, while Minecraft still reads its components.
		return isEmpty() ? null : (T) (patch.containsKey(type) ? patch.get(type).orElse(null) : item.components().get(type));
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return Objects.requireNonNullElse(get(type), fallback); }

	// Setting null removes the component; setting the item's default clears the change.
	public <T> void set(DataComponentType<? super T> type, @Nullable T value) {
		if (this != EMPTY) {
			patch.compute(type, (key, old) -> Objects.equals(value, item.components().get(type)) ? null : Optional.ofNullable(value));
		}
	}

	public DataComponentPatch getComponentsPatch() { return new DataComponentPatch(Map.copyOf(patch)); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void applyComponents(DataComponentPatch changes) {
		changes.changes().forEach((type, value) -> set((DataComponentType) type, value.orElse(null)));
	}

	/**
	 * Always writes ENCHANTMENTS, even on books, where Minecraft stores them under
	 * STORED_ENCHANTMENTS.
	 */
	public void enchant(Holder<Enchantment> enchantment, int level) {
		Map<Holder<Enchantment>, Integer> levels = new HashMap<>(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).levels());
		levels.merge(enchantment, level, Math::max);
		set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.copyOf(levels)));
	}

	/**
	 * Ignores custom names and uses the item key even for block items, unlike Minecraft.
	 */
	public Component getHoverName() { return Component.translatable(("item." + BuiltInRegistries.ITEM.getKey(getItem())).replace(':', '.').replace('/', '.')); }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.is(b.getItem()) && (a.isEmpty() || a.getComponentsPatch().equals(b.getComponentsPatch()));
	}
}
