/*
 * Builds one EMI display per bacteria strain, showing what a bio reactor makes from it. The
 * constructor resolves the produced item and lists the strain's dish as input and that item as
 * output. It also precomputes up to three lines of rates from the client registry and config, and
 * passes each line to fit. addWidgets later draws the dish, arrow, product and these lines,
 * positioning them with layoutWidth().
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.bacteria.SimpleBacteriaStats;
import com.briveren.nautec.data.NTDataMaps;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.utils.BacteriaHelper;
import com.briveren.nautec.utils.MathUtils;

import dev.emi.emi.api.stack.EmiStack;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Bio reactor production of one strain: the strain's dish, the resource it yields and its production rates below.
 */
public class BioReactorEmiRecipe extends NTEmiRecipe<BioReactorEmiRecipe.Production> {

    private static final ResourceLocation ARROW_SPRITE = Nautec.rl("container/bio_reactor/progress_arrow_off");
    private static final int WIDTH = 160;
    private static final int HEIGHT = 54;
    private static final int ARROW_ROW_HEIGHT = 24;

    private final EmiStack product;
    private final List<Component> text;

    public BioReactorEmiRecipe(Production recipe) {
        super(NTEmiPlugin.BIO_REACTOR, id(recipe), recipe, WIDTH, HEIGHT);
        Item resolved = recipe.resource().resolve();
        // A resource that resolves to air gives the empty stack, so no output is listed and
        // addWidgets draws no output slot.
        this.product = resolved == Items.AIR ? EmiStack.EMPTY : EmiStack.of(resolved);
        inputs.add(NTEmiStacks.dish(recipe.bacteria()));
        if (!this.product.isEmpty()) outputs.add(this.product);
        this.text = text(recipe.bacteria());
        for (Component line : text) {
            fit(0, line);
        }
    }

    /**
     * For example, strain key example:strain gives the id nautec:/bio_reactor/example/strain.
     */
    private static ResourceLocation id(Production recipe) {
        ResourceLocation bacteria = recipe.bacteria().location();
        return ResourceLocation.fromNamespaceAndPath("nautec",
                "/bio_reactor/" + bacteria.getNamespace() + "/" + bacteria.getPath());
    }

    /**
     * Rate lines for the strain; empty when it can't be resolved or has no simple stats.
     */
    private static List<Component> text(ResourceKey<Bacteria> id) {
        // Requires a loaded client level, because the strain is looked up through that level's
        // registry access.
        Bacteria bacteria = BacteriaHelper.findBacteria(Minecraft.getInstance().level.registryAccess(), id);
        if (bacteria == null || !(bacteria.stats() instanceof SimpleBacteriaStats stats)) return List.of();

        // A strain obtainable from a block shows its own stat ranges.
        boolean fresh = false;
        // Stops at the first block entry that yields this strain; a strain with no such entry gets
        // the generic lines below.
        for (BacteriaObtainValue entry : BuiltInRegistries.BLOCK.getDataMap(NTDataMaps.BACTERIA_OBTAINING).values()) {
            if (entry.bacteria().equals(id)) {
                fresh = true;
                break;
            }
        }

        double perCycle = NTConfig.bioReactorBaseSpeed * bacteria.productionMultiplier();
        double perMinute = perCycle * 12;
        // Kept at 1 or more, so the size ratio below never divides by zero or by a fraction.
        double cap = Math.max(1.0, NTConfig.bacteriaColonySizeCap);

        // Fresh strains scale by their rate range and by a size factor 0.5 + 0.5 * min(cap, size)
        // / cap, which runs from 0.5 at size 0 to 1 at the cap. For example, cap 100, size 50,
        // rate 2 and a per-minute base of 6 give 6 * 2 * 0.75 = 9. Other strains show the span
        // from half to full base rate.
        Component whenPlaced = fresh
                ? Component.translatable("nautec.jei.items_per_minute.fresh",
                        perMinute(perMinute * stats.productionRate().getMin().floatValue()
                                * (0.5 + 0.5 * Math.min(cap, bacteria.initialSize().getMin()) / cap)),
                        perMinute(perMinute * stats.productionRate().getMax().floatValue()
                                * (0.5 + 0.5 * Math.min(cap, bacteria.initialSize().getMax()) / cap)))
                : Component.translatable("nautec.jei.items_per_minute.rate_one",
                        perMinute(perMinute * 0.5),
                        perMinute(perMinute));

        // Shows the rate range rounded to two decimals, or a fixed inherited text for strains with
        // no block source.
        Component atCapacity = fresh
                ? Component.translatable("nautec.jei.production",
                        MathUtils.roundToPrecision(stats.productionRate().getMin().floatValue(), 2),
                        MathUtils.roundToPrecision(stats.productionRate().getMax().floatValue(), 2))
                : Component.translatable("nautec.jei.production_inherited");

        Component tuning = Component.translatable("nautec.jei.production_multiplier",
                BacteriaHelper.formatMultiplier(bacteria.productionMultiplier()));

        return List.of(whenPlaced, atCapacity, tuning);
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        canvas.sprite(ARROW_SPRITE, width / 2 - 12, 7, 24, 10);
        canvas.bacteria(recipe.bacteria(), 0, 3);
        if (!product.isEmpty()) canvas.output(product, width - 18, 3);
        int line = EmiCanvas.lineHeight();
        // These are offsets up from the bottom edge, with the first line highest; at line height 9
        // the lines sit at y 25, 35 and 45.
        int[] rows = new int[] { line * 3 + 2, line * 2 + 1, line };
        for (int i = 0; i < text.size(); i++) {
            canvas.text(text.get(i), 0, HEIGHT - rows[i], width, EmiCanvas.Align.CENTER, EmiCanvas.GRAY, false);
        }
    }

    /**
     * A per-minute figure: a whole number once the rate is high enough to read as one, and only then — "0.2" says more
     * than "0".
     */
    private static String perMinute(double items) {
        // The test uses the raw value, so 9.96 prints as 10.0 while 10.0 prints as 10; Locale.ROOT
        // keeps a dot as the decimal mark in every locale.
        return items >= 10.0f ? String.valueOf(Math.round(items)) : String.format(Locale.ROOT, "%.1f", items);
    }

    /**
     * A strain paired with the resource it produces.
     */
    public record Production(ResourceKey<Bacteria> bacteria, Bacteria.Resource resource) {}
}
