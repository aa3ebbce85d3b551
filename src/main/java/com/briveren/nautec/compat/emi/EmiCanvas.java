package com.briveren.nautec.compat.emi;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaInstance;
import com.briveren.nautec.api.client.screen.NTGui;
import com.briveren.nautec.client.GuiUtils;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.TankWidget;
import dev.emi.emi.api.widget.Widget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/**
 * Layout helpers for EMI recipes, delegating onto the EMI
 * {@link WidgetHolder}. Drawables and text are offset by a one-pixel frame; slots and tanks are not.
 */
public final class EmiCanvas {

    /** Frame padding around the layout area. */
    public static final int PAD = 1;

    public static final int GRAY = 0xFF808080;
    public static final int DARK = 0xFF404040;
    public static final int WHITE = 0xFFFFFFFF;

    /** Slot frame drawn behind a bacteria display. */
    private static final ResourceLocation BACTERIA_SLOT_SPRITE =
            Nautec.rl("container/bacteria_slot");

    public enum Align {LEFT, CENTER, RIGHT}

    private final WidgetHolder widgets;
    private final EmiRecipe recipe;

    public EmiCanvas(WidgetHolder widgets, EmiRecipe recipe) {
        this.widgets = widgets;
        this.recipe = recipe;
    }

    /** Drawable size (with frame) hosting {@code layout} pixels. */
    public static int size(int layout) {
        // The frame is added on both sides, so a 16-pixel layout needs an 18-pixel drawable.
        return layout + PAD * 2;
    }

    public static int lineHeight() {
        return Minecraft.getInstance().font.lineHeight;
    }

    public SlotWidget slot(EmiIngredient ingredient, int x, int y) {
        // The padding is subtracted and added back, so slots land exactly at the given
        // coordinates, unlike drawables and text, which shift by PAD.
        return widgets.addSlot(ingredient, x - PAD + PAD, y - PAD + PAD);
    }

    /** Raw escape hatch for anything the helpers don't cover. */
    public <T extends Widget> T add(T widget) {
        return widgets.add(widget);
    }

    /** A recipe output slot. */
    public SlotWidget output(EmiStack stack, int x, int y) {
        // Attaching the recipe marks this slot as an output; MachineRecipeHandler skips such slots
        // when washing missing inputs.
        return slot(stack, x, y).recipeContext(recipe);
    }

    /** A fluid tank slot. */
    public TankWidget tank(EmiIngredient ingredient, int x, int y,
                           int width, int height, long capacity) {
        // The frame is grown by the padding on every edge around the requested size.
        return widgets.add(new TankWidget(
                ingredient, x - PAD + PAD, y - PAD + PAD,
                width + PAD * 2, height + PAD * 2,
                Math.max(1, capacity)));
    }

    /**
     * A gui-atlas sprite blitted raw (no slot frame), rendered inside a
     * drawable so it offsets with the widget.
     */
    public void sprite(ResourceLocation sprite, int x, int y, int width, int height) {
        widgets.addDrawable(x + PAD, y + PAD, width, height, (draw, mx, my, delta)
                -> NTGui.blitSprite(draw, sprite, 0, 0, width, height));
    }

    /** A flat fill inside the recipe area. */
    public void fill(int x0, int y0, int x1, int y1, int color) {
        // The rectangle is given by corners and turned into a width and height; x1 below x0 yields
        // a negative size.
        widgets.addDrawable(x0 + PAD, y0 + PAD, x1 - x0, y1 - y0,
                (draw, mx, my, delta) -> draw.fill(0, 0,
                        x1 - x0, y1 - y0, color));
    }

    /** The processing arrow, filling left to right over {@code ticks}. */
    public void arrow(int x, int y, int ticks) {
        // Ticks are turned into milliseconds at 50 per tick, with at least 1 tick, so 20 ticks
        // gives a 1000 ms fill.
        widgets.addFillingArrow(x + PAD, y + PAD, Math.max(1, ticks) * 50);
    }

    /** One line of text. Multi-line text uses the line-height overload. */
    public void text(Component text, int x, int y, int width, Align align,
                     int color, boolean shadow) {
        text(text, x, y, width, lineHeight(), align, color, shadow);
    }

    /**
     * Word-wrapped text clipped to {@code height}; heights under two lines
     * get a single unwrapped line.
     */
    public void text(Component text, int x, int y, int width, int height,
                     Align align, int color, boolean shadow) {
        Font font = Minecraft.getInstance().font;
        // Below two lines of height, the text is not wrapped and may overrun the width.
        List<FormattedCharSequence> lines = height < font.lineHeight * 2
                ? List.of(text.getVisualOrderText())
                : font.split(text, Math.max(1, width));
        // At least one line is always drawn, even when the height is under one line; extra wrapped
        // lines are dropped.
        int visible = Math.min(lines.size(),
                Math.max(1, height / font.lineHeight));
        for (int i = 0; i < visible; i++) {
            FormattedCharSequence line = lines.get(i);
            int offset = switch (align) {
                case LEFT -> 0;
                // Text wider than the area gets a negative offset and spills past both edges when
                // centered.
                case CENTER -> (width - font.width(line)) / 2;
                case RIGHT -> width - font.width(line);
            };
            widgets.addText(line, x + PAD + offset,
                    y + PAD + i * font.lineHeight, color, shadow);
        }
    }

    /**
     * A bacteria at maximum stats drawn in a slot frame, with the
     * bacteria's tooltip.
     */
    public void bacteria(ResourceKey<Bacteria> bacteria, int x, int y) {
        // Needs a client level for registry access; with no level loaded this throws.
        BacteriaInstance instance = BacteriaInstance.withMaxStats(
                bacteria, Minecraft.getInstance().level.registryAccess());
        // The 18-pixel box matches the slot sprite drawn at its origin.
        widgets.addDrawable(x + PAD, y + PAD, 18, 18, (draw, mx, my, delta) -> {
            NTGui.blitSprite(draw, BACTERIA_SLOT_SPRITE, 0, 0, 18, 18);
            GuiUtils.renderBacteria(draw, instance, 0, 0);
        }).tooltipText(instance.getTooltip());
    }
}
