package com.briveren.nautec.worldgen;

import com.briveren.nautec.NTConfig;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

/**
 * Carries a per-thread flag telling monument generation whether to lower the structure.
 */
public final class MonumentLowering {

	public static final int DEPTH = 30;

	// A saved monument whose first piece starts below this Y is treated as lowered.
	private static final int VANILLA_MIN_Y = 39;

	private static final ThreadLocal<Boolean> LOWER = new ThreadLocal<>();

	private MonumentLowering() {

	}

	public static boolean enabledIn(ResourceKey<Level> dimension) {
		return !NTConfig.monumentLoweringDimensionBlacklist.contains(dimension.location().toString());
	}

	public static boolean lowersIn(RandomState state) {
		// Any state not mixed with Flag counts as lowering.
		return !(state instanceof Flag flag) || flag.nautec$lowersMonuments();
	}

	public static boolean wasLowered(PiecesContainer pieces) {
		if (pieces.isEmpty()) {
			// Nothing is about to be generated, so there is no height that could drift
			return true;
		}
		// Only the first piece is checked. A monument lowered by DEPTH 30 from a vanilla minimum
		// of 39 would begin at about Y 9.
		return pieces.pieces().getFirst().getBoundingBox().minY() < VANILLA_MIN_Y;
	}

	/**
	 * Lowering is the default when no with call is active on this thread.
	 */
	public static boolean active() {
		Boolean lower = LOWER.get();
		return lower == null || lower;
	}

	/**
	 * Sets the flag for the duration of action and restores the earlier value, even if action
	 * throws, so nesting works.
	 */
	public static <T> T with(boolean lower, Supplier<T> action) {
		var previous = LOWER.get();
		LOWER.set(lower);
		try {
			return action.get();
		} finally {
			if (previous == null) {
				LOWER.remove();
			} else {
				LOWER.set(previous);
			}
		}
	}

	/**
	 * Mixed into {@link RandomState} to record whether monuments are lowered where that state is used.
	 */
	public interface Flag {

		boolean nautec$lowersMonuments();

		void nautec$setLowersMonuments(boolean lowers);
	}
}
