// Stand-in for NeoForge's SizedFluidIngredient: a fluid ingredient with an amount.
package net.neoforged.neoforge.fluids.crafting;

public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {
}
