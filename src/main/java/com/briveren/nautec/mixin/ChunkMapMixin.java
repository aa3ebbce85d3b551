package com.briveren.nautec.mixin;

import com.briveren.nautec.worldgen.DeeperOceans;
import com.briveren.nautec.worldgen.MonumentLowering;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// Builds a dimension's noise router inside DeeperOceans.applyIn and records in its random state whether monuments are lowered
@Mixin(ChunkMap.class)
public abstract class ChunkMapMixin {

	// Both constructor branches (noise generator or not) create the state through this call.
	@WrapOperation(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/levelgen/RandomState;create(Lnet/minecraft/world/level/levelgen/NoiseGeneratorSettings;Lnet/minecraft/core/HolderGetter;J)Lnet/minecraft/world/level/levelgen/RandomState;"))
	private RandomState nautec$createRandomState(
		NoiseGeneratorSettings settings,
		HolderGetter<NormalNoise.NoiseParameters> noises,
		long seed,
		Operation<RandomState> original,
		@Local(argsOnly = true) ServerLevel level
	) {
		// The same key selects the DeeperOceans router and the monument setting, so both agree for
		// one level.
		ResourceKey<Level> dimension = level.dimension();
		// Settings, noises and seed reach the original call unchanged. The flag is then set on
		// whatever state applyIn returns, in every dimension, so a dimension where lowering is off
		// stores false.
		RandomState state = DeeperOceans.applyIn(dimension, level.registryAccess(), () -> original.call(settings, noises, seed));
		// RandomStateMixin makes every state a Flag; the class does not declare it, so the cast goes through Object
		((MonumentLowering.Flag) (Object) state).nautec$setLowersMonuments(MonumentLowering.enabledIn(dimension));
		return state;
	}
}
