package com.briveren.nautec.api.client.screen;

import java.util.List;

import net.minecraft.world.item.ItemStack;

// A screen whose areas open the recipes of its catalyst when clicked.
public interface RecipeAreaHost {
    /**
     * Areas use gui-relative coordinates.
     */
    List<RecipeArea> recipeAreas();

    // Whose recipes an area opens; empty opens nothing.
    ItemStack recipeCatalyst();

    // Relative to the gui origin; ownTooltip when the area's content shows its own tooltip.
    record RecipeArea(int x, int y, int width, int height, boolean ownTooltip) {
    }
}
