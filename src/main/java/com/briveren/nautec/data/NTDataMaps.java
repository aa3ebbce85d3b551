package com.briveren.nautec.data;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.data.maps.BacteriaObtainValue;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

public final class NTDataMaps {
    // The strain a grafting tool takes from a block, and the biome it must be in
    public static final DataMapType<Block, BacteriaObtainValue> BACTERIA_OBTAINING =
            DataMapType.builder(Nautec.rl("bacteria_obtaining"), Registries.BLOCK).build();

    private NTDataMaps() {
    }

    /**
     * Until it is registered here, the map type is unknown and its data-pack entries for blocks
     * are not loaded.
     */
    public static void registerDataMapTypes(RegisterDataMapTypesEvent event) {
        event.register(BACTERIA_OBTAINING);
    }
}
