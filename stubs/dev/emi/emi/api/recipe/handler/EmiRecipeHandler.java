// Stand-in for EMI's EmiRecipeHandler.
package dev.emi.emi.api.recipe.handler;

import dev.emi.emi.api.recipe.EmiPlayerInventory;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.widget.Widget;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface EmiRecipeHandler<T extends AbstractContainerMenu> {
	Component NOT_ENOUGH_INGREDIENTS = Component.translatable("emi.not_enough_ingredients");

	EmiPlayerInventory getInventory(AbstractContainerScreen<T> screen);

	boolean supportsRecipe(EmiRecipe recipe);

	boolean canCraft(EmiRecipe recipe, EmiCraftContext<T> context);

	boolean craft(EmiRecipe recipe, EmiCraftContext<T> context);

	List<ClientTooltipComponent> getTooltip(EmiRecipe recipe, EmiCraftContext<T> context);

	void render(EmiRecipe recipe, EmiCraftContext<T> context, List<Widget> widgets, GuiGraphics draw);
}
