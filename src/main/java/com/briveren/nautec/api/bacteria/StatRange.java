/*
 * A stat's lower and upper bound, of any number type.
 */
package com.briveren.nautec.api.bacteria;

public record StatRange<N extends Number>(N min, N max) {
    public N getMin() {
        return min;
    }

    public N getMax() {
        return max;
    }
}
