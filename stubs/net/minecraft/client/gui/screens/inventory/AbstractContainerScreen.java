// Stand-in for Minecraft's AbstractContainerScreen with NeoForge's getGuiLeft/getGuiTop.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	protected final T menu;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	@Override
	public T getMenu() { return menu; }

	public int getGuiLeft() { return leftPos; }

	public int getGuiTop() { return topPos; }

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBg(graphics, partialTick, mouseX, mouseY);
		for (Slot slot : menu.slots) {
			graphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
		}
		// Only the title label is drawn; Minecraft also draws the player inventory label, slot
		// highlights and the carried item.
		graphics.drawString(font, title, leftPos + 8, topPos + 6, 0x404040, false);
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
		return mouseX >= leftPos + x - 1 && mouseX < leftPos + x + width + 1 && mouseY >= topPos + y - 1 && mouseY < topPos + y + height + 1;
	}
}
