/*
 * Mixer recipe record: counted item ingredients plus one fluid go in, and one item and one fluid
 * come out; getType returns its nested enum's only constant.
 */
package com.briveren.nautec.content.recipes;

import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStack;

// The fluid ingredient and both results may be empty
public record MixingRecipe(List<IngredientWithCount> ingredients, FluidStack fluidIngredient, ItemStack result,
        FluidStack fluidResult) implements Recipe<RecipeInput> {
    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    /**
     * An empty result still reaches MachineRecipeDisplay's list, and its hasResult skips empty
     * stacks.
     */
    public enum Type implements RecipeType<MixingRecipe> {
        INSTANCE
    }
}
