package com.briveren.nautec.content.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

// The incubator grows a colony of bacteria by growth on the nutrient, using the nutrient up with consumeChance (a fraction).
public record BacteriaIncubationRecipe(ResourceKey<Bacteria> bacteria, Ingredient nutrient, Integer growth, float consumeChance)
        implements Recipe<RecipeInput> {
    /**
     * A RecipeType.simple named by the mod id rather than an enum value; getType returns this same
     * static object.
     */
    public static final RecipeType<BacteriaIncubationRecipe> TYPE = RecipeType.simple(Nautec.rl("bacteria_incubation"));

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }
}
