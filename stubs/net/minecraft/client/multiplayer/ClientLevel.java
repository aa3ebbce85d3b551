// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final RegistryAccess registryAccess;
	private final RecipeManager recipeManager;

	public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess, RecipeManager recipeManager) {
		super(dimension);
		this.registryAccess = registryAccess;
		this.recipeManager = recipeManager;
	}

	@Override
	public RegistryAccess registryAccess() { return registryAccess; }

	@Override
	public RecipeManager getRecipeManager() { return recipeManager; }
}
