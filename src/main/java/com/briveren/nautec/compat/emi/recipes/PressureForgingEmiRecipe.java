/*
 * Builds the EMI display for a pressure forging recipe. The constructor resolves the input
 * ingredient, an optional etching acid stack sized from the configured acid usage, and the result,
 * registers them as inputs and outputs, and passes the depth and requirement lines to fit.
 * addWidgets then draws the arrow, the slots, the acid tank when there is one, and four gray text
 * lines below the slot row.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.Nautec;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.content.recipes.PressureForgingRecipe;
import com.briveren.nautec.registries.NTFluids;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Pressure forging recipe: shows the input, the acid charge when one is configured, and the
 * output, with purity, depth, duration and requirement lines.
 */
public class PressureForgingEmiRecipe extends NTEmiRecipe<PressureForgingRecipe> {
    /**
     * Package-visible so ResonanceCraftingEmiRecipe can draw the same arrow between its input and
     * output slots.
     */
    static final ResourceLocation ARROW_SPRITE = Nautec.rl("container/furnace/empty_arrow");

    private final EmiIngredient input;
    private final EmiStack acid;
    private final EmiStack output;

    public PressureForgingEmiRecipe(ResourceLocation id, PressureForgingRecipe recipe) {
        super(NTEmiPlugin.PRESSURE_FORGING, id, recipe, 180, 80);

        input = EmiIngredient.of(recipe.ingredient());
        // A usage of zero or less gives EmiStack.EMPTY, and that empty stack is what later leaves
        // the acid out of both the inputs and the drawn tank.
        acid = NTConfig.pressureForgeAcidUsage > 0
                ? EmiStack.of(NTFluids.ETCHING_ACID.getStillFluid(), NTConfig.pressureForgeAcidUsage)
                : EmiStack.EMPTY;
        output = EmiStack.of(recipe.result());

        inputs.add(input);
        if (!acid.isEmpty()) {
            inputs.add(acid);
        }
        outputs.add(output);

        // The displayed depth is the smaller of the recipe's minimum depth and the configured
        // forge depth, so a recipe asking for 64 with a configured 40 shows 40; addWidgets repeats
        // the same expression, so the two must change together.
        fit(0, Component.translatable("nautec.jei.pressure_depth",
                Math.min(recipe.minDepth(), NTConfig.pressureForgeDepth)));
        fit(0, Component.translatable("nautec.jei.pressure_requirements",
                NTConfig.pressureForgeWaterColumn, NTConfig.pressureForgePowerUsage));
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        canvas.sprite(ARROW_SPRITE, 28, 0, 24, 16);
        canvas.slot(input, 0, 0);
        if (!acid.isEmpty()) {
            // The configured usage is passed both as the stack amount and again as the last
            // argument of the tank.
            canvas.tank(acid, 100, 0, 16, 16, NTConfig.pressureForgeAcidUsage);
        }
        canvas.output(output, 64, 0);

        // Text rows sit 12 pixels apart at 22, 34, 46 and 58, below the 16-pixel slot row and
        // within the 80-pixel height.
        canvas.text(Component.translatable("nautec.jei.purity_value", recipe.purity()),
                0, 22, width, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        canvas.text(Component.translatable("nautec.jei.pressure_depth",
                        Math.min(recipe.minDepth(), NTConfig.pressureForgeDepth)),
                0, 34, width, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        // Duration is in ticks and divided by 20 to show seconds, so 100 ticks reads as 5.0.
        canvas.text(Component.translatable("nautec.jei.seconds", recipe.duration() / 20.0f),
                0, 46, width, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        canvas.text(Component.translatable("nautec.jei.pressure_requirements",
                        NTConfig.pressureForgeWaterColumn, NTConfig.pressureForgePowerUsage),
                0, 58, width, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
    }
}
