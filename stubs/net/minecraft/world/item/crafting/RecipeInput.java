// Stand-in for Minecraft's RecipeInput: the marker type of a recipe's input.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
