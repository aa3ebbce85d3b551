// Stand-in for EMI's EmiCraftContext.
package dev.emi.emi.api.recipe.handler;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class EmiCraftContext<T extends AbstractContainerMenu> {
	private final AbstractContainerScreen<T> screen;
	private final int amount;

	public EmiCraftContext(AbstractContainerScreen<T> screen, int amount) {
		this.screen = screen;
		this.amount = amount;
	}

	public AbstractContainerScreen<T> getScreen() { return screen; }

	public T getScreenHandler() { return screen.getMenu(); }

	public int getAmount() { return amount; }
}
