package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;

import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Nautec.MODID);

    private NTItems() {
    }
}
