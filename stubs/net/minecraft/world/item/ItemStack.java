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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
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

	public int getCount() { return isEmpty() ? 0 : count; }

	public void shrink(int amount) { count -= amount; }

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
		return (T) (change != null ? change.orElse(null) : item.components().get(type));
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

	public DataComponentPatch getComponentsPatch() { return new DataComponentPatch(Map.copyOf(patch)); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void applyComponents(DataComponentPatch changes) {
		changes.entrySet().forEach(entry -> set((DataComponentType) entry.getKey(), entry.getValue().orElse(null)));
	}

	public void enchant(Holder<Enchantment> enchantment, int level) {
		Map<Holder<Enchantment>, Integer> levels = new HashMap<>(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).levels());
		levels.merge(enchantment, level, Math::max);
		set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.copyOf(levels)));
	}

	public Component getHoverName() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(getItem());
		return Component.translatable("item." + id.getNamespace() + "." + id.getPath().replace('/', '.'));
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.is(b.getItem()) && (a.isEmpty() || a.getComponentsPatch().equals(b.getComponentsPatch()));
	}
}
