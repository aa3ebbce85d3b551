// Stand-in for EMI's EmiIngredient.
package dev.emi.emi.api.stack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface EmiIngredient {
	List<EmiStack> getEmiStacks();

	static EmiIngredient of(Ingredient ingredient) { return of(ingredient, 1); }

	static EmiIngredient of(Ingredient ingredient, long amount) {
		List<EmiStack> stacks = new ArrayList<>();
		for (ItemStack stack : ingredient.getItems()) {
			stacks.add(EmiStack.of(stack, amount));
		}
		return of(stacks);
	}

	// One ingredient stands for itself and none for the empty stack; more become one list of their stacks.
	static EmiIngredient of(List<? extends EmiIngredient> list) {
		if (list.size() == 1) {
			return list.get(0);
		}
		if (list.isEmpty()) {
			return EmiStack.EMPTY;
		}
		List<EmiStack> stacks = new ArrayList<>();
		for (EmiIngredient ingredient : list) {
			stacks.addAll(ingredient.getEmiStacks());
		}
		List<EmiStack> all = List.copyOf(stacks);
		return () -> all;
	}
}
