package de.evrirel.osgi.util.log;

/**
 * Logger of a bundle. The levels are those of the OSGi LogService: a message is logged when its level is not above
 * the log level set.
 */
public interface ILogger {
	int LOG_ERROR = 1;
	int LOG_WARNING = 2;
	int LOG_INFO = 3;
	int LOG_DEBUG = 4;

	void setLogLevel(int level);

	void logDebug(String message);

	void logInfo(String message);

	void logWarning(String message);

	void logError(String message);

	void logError(String message, Throwable t);
}
