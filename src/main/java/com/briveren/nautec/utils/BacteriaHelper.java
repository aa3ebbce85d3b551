/*
 * Helpers for bacteria: look up a strain in the registry, build a petri dish stack carrying a
 * bacteria instance, and format multipliers for display. getMaxStatDish chains the two, making a
 * max-stat instance and wrapping it with dish.
 */
package com.briveren.nautec.utils;

import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaInstance;
import com.briveren.nautec.data.NTDataComponents;
import com.briveren.nautec.data.components.ComponentBacteriaStorage;
import com.briveren.nautec.registries.NTItems;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class BacteriaHelper {

	private BacteriaHelper() {
	}

	// The strain in the registries, or null when they don't know it.
	@Nullable
	public static Bacteria findBacteria(RegistryAccess registries, ResourceKey<Bacteria> bacteria) {
		// registryOrThrow fails if the bacteria registry itself is missing; only an unknown key
		// gives null.
		return registries.registryOrThrow(NTRegistries.BACTERIA_KEY).get(bacteria);
	}

	public static ItemStack getMaxStatDish(ResourceKey<Bacteria> bacteria, RegistryAccess registries) {
		return dish(BacteriaInstance.withMaxStats(bacteria, registries));
	}

	public static ItemStack dish(BacteriaInstance bacteria) {
		// Each call returns a new dish stack with the instance set in its bacteria component.
		ItemStack dish = NTItems.PETRI_DISH.toStack();
		dish.set(NTDataComponents.BACTERIA.get(), new ComponentBacteriaStorage(bacteria));
		return dish;
	}

	// A multiplier as a factor with at most two decimals: 1.5 gives "1.5x", 2 gives "2x".
	public static String formatMultiplier(double multiplier) {
		// The root locale keeps a dot as the decimal separator whatever the player's language;
		// 1.256 rounds to 1.26x.
		return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(multiplier) + "x";
	}
}
