package de.evrirel.osgi.util.connect;

import de.evrirel.osgi.util.log.ILogger;

/**
 * The name resolver of the device.
 */
public class Resolver {
	/**
	 * QNX res_init: re-read the resolver configuration. The JVM's resolver reads it by itself, so this only logs.
	 */
	public static void res_init(ILogger logger) {
		logger.logInfo("Resolver: res_init - resolver configuration is read by the JVM");
	}
}
