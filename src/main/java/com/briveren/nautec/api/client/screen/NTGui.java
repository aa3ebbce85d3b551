package com.briveren.nautec.api.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Static helpers only; cannot be instantiated.
 */
public final class NTGui {
    private NTGui() {
    }

    // A sprite of the gui atlas stretched over the area, without a slot frame
    public static void blitSprite(GuiGraphics graphics, ResourceLocation sprite, int x, int y, int width, int height) {
        graphics.blitSprite(sprite, x, y, width, height);
    }
}
