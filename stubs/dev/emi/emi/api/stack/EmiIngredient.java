// Stand-in for EMI's EmiIngredient.
package dev.emi.emi.api.stack;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.crafting.Ingredient;

public interface EmiIngredient {
	List<EmiStack> getEmiStacks();

	static EmiIngredient of(Ingredient ingredient) { return of(ingredient, 1); }

	static EmiIngredient of(Ingredient ingredient, long amount) {
		return of(Arrays.stream(ingredient.getItems()).map(stack -> EmiStack.of(stack, amount)).toList());
	}

	static EmiIngredient of(List<? extends EmiIngredient> list) {
		List<EmiStack> stacks = list.stream().flatMap(ingredient -> ingredient.getEmiStacks().stream()).toList();
		return list.isEmpty() ? EmiStack.EMPTY : list.size() == 1 ? list.get(0) : () -> stacks;
	}
}
