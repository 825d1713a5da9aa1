package de.evrirel.tghu.dsitrace.extension.mmecli;

import java.io.InputStream;

/**
 * Handles the output and error streams of a subprocess.
 */
public interface ExecuteStreamHandler {

	/**
	 * @param is the standard output of the subprocess
	 */
	void setProcessOutputStream(InputStream is);

	/**
	 * @param is the error output of the subprocess
	 */
	void setProcessErrorStream(InputStream is);

	/**
	 * Start handling the streams.
	 */
	void start();

	/**
	 * Wait until the streams are handled.
	 */
	void stop();
}
