package com.briveren.nautec.api.bacteria;

import java.util.Map;

/**
 * Stat set of a strain, reported by name.
 */
public interface BacteriaStats {
    // Every stat at the top of its range, by name; the name is the stat's tooltip key under "nautec.bacteria.stat."
    Map<String, Float> max();
}
