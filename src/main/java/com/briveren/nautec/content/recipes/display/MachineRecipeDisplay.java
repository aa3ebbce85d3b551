package com.briveren.nautec.content.recipes.display;

import com.briveren.nautec.content.recipes.ItemEtchingRecipe;
import com.briveren.nautec.content.recipes.ItemTransformationRecipe;
import com.briveren.nautec.content.recipes.LaserCraftingRecipe;
import com.briveren.nautec.content.recipes.LaserEnchantingRecipe;
import com.briveren.nautec.content.recipes.MixingRecipe;
import com.briveren.nautec.content.recipes.PressureForgingRecipe;
import com.briveren.nautec.content.recipes.ResonanceCraftingRecipe;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;

// The item results of a machine recipe, for recipe viewers that only know vanilla result slots.
public record MachineRecipeDisplay(List<ItemStack> results) {
    public static boolean supports(Recipe<?> recipe) {
        // A null from results marks a recipe as unsupported.
        return results(recipe) != null;
    }

    // For a recipe it supports
    public static MachineRecipeDisplay of(Recipe<?> recipe) {
        return new MachineRecipeDisplay(results(recipe));
    }

    public boolean hasResult(Item item) {
        // Empty stacks are skipped, so an empty result never matches any item.
        return results.stream().anyMatch(result -> !result.isEmpty() && result.is(item));
    }

    // The mod's recipes with item results (laser enchanting makes books); fuels, additives, augments and strains make none
    private static List<ItemStack> results(Recipe<?> recipe) {
        // Each case is a distinct record type, and records are final, so the case order cannot
        // change which case matches.
        return switch (recipe) {
            case PressureForgingRecipe r -> List.of(r.result());
            case ResonanceCraftingRecipe r -> List.of(r.result());
            case ItemTransformationRecipe r -> List.of(r.result());
            case ItemEtchingRecipe r -> List.of(r.result());
            case MixingRecipe r -> List.of(r.result());
            case LaserCraftingRecipe r -> r.results();
            // Always a plain enchanted book, whatever the enchantment or level.
            case LaserEnchantingRecipe r -> List.of(new ItemStack(Items.ENCHANTED_BOOK));
            // Null, not an empty list, marks recipes that have no item results; supports relies on
            // that.
            default -> null;
        };
    }
}
