// Stand-in for EMI's NeoForgeEmiIngredient.
package dev.emi.emi.api.neoforge;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.Arrays;

import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public final class NeoForgeEmiIngredient {
	private NeoForgeEmiIngredient() {}

	// Every fluid the ingredient accepts, at the ingredient's amount.
	public static EmiIngredient of(SizedFluidIngredient ingredient) {
		return EmiIngredient.of(Arrays.stream(ingredient.ingredient().getStacks())
				.map(stack -> EmiStack.of(stack.getFluid(), stack.getComponentsPatch(), ingredient.amount())).toList());
	}
}
