/*
 * Stats of a strain whose only range is its production rate.
 */
package com.briveren.nautec.content.bacteria;

import com.briveren.nautec.api.bacteria.BacteriaStats;
import com.briveren.nautec.api.bacteria.StatRange;

import java.util.Map;

// The stat ranges of a plain strain.
public record SimpleBacteriaStats(StatRange<Float> productionRate) implements BacteriaStats {
    @Override
    public Map<String, Float> max() {
        // Holds one entry, production_rate, with the range's upper bound; Map.of makes it
        // unmodifiable.
        return Map.of("production_rate", productionRate.getMax());
    }
}
