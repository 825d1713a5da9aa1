package de.evrirel.osgi.util.log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Logs to the QNX system logger through its device <code>/dev/slog</code>. Where there is no such device the
 * constructor fails, and the caller takes another logger.
 */
public class SlogLogger implements ILogger {
	private static final String SLOG_DEVICE = "/dev/slog";
	private static final String[] LEVEL_NAMES = { "", "ERROR", "WARNING", "INFO", "DEBUG" };

	private OutputStream mySlog;
	private int myLogLevel = LOG_WARNING;

	public SlogLogger() throws IOException {
		if (!new File(SLOG_DEVICE).exists()) {
			throw new FileNotFoundException(SLOG_DEVICE);
		}
		mySlog = new FileOutputStream(SLOG_DEVICE);
	}

	public void setLogLevel(int level) {
		myLogLevel = level;
	}

	public void logDebug(String message) {
		log(LOG_DEBUG, message);
	}

	public void logInfo(String message) {
		log(LOG_INFO, message);
	}

	public void logWarning(String message) {
		log(LOG_WARNING, message);
	}

	public void logError(String message) {
		log(LOG_ERROR, message);
	}

	public void logError(String message, Throwable t) {
		log(LOG_ERROR, message + " " + t);
	}

	private synchronized void log(int level, String message) {
		if (level > myLogLevel) {
			return;
		}
		try {
			mySlog.write(("[" + LEVEL_NAMES[level] + "] " + message + "\n").getBytes());
			mySlog.flush();
		} catch (IOException e) {
			// nowhere else to log to
		}
	}
}
