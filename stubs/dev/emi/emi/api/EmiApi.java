// Stand-in for EMI's EmiApi: only the members this mod calls, plus a record of what it was asked to show.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.recipe.EmiRecipeManager;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.ArrayList;
import java.util.List;

public final class EmiApi {
	// Set by the latest RecordingEmiRegistry, as EMI serves the recipes of its last reload.
	static EmiRecipeManager recipeManager;
	// Each category or ingredient EMI was asked to open, in order.
	private static final List<Object> DISPLAYED = new ArrayList<>();

	private EmiApi() {}

	public static EmiRecipeManager getRecipeManager() { return recipeManager; }

	public static void displayRecipeCategory(EmiRecipeCategory category) { DISPLAYED.add(category); }

	public static void displayUses(EmiIngredient stack) { DISPLAYED.add(stack); }

	public static List<Object> displayed() { return DISPLAYED; }
}
