/*
 * Value of the bacteria-obtaining block data map: a strain key and the biome key paired with it.
 */
package com.briveren.nautec.data.maps;

import com.briveren.nautec.api.bacteria.Bacteria;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public record BacteriaObtainValue(ResourceKey<Bacteria> bacteria, ResourceKey<Biome> biome) {
}
