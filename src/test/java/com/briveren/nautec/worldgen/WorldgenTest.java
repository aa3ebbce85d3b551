/*
 * Tests the mod's world-generation changes against registries built by Launcher.level().
 * DeeperOceans.applyIn must swap vanilla overworld density functions for the mod's own only while
 * its supplier runs. The tests also cover MonumentLowering's scoped flag, its saved-height check
 * and its per-dimension switch, and check the shipped depth JSON files. Entries given
 * KnownPack.vanilla("core") count as the vanilla pack's. The two tests that set NTConfig
 * blacklists put empty lists back at their end.
 */
package com.briveren.nautec.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.briveren.nautec.*;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.packs.repository.KnownPack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

class WorldgenTest {
	private static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	private static final ResourceKey<DensityFunction> DEPTH = key("minecraft:overworld/depth");
	private static final ResourceKey<DensityFunction> SLOPED_CHEESE = key("minecraft:overworld/sloped_cheese");
	/**
	 * Registered below without a known pack, so it counts as a world data pack's function and is
	 * never swapped.
	 */
	private static final ResourceKey<DensityFunction> LARGE_DEPTH = key("minecraft:overworld_large_biomes/depth");
	/**
	 * The mod's function at the same path as DEPTH; inside applyIn, DEPTH resolves to it.
	 */
	private static final ResourceKey<DensityFunction> OUR_DEPTH = key("nautec:overworld/depth");

	private static ResourceKey<DensityFunction> key(String id) {
		return ResourceKey.create(Registries.DENSITY_FUNCTION, ResourceLocation.parse(id));
	}

	/**
	 * The functions are never evaluated; the tests compare only holder keys.
	 */
	private static DensityFunction function() {
		return new DensityFunction() {
		};
	}

	/**
	 * Passes the registered holder through DeeperOceans.resolve and returns the result's key;
	 * orElseThrow fails the test if the key is unregistered or the result has no key.
	 */
	private static ResourceKey<DensityFunction> resolved(Registry<DensityFunction> registry, ResourceKey<DensityFunction> key) {
		return DeeperOceans.resolve(registry.getHolder(key).orElseThrow()).unwrapKey().orElseThrow();
	}

	@Test
	void deeperOceansSwapVanillaFunctionsOnlyWhileApplied() {
		// large_biomes/depth comes from a world's data pack, not the vanilla one.
		var access = Launcher.level().entry(DEPTH, function(), KnownPack.vanilla("core"))
			.entry(SLOPED_CHEESE, function(), KnownPack.vanilla("core")).entry(LARGE_DEPTH, function()).entry(OUR_DEPTH, function())
			.entry(key("nautec:overworld_large_biomes/depth"), function()).build().registryAccess();
		var registry = access.registryOrThrow(Registries.DENSITY_FUNCTION);
		var depth = registry.getHolder(DEPTH).orElseThrow();

		// applyIn returns the supplier's result, here DEPTH resolved while the overworld swap is
		// on.
		assertEquals(OUR_DEPTH, DeeperOceans.applyIn(Level.OVERWORLD, access, () -> {
			// Kept: no function of the mod at that path; a data pack's own function.
			assertEquals(SLOPED_CHEESE, resolved(registry, SLOPED_CHEESE));
			assertEquals(LARGE_DEPTH, resolved(registry, LARGE_DEPTH));
			// A nested call restores the outer swap.
			assertEquals(OUR_DEPTH, DeeperOceans.applyIn(Level.OVERWORLD, access, () -> resolved(registry, DEPTH)));
			// Still swapped after the nested applyIn has returned.
			return resolved(registry, DEPTH);
		}));
		// An exception from the supplier passes out of applyIn unchanged.
		assertThrows(IllegalStateException.class, () -> DeeperOceans.applyIn(Level.OVERWORLD, access, () -> {
			throw new IllegalStateException();
		}));
		// Outside applyIn, after both a normal return and a throw, resolve gives back the same
		// holder.
		assertEquals(depth, DeeperOceans.resolve(depth));
		NTConfig.deeperOceanDimensionBlacklist = List.of("minecraft:the_nether");
		// A blacklisted dimension gets no swap, even inside applyIn.
		assertEquals(depth, DeeperOceans.applyIn(NETHER, access, () -> DeeperOceans.resolve(depth)));
		NTConfig.deeperOceanDimensionBlacklist = List.of();
	}

	@Test
	void monumentsLowerPerDimensionAndKeepTheirSavedHeight() {
		// with(value, supplier) sets active() while the supplier runs and then restores the outer
		// value, as the nested true inside false shows.
		MonumentLowering.with(false, () -> {
			assertTrue(MonumentLowering.with(true, MonumentLowering::active));
			assertFalse(MonumentLowering.active());
			return null;
		});
		// Outside any with call, the flag reads true.
		assertTrue(MonumentLowering.active());

		assertTrue(MonumentLowering.wasLowered(new PiecesContainer(List.of())));
		// Only the piece's minimum Y varies: 39 - DEPTH reads as lowered, 39 does not.
		assertTrue(MonumentLowering.wasLowered(monument(39 - MonumentLowering.DEPTH)));
		assertFalse(MonumentLowering.wasLowered(monument(39)));

		// A state without the flag lowers; with it, as ChunkMapMixin sets it per dimension.
		assertTrue(MonumentLowering.lowersIn(new RandomState()));
		NTConfig.monumentLoweringDimensionBlacklist = List.of("minecraft:the_nether");
		var state = new FlaggedState();
		// enabledIn gives true for the overworld and false for the blacklisted nether.
		state.nautec$setLowersMonuments(MonumentLowering.enabledIn(Level.OVERWORLD));
		assertTrue(MonumentLowering.lowersIn(state));
		state.nautec$setLowersMonuments(MonumentLowering.enabledIn(NETHER));
		assertFalse(MonumentLowering.lowersIn(state));
		NTConfig.monumentLoweringDimensionBlacklist = List.of();
	}

	private static PiecesContainer monument(int minY) {
		return new PiecesContainer(List.of(new StructurePiece(new BoundingBox(0, minY, 0, 57, minY + 22, 57)) {
		}));
	}

	// What RandomStateMixin adds to the game's RandomState.
	private static final class FlaggedState extends RandomState implements MonumentLowering.Flag {
		private boolean lowers;

		@Override
		public boolean nautec$lowersMonuments() {
			return lowers;
		}

		@Override
		public void nautec$setLowersMonuments(boolean lowers) {
			this.lowers = lowers;
		}
	}

	// A shipped function naming a swapped one would resolve to itself.
	@Test
	void shippedDensityFunctionsNeverNameASwappedFunction() throws Exception {
		for (String variant : List.of("overworld", "overworld_amplified", "overworld_large_biomes")) {
			// Reads each variant's depth.json from the test classpath; if a file is missing, the
			// stream is null and readAllBytes fails with NullPointerException.
			String json = new String(getClass().getResourceAsStream("/data/nautec/worldgen/density_function/" + variant + "/depth.json").readAllBytes());
			// Matches any quoted id ending in /depth or /sloped_cheese, whatever its namespace;
			// the variant name serves as the failure message.
			assertFalse(json.contains("/depth\"") || json.contains("/sloped_cheese\""), variant);
		}
	}
}
