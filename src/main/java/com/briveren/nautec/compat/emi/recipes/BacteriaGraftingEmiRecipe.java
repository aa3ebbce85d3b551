/*
 * Shows grafting a sample item onto a petri dish with the grafting tool to get a dish holding a
 * bacteria strain, noting the biome it requires. Each Grafting record pairs a sample item with its
 * obtain value. The constructor derives a synthetic id from both and builds the result dish by
 * writing a max-stat bacteria instance into a fresh dish through its storage capability.
 * addWidgets then draws the empty dish and the tool, the sample and the result across one row,
 * with the biome line on top.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.api.bacteria.BacteriaInstance;
import com.briveren.nautec.capabilities.NTCapabilities;
import com.briveren.nautec.capabilities.bacteria.IBacteriaStorage;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.registries.NTItems;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BacteriaGraftingEmiRecipe extends NTEmiRecipe<BacteriaGraftingEmiRecipe.Grafting> {
    private static final int WIDTH = 132;
    private static final int HEIGHT = 42;
    private static final int Y = 6;

    private final EmiStack dish = EmiStack.of(NTItems.PETRI_DISH.get());
    private final EmiStack sample;
    private final EmiStack result;
    private final Component biome;

    public BacteriaGraftingEmiRecipe(Grafting recipe) {
        super(NTEmiPlugin.BACTERIA_GRAFTING, id(recipe), recipe, WIDTH, HEIGHT);
        this.sample = EmiStack.of(recipe.sample());

        ItemStack petriDish = NTItems.PETRI_DISH.toStack();
        // If the dish item exposes no bacteria storage capability, the result stays a plain empty
        // dish.
        IBacteriaStorage storage = NTCapabilities.BacteriaStorage.ITEM.getCapability(petriDish, null);
        if (storage != null) {
            // Slot 0 receives a max-stat instance of the strain built from the client level's
            // registries, so a client world must be loaded.
            storage.setBacteria(0, BacteriaInstance.withMaxStats(recipe.value().bacteria(), Minecraft.getInstance().level.registryAccess()));
        }
        this.result = EmiStack.of(petriDish);

        inputs.add(dish);
        inputs.add(sample);
        catalysts.add(EmiStack.of(NTItems.GRAFTING_TOOL.get()));
        outputs.add(result);

        // The biome is shown as its raw registry location string, not a translated biome name.
        biome = Component.translatable("nautec.jei.only_in", recipe.value().biome().location().toString());
        fit(0, biome);
    }

    /**
     * The id encodes both the sample item id and the strain id, so each pair gets its own id. For
     * example, a sample of minecraft:kelp with strain example:strain gives the path
     * /grafting/minecraft/kelp/example/strain.
     */
    private static ResourceLocation id(Grafting recipe) {
        ResourceLocation sampleId = BuiltInRegistries.ITEM.getKey(recipe.sample());
        ResourceLocation strainId = recipe.value().bacteria().location();
        return ResourceLocation.fromNamespaceAndPath(
                "nautec",
                "/grafting/" + sampleId.getNamespace() + "/" + sampleId.getPath()
                        + "/" + strainId.getNamespace() + "/" + strainId.getPath());
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        // The ChatFormatting color holds only RGB, so OR-ing in 0xFF000000 gives it full alpha.
        canvas.text(biome, 0, 0, width, EmiCanvas.Align.LEFT, 0xFF000000 | ChatFormatting.DARK_GRAY.getColor(), false);
        canvas.slot(dish, 0, 18);
        canvas.output(result, width - 18, 18);
        // The tool sits at y 9 and the sample at y 27, both centered between the dish on the left
        // and the result on the right.
        canvas.slot(EmiStack.of(NTItems.GRAFTING_TOOL.get()), width / 2 - 9, 9);
        canvas.slot(sample, width / 2 - 9, 27);
    }

    /**
     * Pairs a sample item with the obtain value that supplies its strain and required biome.
     */
    public record Grafting(Item sample, BacteriaObtainValue value) {
    }
}
