package de.evrirel.osgi.util;

/**
 * Conversions of DSI values. DSI positions count in ticks: 2^32 ticks are 360 degrees WGS84.
 */
public class DsiUtil {
	private static final double TICKS_PER_DEGREE = 4294967296.0 / 360.0;

	public static int toTicks(double degrees) {
		return (int) Math.round(degrees * TICKS_PER_DEGREE);
	}

	public static double toWgs(int ticks) {
		return ticks / TICKS_PER_DEGREE;
	}
}
