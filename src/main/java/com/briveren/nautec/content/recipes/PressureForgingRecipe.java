/*
 * Pressure forging recipe record holding one ingredient, a result stack, a minimum depth, a purity
 * and a duration; its type is the nested enum's only constant.
 */
package com.briveren.nautec.content.recipes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

public record PressureForgingRecipe(Ingredient ingredient, ItemStack result, int minDepth, float purity, int duration)
        implements Recipe<RecipeInput> {
    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    /**
     * Shared by all forging recipes.
     */
    public enum Type implements RecipeType<PressureForgingRecipe> {
        INSTANCE
    }
}
