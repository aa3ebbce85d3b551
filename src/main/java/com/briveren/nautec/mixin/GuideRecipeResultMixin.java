/*
 * Hooks the start of the targeted recipeHasResult check so that machine recipes report a result
 * whenever their display contains the queried item; every other recipe falls through to the
 * original logic.
 */
package com.briveren.nautec.mixin;

import com.briveren.nautec.content.recipes.display.MachineRecipeDisplay;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "guideme.internal.util.Platform", remap = false)
public abstract class GuideRecipeResultMixin {

	@Inject(method = "recipeHasResult", at = @At("HEAD"), cancellable = true)
	private static void nautec$machineResults(RecipeHolder<?> recipe, Item item, CallbackInfoReturnable<Boolean> cir) {
		// supports is checked before of, so of is only asked about recipe values it handles; when
		// the item is absent nothing is set and the original method decides.
		if (MachineRecipeDisplay.supports(recipe.value()) && MachineRecipeDisplay.of(recipe.value()).hasResult(item)) {
			cir.setReturnValue(true);
		}
	}
}
