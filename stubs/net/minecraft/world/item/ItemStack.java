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
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0, Map.of());

	@Nullable
	private final Item item;
	private int count;
	// Changes over the item's default components: a present value sets one, an empty one removes it.
	private final Map<DataComponentType<?>, Optional<?>> patch;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new HashMap<>()); }

	public ItemStack(Holder<Item> item) { this(item.value(), 1); }

	private ItemStack(@Nullable Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
		this.item = item;
		this.count = count;
		this.patch = patch;
	}

	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

	public Item getItem() { return isEmpty() ? Items.AIR : item; }

	public boolean is(Item other) { return getItem() == other; }

	public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag); }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void setCount(int count) {
		if (this != EMPTY) {
			this.count = count;
		}
	}

	public void grow(int amount) { setCount(count + amount); }

	public void shrink(int amount) { grow(-amount); }

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

	public ItemStack copy() { return copyWithCount(count); }

	public ItemStack copyWithCount(int count) {
		return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(patch));
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		if (isEmpty()) {
			return null;
		}
		Optional<?> change = patch.get(type);
		return change != null ? (T) change.orElse(null) : item.components().get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	// Setting null removes the component; setting the item's default clears the change.
	@Nullable
	public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
		@SuppressWarnings("unchecked")
		T previous = (T) get(type);
		if (this != EMPTY) {
			if (Objects.equals(value, item.components().get(type))) {
				patch.remove(type);
			} else {
				patch.put(type, Optional.ofNullable(value));
			}
		}
		return previous;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public DataComponentPatch getComponentsPatch() {
		DataComponentPatch.Builder builder = DataComponentPatch.builder();
		patch.forEach((type, change) -> {
			if (change.isPresent()) {
				builder.set((DataComponentType) type, change.get());
			} else {
				builder.remove(type);
			}
		});
		return builder.build();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void applyComponents(DataComponentPatch changes) {
		changes.entrySet().forEach(entry -> set((DataComponentType) entry.getKey(), entry.getValue().orElse(null)));
	}

	public void enchant(Holder<Enchantment> enchantment, int level) {
		EnchantmentHelper.updateEnchantments(this, enchantments -> enchantments.upgrade(enchantment, level));
	}

	public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.is(b.getItem()) && (a.isEmpty() || a.getComponentsPatch().equals(b.getComponentsPatch()));
	}

	@Override
	public String toString() { return getCount() + " " + getItem(); }
}
