// Stand-in for EMI's EmiRecipeCategory.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class EmiRecipeCategory {
	private final ResourceLocation id;

	// The icon is drawn by EMI's recipe screen, not served here.
	public EmiRecipeCategory(ResourceLocation id, EmiStack icon) { this.id = id; }

	public ResourceLocation getId() { return id; }

	public Component getName() { return Component.translatable("emi.category." + id.getNamespace() + "." + id.getPath().replace('/', '.')); }
}
