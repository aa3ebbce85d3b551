// Stand-in for Minecraft's InteractionResult: exactly the six constants of 1.21.1.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS,
	SUCCESS_NO_ITEM_USED,
	CONSUME,
	CONSUME_PARTIAL,
	PASS,
	FAIL
}
