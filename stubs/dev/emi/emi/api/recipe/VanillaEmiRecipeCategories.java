// Stand-in for EMI's VanillaEmiRecipeCategories.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

public final class VanillaEmiRecipeCategories {
	public static final EmiRecipeCategory SMELTING = new EmiRecipeCategory(ResourceLocation.withDefaultNamespace("smelting"), EmiStack.of(Items.FURNACE));
	public static final EmiRecipeCategory INFO = new EmiRecipeCategory(ResourceLocation.withDefaultNamespace("info"), EmiStack.of(Items.BOOK));

	private VanillaEmiRecipeCategories() {}
}
