// Stand-in for EMI's BasicEmiRecipe.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public abstract class BasicEmiRecipe implements EmiRecipe {
	protected final EmiRecipeCategory category;
	protected final ResourceLocation id;
	protected List<EmiIngredient> inputs = new ArrayList<>();
	/**
	 * Nothing here reads catalysts, unlike EMI's BasicEmiRecipe, which returns them from
	 * getCatalysts.
	 */
	protected List<EmiIngredient> catalysts = new ArrayList<>();
	protected List<EmiStack> outputs = new ArrayList<>();
	protected int width;
	protected int height;

	public BasicEmiRecipe(EmiRecipeCategory category, ResourceLocation id, int width, int height) {
		this.category = category;
		this.id = id;
		this.width = width;
		this.height = height;
	}

	@Override
	public EmiRecipeCategory getCategory() { return category; }

	@Override
	public ResourceLocation getId() { return id; }

	@Override
	public List<EmiIngredient> getInputs() { return inputs; }

	@Override
	public List<EmiStack> getOutputs() { return outputs; }
}
