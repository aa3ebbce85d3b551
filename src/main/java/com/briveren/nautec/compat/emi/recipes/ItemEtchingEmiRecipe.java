/*
 * Shows an item etching recipe in EMI as ingredient, arrow and result in one row, with the
 * duration in seconds beneath.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.ItemEtchingRecipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ItemEtchingEmiRecipe extends NTEmiRecipe<ItemEtchingRecipe> {

    private final EmiIngredient input;
    private final EmiStack output;

    public ItemEtchingEmiRecipe(ResourceLocation id, ItemEtchingRecipe recipe) {
        super(NTEmiPlugin.ITEM_ETCHING, id, recipe, 80, 30);
        // The ingredient goes through NTEmiStacks.of, while the result is a single stack, so only
        // the input side can list alternatives.
        this.input = NTEmiStacks.of(recipe.ingredient());
        this.output = EmiStack.of(recipe.result());
        this.inputs.add(input);
        this.outputs.add(output);
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        canvas.sprite(PressureForgingEmiRecipe.ARROW_SPRITE, 28, 0, 24, 16);
        canvas.slot(input, 0, 0);
        canvas.output(output, 64, 0);
        // Duration is in ticks and is divided by 20 as a float, so fractions survive; for example,
        // 30 ticks shows as 1.5 seconds.
        canvas.text(Component.translatable("nautec.jei.seconds", recipe.duration() / 20f), 0, 20, layoutWidth(), EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
    }
}
