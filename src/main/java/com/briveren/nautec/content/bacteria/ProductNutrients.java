/*
 * Builds extra bacteria recipes from each strain's product item. For each strain it makes an
 * incubation and a feeding recipe that take that product, and for each data-pack mutation it makes
 * a copy catalysed by the result strain's product. derive reads the recipe manager and the
 * bacteria registry on every call and returns, in a Derived record, only the recipes the data
 * packs lack.
 */
package com.briveren.nautec.content.bacteria;

import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaSelector;
import com.briveren.nautec.content.recipes.BacteriaIncubationRecipe;
import com.briveren.nautec.content.recipes.BacteriaMutationRecipe;
import com.briveren.nautec.content.recipes.ColonyFeedingRecipe;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.registries.NTBacterias;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

// A strain's product is a nutrient: it incubates and feeds that strain, and catalyses every mutation into it
public final class ProductNutrients {
    // Derived recipes; a derived mutation keeps the chance of the data-pack mutation beside it
    private static final int GROWTH = 1;
    /**
     * Passed with GROWTH into each derived incubation recipe.
     */
    private static final float CONSUME_CHANCE = 1.0f;
    /**
     * Each derived feeding recipe takes this many of the product.
     */
    private static final int FEED_COUNT = 1;
    /**
     * Passed as the last argument of each derived feeding recipe.
     */
    private static final int VITALITY_TICKS = 200;

    private ProductNutrients() {
    }

    // The product recipes the data-pack recipes don't already give
    public static Derived derive(RecipeManager recipes, RegistryAccess registries) {
        // Throws when the registry access lacks the bacteria registry.
        Registry<Bacteria> strains = registries.registryOrThrow(NTRegistries.BACTERIA_KEY);
        List<BacteriaIncubationRecipe> packIncubation = values(recipes, BacteriaIncubationRecipe.TYPE);
        List<ColonyFeedingRecipe> packFeeding = values(recipes, ColonyFeedingRecipe.TYPE);
        List<BacteriaMutationRecipe> packMutation = values(recipes, BacteriaMutationRecipe.TYPE);

        List<BacteriaIncubationRecipe> incubation = new ArrayList<>();
        List<ColonyFeedingRecipe> feeding = new ArrayList<>();
        // Strains are visited in registry order, so the derived incubation and feeding lists
        // follow that order.
        for (Holder.Reference<Bacteria> strain : strains.holders().toList()) {
            Item product = strain.value().resource().resolve();
            // The empty strain, and any strain whose product resolves to air, yield nothing.
            if (strain.is(NTBacterias.EMPTY) || product == Items.AIR) continue;
            ItemStack nutrient = new ItemStack(product);
            // Derived only when no pack incubation for this strain accepts a single product.
            if (packIncubation.stream().noneMatch(r -> strain.is(r.bacteria()) && r.nutrient().test(nutrient)))
                incubation.add(new BacteriaIncubationRecipe(strain.key(), Ingredient.of(product), GROWTH, CONSUME_CHANCE));
            // A pack feeding recipe without a strain selector counts as feeding every strain, so
            // it suppresses the derived recipe whenever it takes the product.
            if (packFeeding.stream().noneMatch(r -> r.bacteria().map(s -> s.test(strain)).orElse(true) && r.ingredient().ingredient().test(nutrient)))
                feeding.add(new ColonyFeedingRecipe(new IngredientWithCount(Ingredient.of(product), FEED_COUNT),
                        Optional.of(BacteriaSelector.strain(strain.key())), VITALITY_TICKS));
        }

        List<BacteriaMutationRecipe> mutation = new ArrayList<>();
        for (BacteriaMutationRecipe recipe : packMutation) {
            // A result missing from the registry resolves to air and is skipped below.
            Bacteria result = strains.get(recipe.resultBacteria());
            Item product = result == null ? Items.AIR : result.resource().resolve();
            if (recipe.resultBacteria().equals(NTBacterias.EMPTY) || product == Items.AIR) continue;
            ItemStack catalyst = new ItemStack(product);
            // Skipped when a data-pack mutation of the same pair already takes the product, or one was derived already
            boolean given = packMutation.stream().anyMatch(r -> samePair(r, recipe) && r.catalyst().test(catalyst))
                    || mutation.stream().anyMatch(r -> samePair(r, recipe));
            // Take two pack mutations A to B with catalysts X and Y, neither of which takes B's
            // product P: the first adds A to B with P, and the second finds that pair already
            // derived and adds nothing.
            if (!given)
                mutation.add(new BacteriaMutationRecipe(recipe.inputBacteria(), recipe.resultBacteria(), Ingredient.of(product), recipe.chance()));
        }
        return new Derived(mutation, incubation, feeding);
    }

    /**
     * Catalyst and chance are not compared.
     */
    private static boolean samePair(BacteriaMutationRecipe a, BacteriaMutationRecipe b) {
        return a.inputBacteria().equals(b.inputBacteria()) && a.resultBacteria().equals(b.resultBacteria());
    }

    private static <R extends Recipe<RecipeInput>> List<R> values(RecipeManager recipes, RecipeType<R> type) {
        // Stream.toList gives unmodifiable lists, which are only read here.
        return recipes.getAllRecipesFor(type).stream().map(RecipeHolder::value).toList();
    }

    /**
     * Holds only the new recipes, not the data-pack ones.
     */
    public record Derived(List<BacteriaMutationRecipe> mutation, List<BacteriaIncubationRecipe> incubation, List<ColonyFeedingRecipe> feeding) {
    }
}
