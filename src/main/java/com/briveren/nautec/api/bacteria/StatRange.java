package com.briveren.nautec.api.bacteria;

/**
 * A closed range of numbers, such as a stat's or a colony size's.
 */
public final class StatRange<N extends Number> {
    private final N min;
    private final N max;

    public StatRange(N min, N max) {
        this.min = min;
        this.max = max;
    }

    public N getMin() {
        return min;
    }

    public N getMax() {
        return max;
    }
}
