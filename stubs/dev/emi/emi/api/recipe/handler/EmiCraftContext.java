// Stand-in for EMI's EmiCraftContext.
package dev.emi.emi.api.recipe.handler;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record EmiCraftContext<T extends AbstractContainerMenu>(AbstractContainerScreen<T> getScreen, int getAmount) {
	public T getScreenHandler() { return getScreen.getMenu(); }
}
