/*
 * Laser enchanting recipe holding an enchantment id, a counted reagent and a cost multiplier; the
 * id is resolved against the registries on demand, and the reagent scales with the level.
 */
package com.briveren.nautec.content.recipes;

import com.briveren.nautec.content.recipes.utils.IngredientWithCount;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;

// Enchants up to a level of the named enchantment; input's count is the reagent needed per level
public record LaserEnchantingRecipe(ResourceLocation enchantmentId, IngredientWithCount input, double costMultiplier)
        implements Recipe<RecipeInput> {
    public Optional<Holder<Enchantment>> enchantment(RegistryAccess registries) {
        // Empty when the enchantment registry is absent or lacks the id, so callers must handle a
        // recipe that names an unknown enchantment.
        return registries.registry(Registries.ENCHANTMENT)
                .flatMap(registry -> registry.getHolder(ResourceKey.create(Registries.ENCHANTMENT, enchantmentId)));
    }

    public int reagentCount(int level) {
        // Example: an input count of 3 at level 4 needs 12 reagents.
        return input.count() * level;
    }

    @Override
    public RecipeType<?> getType() {
        return Type.INSTANCE;
    }

    public enum Type implements RecipeType<LaserEnchantingRecipe> {
        INSTANCE
    }
}
