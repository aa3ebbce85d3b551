/*
 * Defines an EMI recipe category. Its id comes from Nautec.rl(path), and its displayed name is
 * translated from a key built from nameKey. The item-like constructor wraps the icon in an
 * EmiStack and delegates to the EmiStack constructor.
 */
package com.briveren.nautec.compat.emi;

import com.briveren.nautec.Nautec;

import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * EMI recipe category for Nautec recipes.
 */
public class NTEmiCategory extends EmiRecipeCategory {
    private final String translationKey;

    public NTEmiCategory(String path, String nameKey, ItemLike icon) {
        this(path, nameKey, EmiStack.of(icon));
    }

    public NTEmiCategory(String path, String nameKey, EmiStack icon) {
        super(Nautec.rl(path), icon);
        // Only nameKey is prefixed with the shared category translation prefix. The path is used
        // separately for the category id.
        this.translationKey = "nautec.jei.category." + nameKey;
    }

    @Override
    public Component getName() {
        return Component.translatable(translationKey);
    }
}
