/*
 * Laser crafting recipe record with lists of counted item ingredients, sized fluid ingredients,
 * item results and fluid results, plus duration, power and purity.
 */
package com.briveren.nautec.content.recipes;

import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * MachineRecipeDisplay takes results as its whole list, while fluidResults are left out of it.
 */
public record LaserCraftingRecipe(List<IngredientWithCount> ingredients, List<SizedFluidIngredient> fluidIngredients,
        List<ItemStack> results, List<FluidStack> fluidResults, int duration, int power, float purity)
        implements Recipe<RecipeInput> {
    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    public enum Type implements RecipeType<LaserCraftingRecipe> {
        INSTANCE
    }
}
