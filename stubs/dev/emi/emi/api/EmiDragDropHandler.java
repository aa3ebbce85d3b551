// Stand-in for EMI's EmiDragDropHandler.
package dev.emi.emi.api;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public interface EmiDragDropHandler<T extends Screen> {
	boolean dropStack(T screen, EmiIngredient stack, int x, int y);

	void render(T screen, EmiIngredient dragged, GuiGraphics draw, int mouseX, int mouseY, float delta);
}
