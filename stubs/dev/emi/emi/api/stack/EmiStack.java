// Stand-in for EMI's EmiStack.
package dev.emi.emi.api.stack;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

// The key is the Item or Fluid this stack is of (null for EMPTY); item is one item with the stack's components (EMPTY for fluids).
public record EmiStack(Object getKey, ItemStack item, DataComponentPatch getComponentChanges, long getAmount) implements EmiIngredient {
	public static final EmiStack EMPTY = new EmiStack(null, ItemStack.EMPTY, DataComponentPatch.EMPTY, 0);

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

	public boolean isEmpty() { return getKey == null; }

	public <T> T getKeyOfType(Class<T> type) { return type.isInstance(getKey) ? type.cast(getKey) : null; }

	public ItemStack getItemStack() { return item.copyWithCount((int) Math.min(getAmount, Integer.MAX_VALUE)); }

	// Items answer with their defaults and changes; the mod only asks item stacks.
	public <T> T get(DataComponentType<? extends T> type) { return item.get(type); }

	public boolean isEqual(EmiStack other) { return Objects.equals(getKey, other.getKey) && getComponentChanges.equals(other.getComponentChanges); }
}
