package com.briveren.nautec.content.reservoir;

import java.util.Locale;

public final class ReservoirText {
    /**
     * One unit per factor of 1000, from 10^3 to 10^18, which covers the whole long range.
     */
    private static final String[] UNITS = {"k", "M", "G", "T", "P", "E"};

    private ReservoirText() {
    }

    // Large amounts with one decimal and a metric unit: 1,250,000 reads 1.3M
    public static String compact(long value) {
        if (Math.abs(value) < 1000) return Long.toString(value);
        // The loop always runs at least once because abs is 1000 or more here, so unit ends at 0
        // or above. 999,950 gives 999.95, which moves on to 1.0M.
        int unit = -1;
        double scaled = value;
        // 999.95 and up would print as 1000.0, so it moves to the next unit
        while (Math.abs(scaled) >= 999.95 && unit < UNITS.length - 1) {
            scaled /= 1000;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", scaled, UNITS[unit]);
    }
}
