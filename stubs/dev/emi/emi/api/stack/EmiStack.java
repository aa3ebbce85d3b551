// Stand-in for EMI's EmiStack.
package dev.emi.emi.api.stack;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

public final class EmiStack implements EmiIngredient {
	public static final EmiStack EMPTY = new EmiStack(null, ItemStack.EMPTY, DataComponentPatch.EMPTY, 0);

	// The Item or Fluid this stack is of; null for EMPTY.
	private final @Nullable Object key;
	// One item with the stack's components; EMPTY for fluids.
	private final ItemStack item;
	private final DataComponentPatch components;
	private final long amount;

	private EmiStack(@Nullable Object key, ItemStack item, DataComponentPatch components, long amount) {
		this.key = key;
		this.item = item;
		this.components = components;
		this.amount = amount;
	}

	public static EmiStack of(ItemStack stack) { return of(stack, stack.getCount()); }

	public static EmiStack of(ItemStack stack, long amount) {
		return stack.isEmpty() ? EMPTY : new EmiStack(stack.getItem(), stack.copyWithCount(1), stack.getComponentsPatch(), amount);
	}

	public static EmiStack of(ItemLike item) { return of(new ItemStack(item)); }

	public static EmiStack of(Fluid fluid, long amount) { return of(fluid, DataComponentPatch.EMPTY, amount); }

	public static EmiStack of(Fluid fluid, DataComponentPatch components, long amount) {
		return fluid == Fluids.EMPTY ? EMPTY : new EmiStack(fluid, ItemStack.EMPTY, components, amount);
	}

	@Override
	public List<EmiStack> getEmiStacks() { return List.of(this); }

	public boolean isEmpty() { return key == null; }

	public @Nullable Object getKey() { return key; }

	public <T> @Nullable T getKeyOfType(Class<T> type) { return type.isInstance(key) ? type.cast(key) : null; }

	public ItemStack getItemStack() { return item.copyWithCount((int) Math.min(amount, Integer.MAX_VALUE)); }

	public long getAmount() { return amount; }

	public DataComponentPatch getComponentChanges() { return components; }

	// Items answer with their defaults and changes; fluids only carry their changes.
	public <T> @Nullable T get(DataComponentType<? extends T> type) {
		Optional<? extends T> change = components.get(type);
		return !item.isEmpty() ? item.get(type) : change == null ? null : change.orElse(null);
	}

	public boolean isEqual(EmiStack other) { return Objects.equals(key, other.key) && components.equals(other.components); }
}
