/*
 * Data for installing an augment, where counted ingredients go in and an augment key comes out;
 * getType ties every instance to one enum constant.
 */
package com.briveren.nautec.content.recipes;

import com.briveren.nautec.api.augment.AugmentType;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;

// Installs resultAugment from the ingredients; displayParts are the parts it shows on, desc a translation key
public record AugmentationRecipe(List<IngredientWithCount> ingredients, List<ItemStack> displayParts,
                                 ResourceKey<AugmentType> resultAugment, String desc) implements Recipe<RecipeInput> {
    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    /**
     * The enum has a single constant, so INSTANCE is the one RecipeType value that all
     * augmentation recipes share and report.
     */
    public enum Type implements RecipeType<AugmentationRecipe> {
        INSTANCE
    }
}
