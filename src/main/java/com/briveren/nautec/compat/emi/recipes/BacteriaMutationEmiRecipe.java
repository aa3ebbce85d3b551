/*
 * Shows a bacteria mutation: the input strain on the left turns into the result strain on the
 * right across an inactive arrow sprite. A catalyst slot sits below, and the mutation chance is
 * printed above the result. Input and output are registered as max-stat dishes so EMI can look
 * either up, while the drawn strains use the canvas's bacteria widget.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.BacteriaMutationRecipe;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class BacteriaMutationEmiRecipe extends NTEmiRecipe<BacteriaMutationRecipe> {
    private static final ResourceLocation ARROW_SPRITE = Nautec.rl("container/mutator/progress_arrow_off");
    private static final int GAP = 5;
    private static final int SLOT_SIZE = 18;
    private static final int ARROW_WIDTH = 62;
    private static final int ARROW_HEIGHT = 14;

    private static final int Y_GAP_BETWEEN_IN_CATA = 29;
    private static final int GAP_BETWEEN_SLOT_ARROW = 3;

    private static final int WIDTH = 114;
    private static final int HEIGHT = 65;

    private final EmiIngredient catalyst;

    public BacteriaMutationEmiRecipe(@Nullable ResourceLocation id, BacteriaMutationRecipe recipe) {
        super(NTEmiPlugin.BACTERIA_MUTATIONS, id, recipe, WIDTH, HEIGHT);
        this.catalyst = EmiIngredient.of(recipe.catalyst());
        inputs.add(NTEmiStacks.dish(recipe.inputBacteria()));
        inputs.add(catalyst);
        outputs.add(NTEmiStacks.dish(recipe.resultBacteria()));
    }

    @Override
    public boolean supportsRecipeTree() {
        return false;
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        Font font = Minecraft.getInstance().font;
        // The arrow is centered on the constant WIDTH: (114 - 62) / 2 = 26.
        canvas.sprite(ARROW_SPRITE, (WIDTH - ARROW_WIDTH) / 2, 12, ARROW_WIDTH, ARROW_HEIGHT);
        canvas.bacteria(recipe.inputBacteria(), 4, 12);
        canvas.bacteria(recipe.resultBacteria(), 91, 12);
        canvas.slot(catalyst, 49, 42);
        // chance is rounded directly and suffixed with %, so it is treated as already on a 0 to
        // 100 scale.
        String chance = Math.round(recipe.chance()) + "%";
        int w = font.width(chance);
        // Centers the label over the 18-pixel area starting at x 91 and places it one font line
        // above y 10. For example, a 12-pixel string starts at 91 - (12 - 18) / 2 = 94.
        canvas.text(Component.literal(chance), 91 - (w - SLOT_SIZE) / 2, 10 - font.lineHeight, w + 2, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
    }
}
