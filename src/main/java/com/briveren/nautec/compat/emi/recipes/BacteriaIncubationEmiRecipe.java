/*
 * Shows a bacteria incubation recipe: a max-stat dish of the strain plus a nutrient, drawn over an
 * inactive progress arrow sprite. The chance of using up the nutrient and the growth value are
 * printed as text. The growth line is measured in the constructor and drawn again at the bottom in
 * addWidgets.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.BacteriaIncubationRecipe;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class BacteriaIncubationEmiRecipe extends NTEmiRecipe<BacteriaIncubationRecipe> {
    private static final ResourceLocation ARROW_SPRITE = Nautec.rl("container/incubator/progress_arrow_off");
    private static final int GAP = 5;
    private static final int SLOT_SIZE = 18;
    private static final int ARROW_WIDTH = 79;

    private static final int Y_GAP_BETWEEN_IN_CATA = 29;
    private static final int GAP_BETWEEN_SLOT_ARROW = 3;

    private static final int WIDTH = 131;
    private static final int HEIGHT = 65;

    private final EmiIngredient nutrient;

    public BacteriaIncubationEmiRecipe(@Nullable ResourceLocation id, BacteriaIncubationRecipe recipe) {
        super(NTEmiPlugin.BACTERIA_INCUBATION, id, recipe, WIDTH, HEIGHT);
        this.nutrient = EmiIngredient.of(recipe.nutrient());
        // The dish input is the strain's max-stat dish, which reads client registries.
        inputs.add(NTEmiStacks.dish(recipe.bacteria()));
        inputs.add(nutrient);
        fit(0, Component.translatable("nautec.jei.growth", recipe.growth().toString()));
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        canvas.sprite(ARROW_SPRITE, 43, 3, 46, 29);
        canvas.bacteria(recipe.bacteria(), 57, 12);
        canvas.slot(nutrient, 58, 34);
        // consumeChance is treated as a fraction. For example, 0.25 becomes Math.round(25.0) and
        // shows 25%.
        canvas.text(Component.literal(Math.round(recipe.consumeChance() * 100f) + "%"), 80, 39, 65, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        // Drawn 9 pixels above the constant HEIGHT, not the possibly adjusted height field, and
        // centered over the layout width.
        canvas.text(Component.translatable("nautec.jei.growth", recipe.growth().toString()), 0, HEIGHT - 9, layoutWidth(), EmiCanvas.Align.CENTER, EmiCanvas.GRAY, false);
    }
}
