// Stand-in for NeoForge's SizedFluidIngredient.
package net.neoforged.neoforge.fluids.crafting;

public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {
}
