/*
 * Record of a dynamo additive's effect; getType returns the one constant of its nested enum for
 * every instance.
 */
package com.briveren.nautec.content.recipes;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

// An additive scales the dynamo's output and fuel use for duration ticks
public record CombustionAdditiveRecipe(Ingredient ingredient, float outputMultiplier, float fuelMultiplier,
        int duration) implements Recipe<RecipeInput> {
    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    /**
     * INSTANCE is the only value, so all additive recipes share one type.
     */
    public enum Type implements RecipeType<CombustionAdditiveRecipe> {
        INSTANCE
    }
}
