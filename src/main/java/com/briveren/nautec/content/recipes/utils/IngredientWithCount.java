package com.briveren.nautec.content.recipes.utils;

import net.minecraft.world.item.crafting.Ingredient;

// An ingredient taken count items at a time.
public record IngredientWithCount(Ingredient ingredient, int count) {
}
