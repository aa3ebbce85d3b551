/*
 * Shows a combustion dynamo additive in EMI: the additive slot centred at the top, with four
 * centred lines below. The lines give the output multiplier, the resulting output on oil, the fuel
 * multiplier and the duration. The height reserves a 16-pixel slot row, a 6-pixel gap and four
 * text lines, which matches the y of 22 used for the first line.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.content.blockentities.generators.CombustionDynamoBlockEntity;
import com.briveren.nautec.content.recipes.CombustionAdditiveRecipe;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CombustionAdditiveEmiRecipe extends NTEmiRecipe<CombustionAdditiveRecipe> {

    private static final int WIDTH = 150;
    private final EmiIngredient additive;
    private final Component[] text;

    public CombustionAdditiveEmiRecipe(ResourceLocation id, CombustionAdditiveRecipe recipe) {
        super(NTEmiPlugin.COMBUSTION_ADDITIVE, id, recipe, WIDTH, 16 + 6 + 4 * EmiCanvas.lineHeight());
        this.additive = EmiIngredient.of(recipe.ingredient());
        this.inputs.add(additive);
        // The oil line rounds oilRate times the multiplier to a whole number. The duration divides
        // ticks by 20 in integer arithmetic, so 30 ticks shows as 1.
        this.text = new Component[] {
                Component.translatable("nautec.jei.combustion.output_multiplier", format(recipe.outputMultiplier())),
                Component.translatable("nautec.jei.combustion.output_on_oil",
                        Math.round(CombustionDynamoBlockEntity.oilRate() * recipe.outputMultiplier())),
                Component.translatable("nautec.jei.combustion.fuel_multiplier", format(recipe.fuelMultiplier())),
                Component.translatable("nautec.jei.combustion.duration", recipe.duration() / 20),
        };
        for (Component component : text) {
            fit(0, component);
        }
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        canvas.slot(additive, width / 2 - 9, 0);
        int line = EmiCanvas.lineHeight();
        for (int i = 0; i < text.length; i++) {
            canvas.text(text[i], 0, 22 + i * line, width, EmiCanvas.Align.CENTER, EmiCanvas.WHITE, true);
        }
    }

    /**
     * A readable figure rather than a float dump: {@code x1} and {@code x1.5}, not {@code x1.0}.
     */
    private static String format(float value) {
        // Whole values print without a fraction, so 2.0 shows as 2 and 1.5 as 1.5.
        return value == Math.floor(value) ? String.valueOf((int) value) : String.valueOf(value);
    }
}
