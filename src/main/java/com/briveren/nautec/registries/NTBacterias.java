package com.briveren.nautec.registries;

import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;

import net.minecraft.resources.ResourceKey;

/**
 * Keys only. A key can be missing from the registries, in which case BacteriaHelper.findBacteria
 * gives null.
 */
public final class NTBacterias {
    // The strain of an empty instance; data packs may also list it, it is skipped wherever strains are shown
    public static final ResourceKey<Bacteria> EMPTY = ResourceKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl("empty"));

    private NTBacterias() {
    }
}
