package com.briveren.nautec.api.bacteria;

import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.registries.NTBacterias;
import com.briveren.nautec.utils.BacteriaHelper;
import com.briveren.nautec.utils.MathUtils;
import com.briveren.nautec.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

// A strain with concrete stat values, as a dish carries it; the stats are sorted by name, so the tooltip keeps one order
public record BacteriaInstance(ResourceKey<Bacteria> bacteria, Map<String, Float> stats) {
    /**
     * Empty is decided by key alone, so any instance with this key counts as empty whatever its
     * stats.
     */
    public static final BacteriaInstance EMPTY = new BacteriaInstance(NTBacterias.EMPTY, Map.of());

    // A strain the registries don't know keeps its id and has no stats
    public static BacteriaInstance withMaxStats(ResourceKey<Bacteria> bacteria, RegistryAccess registries) {
        Bacteria strain = BacteriaHelper.findBacteria(registries, bacteria);
        // The TreeMap copy sorts the stats by name. Stats passed to the constructor directly keep
        // the map's own order.
        return new BacteriaInstance(bacteria, strain == null ? Map.of() : new TreeMap<>(strain.stats().max()));
    }

    public ResourceKey<Bacteria> getBacteria() {
        return bacteria;
    }

    public boolean isEmpty() {
        return bacteria.equals(NTBacterias.EMPTY);
    }

    public List<Component> getTooltip() {
        List<Component> lines = new ArrayList<>();
        lines.add(Utils.registryTranslation(NTRegistries.BACTERIA_KEY, bacteria));
        // Each value is rounded to two places and passed as the argument of its translation.
        stats.forEach((name, value) -> lines.add(Component.translatable("nautec.bacteria.stat." + name, MathUtils.roundToPrecision(value, 2))));
        return lines;
    }
}
