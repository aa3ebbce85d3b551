package com.briveren.nautec.utils;

public final class MathUtils {

	private MathUtils() {
	}

	// Rounds half up to digits decimal places.
	public static float roundToPrecision(float value, int digits) {
		double scale = Math.pow(10, digits);
		// Math.round takes the double product; Example: 3.14159f with digits 2 scales to 314.159,
		// rounds to 314, returns 3.14.
		return (float) (Math.round(value * scale) / scale);
	}
}
