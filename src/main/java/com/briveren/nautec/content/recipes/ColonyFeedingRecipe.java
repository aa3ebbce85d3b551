package com.briveren.nautec.content.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.BacteriaSelector;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import java.util.Optional;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

// Feeding a bio reactor colony the ingredient keeps it alive for vitalityTicks; no selector means any strain.
public record ColonyFeedingRecipe(IngredientWithCount ingredient, Optional<BacteriaSelector> bacteria, int vitalityTicks)
        implements Recipe<RecipeInput> {
    /**
     * A RecipeType.simple named by the mod id; getType returns this one static instance for every
     * feeding recipe.
     */
    public static final RecipeType<ColonyFeedingRecipe> TYPE = RecipeType.simple(Nautec.rl("colony_feeding"));

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }
}
