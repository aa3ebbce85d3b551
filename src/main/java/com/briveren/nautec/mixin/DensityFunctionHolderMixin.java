/*
 * Wraps the Holder.value() call inside mapAll of the density function holder so that the holder
 * first passes through DeeperOceans.resolve, which lets a swap active on the current thread
 * redirect vanilla keys to replacement functions.
 */
package com.briveren.nautec.mixin;

import com.briveren.nautec.worldgen.DeeperOceans;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.DensityFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "net.minecraft.world.level.levelgen.DensityFunctions$HolderHolder")
public abstract class DensityFunctionHolderMixin {

	@WrapOperation(method = "mapAll", at = @At(value = "INVOKE", target = "Lnet/minecraft/core/Holder;value()Ljava/lang/Object;"))
	private Object nautec$deeperOceans(Holder<DensityFunction> holder, Operation<Object> original) {
		// resolve returns the same holder when no swap is active or the key has no replacement, so
		// outside applyIn this behaves exactly like the original call.
		return original.call(DeeperOceans.resolve(holder));
	}
}
