// Stand-in for EMI's EmiRegistry.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.RecipeManager;

public interface EmiRegistry {
	void addCategory(EmiRecipeCategory category);

	void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation);

	void addRecipe(EmiRecipe recipe);

	void setDefaultComparison(EmiStack stack, Comparison comparison);

	void addEmiStackAfter(EmiStack stack, EmiStack other);

	RecipeManager getRecipeManager();

	void addRecipeHandler(MenuType<?> type, EmiRecipeHandler<?> handler);

	void addGenericDragDropHandler(EmiDragDropHandler<Screen> handler);

	void addGenericExclusionArea(EmiExclusionArea<Screen> area);
}
