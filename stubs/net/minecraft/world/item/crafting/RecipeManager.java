// Stand-in for Minecraft's RecipeManager: holds the recipes it was given and finds them by type or id.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
	private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();

	public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
		byName.clear();
		for (RecipeHolder<?> holder : recipes) {
			if (byName.putIfAbsent(holder.id(), holder) != null) {
				throw new IllegalStateException("Duplicate recipe " + holder.id());
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		List<RecipeHolder<T>> found = new ArrayList<>();
		for (RecipeHolder<?> holder : byName.values()) {
			if (holder.value().getType() == type) {
				found.add((RecipeHolder<T>) holder);
			}
		}
		return found;
	}

	public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }
}
