/*
 * Etching recipe record holding a counted ingredient, a result stack and a duration; its type is
 * the nested enum's only constant.
 */
package com.briveren.nautec.content.recipes;

import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Unlike the forging and resonance recipes, the ingredient here carries a count.
 */
public record ItemEtchingRecipe(IngredientWithCount ingredient, ItemStack result, int duration)
        implements Recipe<RecipeInput> {
    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    public enum Type implements RecipeType<ItemEtchingRecipe> {
        INSTANCE
    }
}
