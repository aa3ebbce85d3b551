package com.briveren.nautec.mixin;

import com.briveren.nautec.worldgen.MonumentLowering;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.structures.OceanMonumentStructure;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Both generation paths set the lowering flag just for the duration of the original call, and the
 * previous value is restored afterwards.
 */
@Mixin(OceanMonumentStructure.class)
public abstract class OceanMonumentStructureMixin {

	// Lower the monument only if the random state of the generating dimension allows it.
	@WrapMethod(method = "generatePieces")
	private static void nautec$lowerPerDimension(StructurePiecesBuilder builder, Structure.GenerationContext context, Operation<Void> original) {
		// Structures with a random state not carrying the flag still count as lowered, because
		// lowersIn defaults to true.
		MonumentLowering.with(MonumentLowering.lowersIn(context.randomState()), () -> original.call(builder, context));
	}

	// Rebuild a saved monument lowered only if it was saved lowered, so its height stays the same across reloads.
	@WrapMethod(method = "regeneratePiecesAfterLoad")
	private static PiecesContainer nautec$keepSavedHeight(
		ChunkPos chunkPos,
		long seed,
		PiecesContainer pieces,
		Operation<PiecesContainer> original
	) {
		// Chooses the height from the saved pieces, not from the current config, so a config
		// change does not shift monuments that already exist.
		return MonumentLowering.with(MonumentLowering.wasLowered(pieces), () -> original.call(chunkPos, seed, pieces));
	}
}
