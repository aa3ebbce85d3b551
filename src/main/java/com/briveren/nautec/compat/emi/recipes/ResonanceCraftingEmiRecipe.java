/*
 * Builds the EMI display for a resonance crafting recipe: one input, one output and two gray text
 * lines giving the purity and the critical resonance note. The layout matches pressure forging
 * without the acid tank or the depth and requirement lines.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.content.recipes.ResonanceCraftingRecipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Resonance crafting recipe: shows the input and output with the purity and the critical
 * resonance note.
 */
public class ResonanceCraftingEmiRecipe extends NTEmiRecipe<ResonanceCraftingRecipe> {
    private final EmiIngredient input;
    private final EmiStack output;

    public ResonanceCraftingEmiRecipe(ResourceLocation id, ResonanceCraftingRecipe recipe) {
        // Starts at 150 by 46, leaving room for the slot row and the two text lines at 22 and 34.
        super(NTEmiPlugin.RESONANCE_CRAFTING, id, recipe, 150, 46);

        input = EmiIngredient.of(recipe.ingredient());
        output = EmiStack.of(recipe.result());

        inputs.add(input);
        outputs.add(output);

        // Only the resonance note goes to fit; the purity line drawn at 22 is not passed to it.
        fit(0, Component.translatable("nautec.jei.resonance_critical"));
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        // Same sprite and positions as pressure forging: input at 0, arrow at 28, output at 64.
        canvas.sprite(PressureForgingEmiRecipe.ARROW_SPRITE, 28, 0, 24, 16);
        canvas.slot(input, 0, 0);
        canvas.output(output, 64, 0);

        canvas.text(Component.translatable("nautec.jei.purity_value", recipe.purity()),
                0, 22, width, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        canvas.text(Component.translatable("nautec.jei.resonance_critical"),
                0, 34, width, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
    }
}
