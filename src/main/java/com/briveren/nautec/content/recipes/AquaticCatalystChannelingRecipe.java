package com.briveren.nautec.content.recipes;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

// A catalyst fuel: burning the ingredient yields powerAmount over duration ticks at the given purity
public record AquaticCatalystChannelingRecipe(Ingredient ingredient, int powerAmount, int duration, float purity)
        implements Recipe<RecipeInput> {
    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    /**
     * This single enum value is the recipe type; getType must return it for type lookups to find
     * these recipes.
     */
    public enum Type implements RecipeType<AquaticCatalystChannelingRecipe> {
        INSTANCE
    }
}
