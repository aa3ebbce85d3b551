/*
 * Builds an EMI view for a mixing recipe from its item ingredients, one optional fluid input, an
 * optional item result and an optional fluid result. The constructor turns each into EMI stacks,
 * using EmiStack.EMPTY for absent parts and adding only present ones to inputs and outputs. It
 * also adds a filled bucket for each fluid where one exists. addWidgets draws item slots across
 * the top, the item output below the left arrow, and fluid tanks above and below the right arrow,
 * skipping anything empty.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.MixingRecipe;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Mixing: items and an optional fluid into an optional item and an optional fluid.
 */
public class MixingEmiRecipe extends NTEmiRecipe<MixingRecipe> {
    private static final ResourceLocation DOWN_ARROW_SPRITE = Nautec.rl("container/furnace/down_arrow");

    private static final int MAX_SLOTS = 4;
    private static final int SLOT_SIZE = 18;
    private static final int GAP = 2;

    private final List<EmiIngredient> items = new ArrayList<>();
    private final EmiStack output;
    private final EmiStack fluidInput;
    private final EmiStack fluidOutput;

    public MixingEmiRecipe(ResourceLocation id, MixingRecipe recipe) {
        // The view is 106 by 66: items and the item output use the left 80 pixels, fluids the
        // column at x 88.
        super(NTEmiPlugin.MIXING, id, recipe, 106, 66);
        for (IngredientWithCount ingredient : recipe.ingredients()) {
            items.add(NTEmiStacks.of(ingredient));
        }
        inputs.addAll(items);
        ItemStack result = recipe.result();
        // An empty result becomes EmiStack.EMPTY, which addWidgets checks to skip the output slot.
        output = result.isEmpty() ? EmiStack.EMPTY : EmiStack.of(result);
        if (!output.isEmpty()) {
            outputs.add(output);
        }
        FluidStack fluidIn = recipe.fluidIngredient();
        // A fluid of Fluids.EMPTY means no fluid input; otherwise the recipe's amount is carried
        // into the stack.
        fluidInput = fluidIn.getFluid() == Fluids.EMPTY ? EmiStack.EMPTY : EmiStack.of(fluidIn.getFluid(), fluidIn.getAmount());
        if (!fluidInput.isEmpty()) {
            inputs.add(fluidInput);
            addIfPresent(inputs, NTEmiStacks.bucket(fluidIn.getFluid()));
        }
        FluidStack fluidOut = recipe.fluidResult();
        fluidOutput = fluidOut.getFluid() == Fluids.EMPTY ? EmiStack.EMPTY : EmiStack.of(fluidOut.getFluid(), fluidOut.getAmount());
        if (!fluidOutput.isEmpty()) {
            outputs.add(fluidOutput);
            EmiStack bucket = NTEmiStacks.bucket(fluidOut.getFluid());
            if (!bucket.isEmpty()) {
                outputs.add(bucket);
            }
        }
    }

    private static void addIfPresent(List<EmiIngredient> list, EmiStack stack) {
        if (!stack.isEmpty()) {
            list.add(stack);
        }
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        // down arrows to the item and fluid outputs
        canvas.sprite(DOWN_ARROW_SPRITE, 32, 22, 15, 23);
        canvas.sprite(DOWN_ARROW_SPRITE, 88, 22, 15, 23);
        // item slots centred across the top
        if (!items.isEmpty()) {
            // Centring counts at most four slots: with three items the row is 58 pixels wide and
            // starts at x 11, giving slots at 11, 31 and 51.
            int shown = Math.min(items.size(), MAX_SLOTS);
            int totalWidth = shown * SLOT_SIZE + (shown - 1) * GAP;
            int startX = (80 - totalWidth) / 2;
            for (int i = 0; i < items.size(); i++) {
                canvas.slot(items.get(i), startX + i * (SLOT_SIZE + GAP), 0);
            }
        }
        if (!output.isEmpty()) {
            canvas.output(output, 31, 50);
        }
        if (!fluidInput.isEmpty()) {
            // Tank capacity equals the fluid's own amount, so each tank is drawn full whatever the
            // quantity.
            canvas.tank(fluidInput, 88, 0, 16, 16, fluidInput.getAmount());
        }
        if (!fluidOutput.isEmpty()) {
            canvas.tank(fluidOutput, 88, 48, 16, 16, fluidOutput.getAmount()).recipeContext(this);
        }
    }
}
