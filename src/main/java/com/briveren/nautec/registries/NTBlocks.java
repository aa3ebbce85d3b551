package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;

import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Nautec.MODID);

    private NTBlocks() {
    }
}
