// Stand-in for EMI's NeoForgeEmiIngredient: only the member this mod calls.
package dev.emi.emi.api.neoforge;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public final class NeoForgeEmiIngredient {
	private NeoForgeEmiIngredient() {}

	// Every fluid the ingredient accepts, at the ingredient's amount.
	public static EmiIngredient of(SizedFluidIngredient ingredient) {
		List<EmiStack> stacks = new ArrayList<>();
		for (FluidStack stack : ingredient.ingredient().getStacks()) {
			stacks.add(EmiStack.of(stack.getFluid(), stack.getComponentsPatch(), ingredient.amount()));
		}
		return EmiIngredient.of(stacks);
	}
}
