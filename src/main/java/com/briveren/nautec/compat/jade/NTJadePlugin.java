package com.briveren.nautec.compat.jade;

import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlock;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirPartBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

// Found by its annotation; the reservoir's fluid is looked up by block, so the part blocks (no block entity) show it too
@WailaPlugin
public class NTJadePlugin implements IWailaPlugin {
    @Override
    public void register(IWailaCommonRegistration registration) {
        // One provider serves the main block and its parts; the client side registers it once
        // below.
        registration.registerFluidStorage(DeepSeaReservoirFluidProvider.INSTANCE, DeepSeaReservoirBlock.class);
        registration.registerFluidStorage(DeepSeaReservoirFluidProvider.INSTANCE, DeepSeaReservoirPartBlock.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerFluidStorageClient(DeepSeaReservoirFluidProvider.INSTANCE);
    }
}
