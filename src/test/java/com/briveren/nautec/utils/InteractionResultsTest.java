/*
 * Maps every InteractionResult constant through InteractionResults.toItem in enum order and
 * compares the outcome with one expected list, so that list must match the game's constants one
 * for one.
 */
package com.briveren.nautec.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;

import net.minecraft.world.*;

import org.junit.jupiter.api.Test;

class InteractionResultsTest {
	// PASS must skip the default block interaction, not pass on to it.
	@Test
	void blockResultsMapToItemResults() {
		assertEquals(
			List.of(ItemInteractionResult.SUCCESS, ItemInteractionResult.SUCCESS, ItemInteractionResult.CONSUME,
				ItemInteractionResult.CONSUME_PARTIAL, ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION, ItemInteractionResult.FAIL),
			Arrays.stream(InteractionResult.values()).map(InteractionResults::toItem).toList()
		);
	}
}
