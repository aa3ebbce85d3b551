/*
 * Shows an augmentation recipe in three rows. The result augment's translated name is on top, the
 * augmentable parts form one cycling catalyst slot below it, and a row of counted ingredient slots
 * sits at the bottom.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.AugmentationRecipe;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.utils.Utils;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class AugmentationEmiRecipe extends NTEmiRecipe<AugmentationRecipe> {
    private final List<EmiIngredient> items = new ArrayList<>();
    private final EmiIngredient augment;

    public AugmentationEmiRecipe(ResourceLocation id, AugmentationRecipe recipe) {
        super(NTEmiPlugin.AUGMENTATION, id, recipe, 80, 52);
        for (IngredientWithCount input : recipe.ingredients()) {
            items.add(NTEmiStacks.of(input));
        }
        List<EmiStack> parts = new ArrayList<>();
        for (ItemStack part : recipe.displayParts()) {
            parts.add(EmiStack.of(part));
        }
        // All display parts become a single ingredient, so EMI cycles through them in one slot and
        // lists that slot as a catalyst rather than an input.
        augment = EmiIngredient.of(parts);
        inputs.addAll(items);
        catalysts.add(augment);
        // Widens the display for the augment name, which addWidgets draws starting at x 0.
        fit(0, Utils.registryTranslation(NTRegistries.AUGMENT_TYPE, recipe.resultAugment()));
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        canvas.text(Utils.registryTranslation(NTRegistries.AUGMENT_TYPE, recipe.resultAugment()), 0, 0, width, EmiCanvas.Align.CENTER, EmiCanvas.WHITE, true);
        canvas.slot(augment, width / 2 - 9, 12);
        // The row gives 20 pixels to each ingredient, centered on the middle. With a layout width
        // of 78 and 3 items, start is 39 - 30 = 9, giving slots at x 10, 30 and 50.
        int start = width / 2 - (items.size() * 10);
        for (int i = 0; i < items.size(); i++) {
            canvas.slot(items.get(i), start + i * 20 + 1, 32);
        }
    }
}
