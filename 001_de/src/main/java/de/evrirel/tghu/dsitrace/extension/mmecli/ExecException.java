package de.evrirel.tghu.dsitrace.extension.mmecli;

/**
 * A subprocess could not be run.
 */
public class ExecException extends Exception {

	public ExecException(String message, Throwable cause) {
		super(message, cause);
	}
}
