/*
 * Turns one laser crafting recipe into an EMI recipe view. The constructor converts item
 * ingredients, fluid ingredients, item results and fluid results into EMI stacks. It keeps each
 * kind in its own list for drawing, and also feeds the shared inputs and outputs lists that EMI
 * uses for lookups, adding a filled bucket for each fluid that has one. It sizes the input and
 * output tanks from the largest fluid amount on each side. addWidgets then lays out four tank
 * frames, three item rows per side, the progress arrow and two lines of power, purity and time
 * text.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.LaserCraftingRecipe;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import dev.emi.emi.api.neoforge.NeoForgeEmiIngredient;
import dev.emi.emi.api.neoforge.NeoForgeEmiStack;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * Laser crafting: items and fluids into items and fluids. Power, purity and duration read as text
 * below the slots and tanks.
 */
public class LaserCraftingEmiRecipe extends NTEmiRecipe<LaserCraftingRecipe> {
    /**
     * Width of the whole view; the power and purity texts each take half of it, 76 pixels.
     */
    private static final int WIDTH = 152;
    private static final int TANK_WIDTH = 16;
    /**
     * Tanks are drawn from y 1, so a 52 pixel tank ends at 53, inside the 54 pixel frame that
     * tankFrame draws from y 0.
     */
    private static final int TANK_HEIGHT = 52;
    // Tanks flank the item columns: inputs on the left, results on the right.
    private static final int[] INPUT_TANK_X = {1, 19};
    /**
     * Slot rows are 18 apart starting at y 1, giving rows at 1, 19 and 37 in both item columns,
     * with the arrow between them at x 63.
     */
    private static final int INPUT_SLOT_X = 39;
    private static final int OUTPUT_SLOT_X = 97;
    private static final int[] OUTPUT_TANK_X = {117, 135};
    private static final int ARROW_X = 63;
    private static final int ARROW_Y = 18;

    /**
     * Item ingredients and results are kept apart from inputs and outputs so addWidgets can place
     * them by index; inputs and outputs also hold fluids and buckets.
     */
    private final List<EmiIngredient> items = new ArrayList<>();
    private final List<EmiStack> results = new ArrayList<>();
    private final List<EmiIngredient> fluids = new ArrayList<>();
    private final List<EmiStack> fluidResults = new ArrayList<>();
    /**
     * Shared tank capacity per side is at least 1000 mB, so a 500 mB fluid fills half its tank;
     * with inputs of 250 and 2000 mB the capacity becomes 2000.
     */
    private final int inputCapacity;
    private final int outputCapacity;

    public LaserCraftingEmiRecipe(ResourceLocation id, LaserCraftingRecipe recipe) {
        // Height is the 56 pixel slot and tank area plus two text lines, matching the text drawn
        // from y 56 in addWidgets.
        super(NTEmiPlugin.LASER_CRAFTING, id, recipe, WIDTH, 56 + 2 * EmiCanvas.lineHeight());
        for (IngredientWithCount ingredient : recipe.ingredients()) {
            items.add(NTEmiStacks.of(ingredient));
        }
        inputs.addAll(items);
        int inputMax = 0;
        for (SizedFluidIngredient ingredient : recipe.fluidIngredients()) {
            EmiIngredient fluid = NeoForgeEmiIngredient.of(ingredient);
            fluids.add(fluid);
            inputs.add(fluid);
            inputMax = Math.max(inputMax, ingredient.amount());
            // A bucket of each accepted fluid counts as an input too.
            for (FluidStack stack : ingredient.ingredient().getStacks()) {
                EmiStack bucket = NTEmiStacks.bucket(stack.getFluid());
                if (!bucket.isEmpty()) {
                    inputs.add(bucket);
                }
            }
        }
        inputCapacity = Math.max(1000, inputMax);
        for (ItemStack result : recipe.results()) {
            EmiStack stack = EmiStack.of(result);
            results.add(stack);
            outputs.add(stack);
        }
        int outputMax = 0;
        for (FluidStack result : recipe.fluidResults()) {
            EmiStack stack = NeoForgeEmiStack.of(result);
            fluidResults.add(stack);
            outputs.add(stack);
            outputMax = Math.max(outputMax, result.getAmount());
            EmiStack bucket = NTEmiStacks.bucket(result.getFluid());
            if (!bucket.isEmpty()) {
                outputs.add(bucket);
            }
        }
        outputCapacity = Math.max(1000, outputMax);
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        // All four tank frames are drawn even when the recipe has fewer fluids, so the layout
        // stays the same across recipes.
        for (int x : INPUT_TANK_X) {
            tankFrame(canvas, x);
        }
        for (int x : OUTPUT_TANK_X) {
            tankFrame(canvas, x);
        }
        // Three input rows are always drawn; rows past the ingredient count get an empty slot, and
        // ingredients past the third are not placed.
        for (int i = 0; i < 3; i++) {
            canvas.slot(i < items.size() ? items.get(i) : EmiStack.EMPTY, INPUT_SLOT_X, 1 + i * 18);
        }
        for (int i = 0; i < 3; i++) {
            if (i < results.size()) {
                canvas.output(results.get(i), OUTPUT_SLOT_X, 1 + i * 18);
            } else {
                // Unused output rows still show an empty slot.
                canvas.slot(EmiStack.EMPTY, OUTPUT_SLOT_X, 1 + i * 18);
            }
        }
        // Fluids take tank positions in order and stop at two per side; drawBack is off because
        // tankFrame has already painted the background.
        for (int i = 0; i < fluids.size() && i < INPUT_TANK_X.length; i++) {
            canvas.tank(fluids.get(i), INPUT_TANK_X[i], 1, TANK_WIDTH, TANK_HEIGHT, inputCapacity)
                    .drawBack(false);
        }
        for (int i = 0; i < fluidResults.size() && i < OUTPUT_TANK_X.length; i++) {
            // recipeContext links each output tank to this recipe in EMI.
            canvas.tank(fluidResults.get(i), OUTPUT_TANK_X[i], 1, TANK_WIDTH, TANK_HEIGHT, outputCapacity)
                    .drawBack(false).recipeContext(this);
        }
        canvas.arrow(ARROW_X, ARROW_Y, recipe.duration());
        int line = EmiCanvas.lineHeight();
        int y = 56;
        canvas.text(Component.translatable("nautec.jei.laser_crafting.power", recipe.power()),
                0, y, WIDTH / 2, EmiCanvas.Align.LEFT, EmiCanvas.DARK, false);
        canvas.text(Component.translatable("nautec.jei.purity_value", recipe.purity()),
                WIDTH / 2, y, WIDTH / 2, EmiCanvas.Align.RIGHT, EmiCanvas.DARK, false);
        // Duration is in ticks at 20 per second, so 90 ticks reads as 4.5; Locale.ROOT keeps the
        // decimal point a dot in every locale.
        canvas.text(Component.translatable("nautec.jei.seconds", String.format(Locale.ROOT, "%.1f", recipe.duration() / 20f)),
                0, y + line, WIDTH, EmiCanvas.Align.CENTER, EmiCanvas.GRAY, false);
    }

    /** Draws the dark frame behind a tank. */
    private static void tankFrame(EmiCanvas canvas, int x) {
        // The outer fill reaches one pixel past the tank on each side and the inner fill covers
        // exactly the tank area, leaving a one pixel border.
        canvas.fill(x - 1, 0, x + TANK_WIDTH + 1, TANK_HEIGHT + 2, 0xFF1E2221);
        canvas.fill(x, 1, x + TANK_WIDTH, TANK_HEIGHT + 1, 0xFF16201F);
    }
}
