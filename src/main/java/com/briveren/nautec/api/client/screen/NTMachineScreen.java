/*
 * Adds an optional side-configuration tab, a square at the gui's right edge, 4 pixels below its
 * top. A left click on the closed tab's area flips the open flag. While open, the same corner
 * grows from 22 to 66 pixels, and the background paints whichever square sideConfigArea returns.
 * Without side config, sideConfigArea is null and clicks pass straight to the parent.
 */
package com.briveren.nautec.api.client.screen;

import com.briveren.nautec.api.menu.NTMachineMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.Nullable;

// A machine screen; one with configurable sides has a tab right of the gui that a click opens into a side-configuration panel
public class NTMachineScreen<T extends NTMachineMenu<?>> extends NTAbstractContainerScreen<T> implements SideConfigHost {
    private static final int TAB_SIZE = 22;
    private static final int PANEL_SIZE = 66;
    private static final int TAB_TOP = 4;

    private final boolean sideConfig;
    /**
     * Starts closed and is kept only by this screen instance.
     */
    private boolean sideConfigOpen;

    public NTMachineScreen(T menu, Inventory inventory, Component title, List<RecipeArea> recipeAreas, boolean sideConfig) {
        super(menu, inventory, title, recipeAreas);
        this.sideConfig = sideConfig;
    }

    @Override
    @Nullable
    public Rect2i sideConfigArea() {
        // With leftPos 100, imageWidth 176 and topPos 50, the tab is 22 by 22 at (276, 54) when
        // closed and 66 by 66 at the same corner when open.
        return sideConfig ? tab(sideConfigOpen ? PANEL_SIZE : TAB_SIZE) : null;
    }

    private Rect2i tab(int size) {
        return new Rect2i(leftPos + imageWidth, topPos + TAB_TOP, size, size);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.renderBg(graphics, partialTick, mouseX, mouseY);
        Rect2i area = sideConfigArea();
        // Null when the machine has no side config, so nothing is painted.
        if (area != null) {
            graphics.fill(area.getX(), area.getY(), area.getX() + area.getWidth(), area.getY() + area.getHeight(), BACKGROUND);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The hit test always uses the closed tab's size, so a click in the open panel outside its
        // top-left 22 pixels goes on to the parent; only button 0 counts.
        if (sideConfig && button == 0 && tab(TAB_SIZE).contains((int) mouseX, (int) mouseY)) {
            sideConfigOpen = !sideConfigOpen;
            // Returning true consumes the click.
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
