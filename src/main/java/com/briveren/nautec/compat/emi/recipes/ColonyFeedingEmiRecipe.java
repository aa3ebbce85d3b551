/*
 * Shows a colony feeding recipe in EMI: the nutrient on the left, then an arrow, then either the
 * fed strain's dish or a text naming the target, with the granted vitality on the bottom line. The
 * constructor decides once whether a single strain can be shown. addWidgets branches on that same
 * field, so the inputs list and the drawing always agree.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaSelector;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.recipes.ColonyFeedingRecipe;
import com.briveren.nautec.utils.BacteriaHelper;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Colony feeding: the nutrient, the strain it feeds (or a text naming the target when no single resolved strain
 * applies) and the vitality it grants.
 */
public class ColonyFeedingEmiRecipe extends NTEmiRecipe<ColonyFeedingRecipe> {

    private static final ResourceLocation ARROW_SPRITE = Nautec.rl("container/bio_reactor/progress_arrow_off");
    private static final int WIDTH = 116;
    private static final int HEIGHT = 44;
    private static final int NUTRIENT_X = 7;
    private static final int ARROW_X = 32;
    private static final int COLONY_X = 62;
    private static final int ROW_Y = 3;

    private final EmiIngredient nutrient;
    private final Optional<ResourceKey<Bacteria>> strain;
    private final Component vitality;

    public ColonyFeedingEmiRecipe(@Nullable ResourceLocation id, ColonyFeedingRecipe recipe) {
        super(NTEmiPlugin.COLONY_FEEDING, id, recipe, WIDTH, HEIGHT);
        this.nutrient = NTEmiStacks.of(recipe.ingredient());
        // A strain is kept only when the selector yields a key and that key resolves in the client
        // registry; otherwise the target is shown as text and no dish is added as input.
        this.strain = recipe.bacteria().flatMap(BacteriaSelector::key)
                .filter(key -> BacteriaHelper.findBacteria(Minecraft.getInstance().level.registryAccess(), key) != null);
        inputs.add(nutrient);
        strain.ifPresent(key -> inputs.add(NTEmiStacks.dish(key)));
        // Converts ticks to seconds at 20 ticks per second with one decimal; for example, 300
        // ticks gives 15.0.
        String seconds = String.format(Locale.ROOT, "%.1f", recipe.vitalityTicks() / 20.0f);
        vitality = Component.translatable("nautec.jei.colony_feeding.vitality", recipe.vitalityTicks(), seconds);
        fit(0, vitality);
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int line = EmiCanvas.lineHeight();
        canvas.sprite(ARROW_SPRITE, ARROW_X, 7, 24, 10);
        // The slot sits one pixel inside the nutrient column and row.
        canvas.slot(nutrient, NUTRIENT_X + 1, ROW_Y + 1);
        if (strain.isPresent()) {
            canvas.bacteria(strain.get(), COLONY_X, ROW_Y);
        } else {
            // A tag selector shows its id prefixed with #, a plain selector shows its id, and no
            // selector at all reads as feeding any strain.
            Component target = recipe.bacteria()
                    .map(selector -> selector.tag()
                            ? Component.translatable("nautec.jei.colony_feeding.tag", "#" + selector.id())
                            : Component.translatable("nautec.jei.colony_feeding.strain", selector.id().toString()))
                    .orElse(Component.translatable("nautec.jei.colony_feeding.any"));
            // The target text starts 4 pixels left of the colony column, runs to the right edge,
            // and may wrap over two lines.
            canvas.text(target, COLONY_X - 4, ROW_Y + 1, layoutWidth() - COLONY_X + 4, line * 2,
                    EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        }
        canvas.text(vitality, 0, HEIGHT - line, layoutWidth(), EmiCanvas.Align.CENTER, EmiCanvas.GRAY, false);
    }
}
