// Stand-in for EMI's own EmiRegistry (the host side, not served here): records what plugins add.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.recipe.EmiRecipeManager;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.RecipeManager;

public final class RecordingEmiRegistry implements EmiRegistry, EmiRecipeManager {
	public final List<EmiRecipeCategory> categories = new ArrayList<>();
	public final Map<EmiRecipeCategory, List<EmiIngredient>> workstations = new LinkedHashMap<>();
	public final List<EmiRecipe> recipes = new ArrayList<>();
	// Keyed by the stack's key (its Item or Fluid), as EMI keeps one default comparison per key.
	public final Map<Object, Comparison> comparisons = new LinkedHashMap<>();
	public final List<StackAfter> stacksAfter = new ArrayList<>();
	public final Map<MenuType<?>, EmiRecipeHandler<?>> recipeHandlers = new LinkedHashMap<>();
	public final List<EmiDragDropHandler<Screen>> dragDropHandlers = new ArrayList<>();
	public final List<EmiExclusionArea<Screen>> exclusionAreas = new ArrayList<>();

	public record StackAfter(EmiStack stack, EmiStack other) {}

	public RecordingEmiRegistry() { EmiApi.recipeManager = this; }

	@Override
	public void addCategory(EmiRecipeCategory category) { categories.add(category); }

	@Override
	public void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation) { workstations.computeIfAbsent(category, c -> new ArrayList<>()).add(workstation); }

	@Override
	public void addRecipe(EmiRecipe recipe) { recipes.add(recipe); }

	@Override
	public void setDefaultComparison(EmiStack stack, Comparison comparison) { comparisons.put(stack.getKey(), comparison); }

	@Override
	public void addEmiStackAfter(EmiStack stack, EmiStack other) { stacksAfter.add(new StackAfter(stack, other)); }

	@Override
	public RecipeManager getRecipeManager() { return Minecraft.getInstance().level.getRecipeManager(); }

	@Override
	public void addRecipeHandler(MenuType<?> type, EmiRecipeHandler<?> handler) { recipeHandlers.put(type, handler); }

	@Override
	public void addGenericDragDropHandler(EmiDragDropHandler<Screen> handler) { dragDropHandlers.add(handler); }

	@Override
	public void addGenericExclusionArea(EmiExclusionArea<Screen> area) { exclusionAreas.add(area); }

	@Override
	public List<EmiRecipeCategory> getCategories() { return categories; }

	@Override
	public List<EmiIngredient> getWorkstations(EmiRecipeCategory category) { return workstations.getOrDefault(category, List.of()); }
}
