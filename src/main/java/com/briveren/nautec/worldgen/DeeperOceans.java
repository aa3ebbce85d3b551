/*
 * While an action runs on the current thread, substitutes this mod's density functions for the
 * vanilla overworld depth and sloped_cheese functions, unless the dimension is blacklisted.
 * applyIn builds a map from keys to replacements out of the registry, publishes it as a
 * thread-local Swap, and restores the previous Swap afterwards, so nested calls unwind correctly.
 * resolve looks up each holder's key in the active map and marks the Swap as used on a hit, which
 * applyIn logs at the end.
 */
package com.briveren.nautec.worldgen;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.Nautec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.KnownPack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.DensityFunction;

public final class DeeperOceans {

	// Vanilla density functions "<variant>/<function>" that are swapped for this mod's functions of the same path.
	private static final List<String> VARIANTS = List.of("overworld", "overworld_amplified", "overworld_large_biomes");
	private static final List<String> FUNCTIONS = List.of("depth", "sloped_cheese");

	// Replacements in effect for the current thread while applyIn runs.
	private static final ThreadLocal<Swap> ACTIVE = new ThreadLocal<>();

	private DeeperOceans() {

	}

	/**
	 * The blacklist is matched against the full string form of the dimension location, which
	 * includes its namespace.
	 */
	public static boolean enabledIn(ResourceKey<Level> dimension) {
		return !NTConfig.deeperOceanDimensionBlacklist.contains(dimension.location().toString());
	}

	/**
	 * Runs {@code action} with the deeper ocean density functions substituted when resolved on this thread, then restores the
	 * previous state, even if {@code action} throws.
	 */
	public static <T> T applyIn(ResourceKey<Level> dimension, RegistryAccess registries, Supplier<T> action) {
		if (!enabledIn(dimension)) {
			return action.get();
		}
		Map<ResourceKey<DensityFunction>, Holder<DensityFunction>> replacements = replacements(registries);
		// The map is empty when data packs override every vanilla function or the mod's
		// counterparts are absent; in that case no Swap is installed and nothing is logged.
		if (replacements.isEmpty()) {
			return action.get();
		}

		// The outer Swap is kept so that a nested applyIn on this thread restores it instead of
		// clearing it.
		Swap previous = ACTIVE.get();
		Swap swap = new Swap(replacements);
		ACTIVE.set(swap);
		try {
			return action.get();
		} finally {
			if (previous == null) {
				ACTIVE.remove();
			} else {
				ACTIVE.set(previous);
			}
			if (swap.used) {
				Nautec.LOGGER.info("Deeper oceans are active in {}", dimension.location());
			}
		}
	}

	public static Holder<DensityFunction> resolve(Holder<DensityFunction> holder) {
		var swap = ACTIVE.get();
		if (swap == null) {
			return holder;
		}
		// Holders without a key, such as direct inline functions, have nothing to look up and are
		// returned unchanged.
		var replacement = holder.unwrapKey().map(swap.replacements::get).orElse(null);
		if (replacement == null) {
			return holder;
		}
		swap.used = true;
		return replacement;
	}

	private static Map<ResourceKey<DensityFunction>, Holder<DensityFunction>> replacements(RegistryAccess registries) {
		Registry<DensityFunction> registry = registries.registryOrThrow(Registries.DENSITY_FUNCTION);
		var replacements = new HashMap<ResourceKey<DensityFunction>, Holder<DensityFunction>>();
		for (String variant : VARIANTS) {
			for (String function : FUNCTIONS) {
				// Three variants by two functions give six candidates; for example,
				// overworld/depth maps the default-namespace key onto the holder under
				// Nautec.rl("overworld/depth"), if that holder exists.
				String path = variant + "/" + function;
				var vanilla = ResourceKey.create(Registries.DENSITY_FUNCTION, ResourceLocation.withDefaultNamespace(path));
				// Only replace functions still supplied by the vanilla pack, so data packs overriding them are left alone.
				if (!fromVanilla(registry, vanilla)) {
					continue;
				}
				registry.getHolder(ResourceKey.create(Registries.DENSITY_FUNCTION, Nautec.rl(path))).ifPresent(ours -> replacements.put(vanilla, ours));
			}
		}
		return replacements;
	}

	private static boolean fromVanilla(Registry<DensityFunction> registry, ResourceKey<DensityFunction> key) {
		// An entry with no registration info or no known pack counts as not vanilla.
		return registry.registrationInfo(key).flatMap(RegistrationInfo::knownPackInfo).map(KnownPack::isVanilla).orElse(false);
	}

	private static final class Swap {

		private final Map<ResourceKey<DensityFunction>, Holder<DensityFunction>> replacements;
		/**
		 * Set by resolve and read in the finally block of applyIn; both run on the thread that
		 * owns this Swap.
		 */
		private boolean used;

		private Swap(Map<ResourceKey<DensityFunction>, Holder<DensityFunction>> replacements) {
			this.replacements = replacements;
		}
	}
}
