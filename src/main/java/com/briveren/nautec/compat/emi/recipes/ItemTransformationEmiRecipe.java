/*
 * Shows an item transformation recipe in EMI: ingredient, arrow and result in one row. Below them
 * come the duration, the purity and, when one is required, a minimum power.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.ItemTransformationRecipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ItemTransformationEmiRecipe extends NTEmiRecipe<ItemTransformationRecipe> {

    private final EmiIngredient input;
    private final EmiStack output;

    public ItemTransformationEmiRecipe(ResourceLocation id, ItemTransformationRecipe recipe) {
        super(NTEmiPlugin.ITEM_TRANSFORMATION, id, recipe, 80, 40);
        this.input = NTEmiStacks.of(recipe.ingredient());
        this.output = EmiStack.of(recipe.result());
        this.inputs.add(input);
        this.outputs.add(output);
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        canvas.sprite(PressureForgingEmiRecipe.ARROW_SPRITE, 28, 0, 24, 16);
        canvas.slot(input, 0, 0);
        canvas.output(output, 64, 0);
        // Duration and purity share the row at y 20. The duration is left-aligned within the left
        // half, and the purity is right-aligned across the full width.
        canvas.text(Component.translatable("nautec.jei.seconds", recipe.duration() / 20f), 0, 20, width / 2, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        canvas.text(Component.translatable("nautec.jei.purity_value", recipe.purity()), 0, 20, width, EmiCanvas.Align.RIGHT, EmiCanvas.GRAY, false);
        // The minimum power line appears on a second row at y 30, and only for a power above zero;
        // the 40-pixel height leaves room for it.
        if (recipe.power() > 0) {
            canvas.text(Component.translatable("nautec.jei.min_power", recipe.power()), 0, 30, width, EmiCanvas.Align.RIGHT, EmiCanvas.GRAY, false);
        }
    }
}
