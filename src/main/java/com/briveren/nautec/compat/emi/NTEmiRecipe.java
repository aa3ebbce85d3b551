/*
 * Base for EMI recipe displays that keep the wrapped recipe object and size themselves through
 * EmiCanvas.size. Subclasses set starting dimensions in the constructor and may widen them with
 * fit as text is measured. They then draw in addWidgets(EmiCanvas), which the final EMI entry
 * point reaches by wrapping EMI's WidgetHolder in a canvas.
 */
package com.briveren.nautec.compat.emi;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.widget.WidgetHolder;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Base EMI display for Nautec recipes.
 *
 * @param <R> the recipe type
 */
public abstract class NTEmiRecipe<R> extends BasicEmiRecipe {
    protected final R recipe;

    protected NTEmiRecipe(EmiRecipeCategory category, @Nullable ResourceLocation id, R recipe, int width, int height) {
        super(category, id, EmiCanvas.size(width), EmiCanvas.size(height));
        this.recipe = recipe;
    }

    public R recipe() {
        return recipe;
    }

    protected void fit(int x, Component text) {
        // Width only ever grows. The text's pixel width from the client font is added to its start
        // x, passed through EmiCanvas.size, and kept only if larger than the current width.
        width = Math.max(width, EmiCanvas.size(x + Minecraft.getInstance().font.width(text)));
    }

    protected int layoutWidth() {
        // Subclasses place widgets against this reduced width rather than the raw width field.
        return width - 2;
    }

    protected int layoutHeight() {
        return height - 2;
    }

    @Override
    public final void addWidgets(WidgetHolder widgets) {
        addWidgets(new EmiCanvas(widgets, this));
    }

    protected abstract void addWidgets(EmiCanvas canvas);
}
