/*
 * Record of a mutator recipe: the strain that goes in, the strain that comes out, the catalyst and
 * the chance; its type is made by RecipeType.simple under the mod's bacteria_mutation id.
 */
package com.briveren.nautec.content.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

// The mutator turns inputBacteria into resultBacteria with the catalyst, at chance percent.
public record BacteriaMutationRecipe(ResourceKey<Bacteria> inputBacteria, ResourceKey<Bacteria> resultBacteria, Ingredient catalyst,
                                     float chance) implements Recipe<RecipeInput> {
    /**
     * Built once when the class loads; getType hands back this same instance for every recipe.
     */
    public static final RecipeType<BacteriaMutationRecipe> TYPE = RecipeType.simple(Nautec.rl("bacteria_mutation"));

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }
}
