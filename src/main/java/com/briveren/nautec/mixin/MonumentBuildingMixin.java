package com.briveren.nautec.mixin;

import com.briveren.nautec.worldgen.MonumentLowering;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

// Every room is placed relative to the building's box, so lowering its y lowers the whole building. Only the constructor
// generating a new building is changed; one loaded from a save keeps its saved box.
@Mixin(targets = "net.minecraft.world.level.levelgen.structure.structures.OceanMonumentPieces$MonumentBuilding")
public abstract class MonumentBuildingMixin {

	// The call is an argument of super(...), so the handler must be static.
	@ModifyArg(
		method = "<init>(Lnet/minecraft/util/RandomSource;IILnet/minecraft/core/Direction;)V",
		at = @At(value = "INVOKE", target = "makeBoundingBox(IIILnet/minecraft/core/Direction;III)Lnet/minecraft/world/level/levelgen/structure/BoundingBox;"),
		index = 1
	)
	private static int nautec$lowerBuilding(int y) {
		// Index 1 is makeBoundingBox's y. active() is checked for each new building, and with
		// lowering off the y passes through unchanged.
		return MonumentLowering.active() ? y - MonumentLowering.DEPTH : y;
	}
}
