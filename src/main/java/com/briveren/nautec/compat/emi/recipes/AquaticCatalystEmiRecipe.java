/*
 * Shows an aquatic catalyst channeling recipe as one input slot above five centered lines. The
 * lines give power, duration and purity, plus the per-tick power and purity scaled by the advanced
 * catalyst config multipliers.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.content.recipes.AquaticCatalystChannelingRecipe;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AquaticCatalystEmiRecipe extends NTEmiRecipe<AquaticCatalystChannelingRecipe> {
    private final EmiIngredient input;
    private final Component[] text;

    public AquaticCatalystEmiRecipe(ResourceLocation id, AquaticCatalystChannelingRecipe recipe) {
        // The height reserves 24 pixels for the slot area plus one text line for each of the five
        // lines.
        super(NTEmiPlugin.AQUATIC_CATALYST_CHANNELING, id, recipe, 136, 24 + 5 * EmiCanvas.lineHeight());
        this.input = EmiIngredient.of(recipe.ingredient());
        inputs.add(this.input);

        // Integer division with the duration floored at 1 avoids dividing by zero. For example,
        // 1000 power over 300 ticks shows 3 per tick, and the remainder is dropped.
        int tickPower = recipe.powerAmount() / Math.max(1, recipe.duration());
        text = new Component[]{
                Component.translatable("nautec.jei.power_per_tick", tickPower),
                Component.translatable("nautec.jei.total_power", recipe.powerAmount()),
                Component.translatable("nautec.jei.duration_ticks", recipe.duration()),
                Component.translatable("nautec.jei.purity", recipe.purity()),
                Component.translatable("nautec.jei.advanced_catalyst",
                        tickPower * NTConfig.advancedCatalystFuelMultiplier,
                        String.format(Locale.ROOT, "%.2f", recipe.purity() * NTConfig.advancedCatalystPurityMultiplier))
        };
        // Widens the display to the widest line before any widgets are laid out.
        for (Component line : text) {
            fit(0, line);
        }
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        int line = EmiCanvas.lineHeight();
        canvas.slot(input, width / 2 - 8, 0);
        for (int i = 0; i < text.length; i++) {
            // Lines start 18 pixels down, below the slot, and each one steps by one line height.
            canvas.text(text[i], 0, 18 + i * line, width, EmiCanvas.Align.CENTER, EmiCanvas.WHITE, true);
        }
    }
}
