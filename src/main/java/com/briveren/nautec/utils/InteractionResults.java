/*
 * Converts a general InteractionResult into the ItemInteractionResult used for items on blocks,
 * mapping each constant directly except that both success kinds merge.
 */
package com.briveren.nautec.utils;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;

public final class InteractionResults {

	private InteractionResults() {

	}

	public static ItemInteractionResult toItem(InteractionResult result) {
		// The switch has no default branch, so the compiler checks that every InteractionResult
		// constant is covered.
		return switch (result) {
			case SUCCESS, SUCCESS_NO_ITEM_USED -> ItemInteractionResult.SUCCESS;
			case CONSUME -> ItemInteractionResult.CONSUME;
			case CONSUME_PARTIAL -> ItemInteractionResult.CONSUME_PARTIAL;
			// PASS does not become PASS_TO_DEFAULT_BLOCK_INTERACTION here: the default block interaction
			// is skipped.
			case PASS -> ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
			case FAIL -> ItemInteractionResult.FAIL;
		};
	}
}
