package com.briveren.nautec.client;

import com.briveren.nautec.api.bacteria.BacteriaInstance;
import com.briveren.nautec.utils.BacteriaHelper;

import net.minecraft.client.gui.GuiGraphics;

public final class GuiUtils {
    private GuiUtils() {
    }

    // Draws the bacteria as the dish holding them, inside the 18x18 slot at x, y; an empty instance draws nothing.
    public static void renderBacteria(GuiGraphics graphics, BacteriaInstance bacteria, int x, int y) {
        // The item is 16x16, so the 1 pixel offset centres it within the slot's 18x18 border.
        if (!bacteria.isEmpty()) graphics.renderItem(BacteriaHelper.dish(bacteria), x + 1, y + 1);
    }
}
