package de.evrirel.osgi.util;

/**
 * Calls whose implementation differs between the device's VM and a desktop JRE.
 */
public class JREAbstractionLayer {
	public static String encodeBASE64(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
