/*
 * Sends messages at or below the set level to the LogService registered in the bundle's framework,
 * looking it up on each call. When no service is registered or the context is no longer valid, it
 * prints them to standard output.
 */
package de.evrirel.osgi.util.log;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogService;

/**
 * Logs to the framework's LogService; prints to standard output while there is none.
 */
public class FrameworkLogger implements ILogger {
	private static final String[] LEVEL_NAMES = { "", "ERROR", "WARNING", "INFO", "DEBUG" };

	private BundleContext myContext;
	/**
	 * By default only errors and warnings are logged.
	 */
	private int myLogLevel = LOG_WARNING;

	public FrameworkLogger(BundleContext context) {
		myContext = context;
	}

	public void setLogLevel(int level) {
		myLogLevel = level;
	}

	public void logDebug(String message) {
		log(LOG_DEBUG, message, null);
	}

	public void logInfo(String message) {
		log(LOG_INFO, message, null);
	}

	public void logWarning(String message) {
		log(LOG_WARNING, message, null);
	}

	public void logError(String message) {
		log(LOG_ERROR, message, null);
	}

	public void logError(String message, Throwable t) {
		log(LOG_ERROR, message, t);
	}

	private void log(int level, String message, Throwable t) {
		if (level > myLogLevel) {
			return;
		}
		try {
			// The service is fetched and released for each message, so a LogService registered or
			// removed later is picked up.
			ServiceReference ref = myContext.getServiceReference(LogService.class.getName());
			if (ref != null) {
				((LogService) myContext.getService(ref)).log(level, message, t);
				myContext.ungetService(ref);
				return;
			}
		} catch (IllegalStateException e) {
			// the bundle is stopped: print
		}
		System.out.println("[" + LEVEL_NAMES[level] + "] " + message);
		if (t != null) {
			t.printStackTrace(System.out);
		}
	}
}
