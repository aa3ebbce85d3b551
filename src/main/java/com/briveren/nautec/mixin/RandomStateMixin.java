/*
 * Gives each RandomState a boolean that MonumentLowering.lowersIn reads through the Flag
 * interface, with the getter and setter both inverting the stored field.
 */
package com.briveren.nautec.mixin;

import com.briveren.nautec.worldgen.MonumentLowering;

import net.minecraft.world.level.levelgen.RandomState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(RandomState.class)
public abstract class RandomStateMixin implements MonumentLowering.Flag {

	// Stored inverted so the default (false) means monuments are lowered.
	@Unique
	private boolean nautec$keepsMonumentHeight;

	@Override
	public boolean nautec$lowersMonuments() {
		// A state whose setter was never called reports true, matching lowersIn for states without
		// the flag.
		return !nautec$keepsMonumentHeight;
	}

	@Override
	public void nautec$setLowersMonuments(boolean lowers) {
		nautec$keepsMonumentHeight = !lowers;
	}
}
