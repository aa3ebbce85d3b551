/*
 * Static converters between Nautec recipe values and EMI stacks, used by the recipe displays to
 * fill their inputs and outputs. Some go from recipe data into EMI ingredients. Others pull a
 * concrete item, fluid or bacteria strain back out of EMI stacks, taking the first usable
 * alternative and falling back to empty or null.
 */
package com.briveren.nautec.compat.emi;

import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaInstance;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.data.NTDataComponents;
import com.briveren.nautec.data.components.ComponentBacteriaStorage;
import com.briveren.nautec.utils.BacteriaHelper;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

/**
 * Conversion helpers between Nautec recipe values and EMI stack values.
 */
public final class NTEmiStacks {
    private NTEmiStacks() {
    }

    public static EmiIngredient of(IngredientWithCount input) {
        return EmiIngredient.of(input.ingredient(), input.count());
    }

    public static EmiStack bucket(Fluid fluid) {
        ItemStack bucket = new ItemStack(fluid.getBucket());
        // Fluids whose bucket item yields an empty ItemStack map to EmiStack.EMPTY rather than a
        // stack of nothing.
        return bucket.isEmpty() ? EmiStack.EMPTY : EmiStack.of(bucket);
    }

    public static EmiStack dish(ResourceKey<Bacteria> bacteria) {
        // Registries are read from the client level, so this needs a loaded client world. The dish
        // comes from the helper's max-stat dish for the strain.
        return EmiStack.of(BacteriaHelper.getMaxStatDish(bacteria, Minecraft.getInstance().level.registryAccess()));
    }

    @Nullable
    public static ResourceLocation strain(EmiStack stack) {
        ComponentBacteriaStorage storage = stack.get(NTDataComponents.BACTERIA.get());
        if (storage == null) {
            return null;
        }
        BacteriaInstance instance = storage.bacteriaInstance();
        return instance.isEmpty() ? null : instance.getBacteria().location();
    }

    public static ItemStack item(EmiIngredient ingredient) {
        for (EmiStack stack : ingredient.getEmiStacks()) {
            ItemStack item = stack.getItemStack();
            if (!item.isEmpty()) {
                // Returns the first non-empty item among the ingredient's alternatives, reduced to
                // a count of one. Ingredients with no item alternative give ItemStack.EMPTY.
                return item.copyWithCount(1);
            }
        }
        return ItemStack.EMPTY;
    }

    public static FluidStack fluid(EmiIngredient ingredient) {
        for (EmiStack stack : ingredient.getEmiStacks()) {
            Fluid fluid = stack.getKeyOfType(Fluid.class);
            if (fluid != null) {
                // The amount is clamped to at least 1000 and at most Integer.MAX_VALUE before the
                // int cast. An EMI amount of 250 becomes 1000, and a long beyond the int range
                // cannot wrap negative.
                FluidStack result = new FluidStack(fluid, (int) Math.max(1000, Math.min(Integer.MAX_VALUE, stack.getAmount())));
                // Copies the EMI stack's component changes, so the resulting fluid carries the
                // same data.
                result.applyComponents(stack.getComponentChanges());
                return result;
            }
        }
        return FluidStack.EMPTY;
    }
}
