package de.evrirel.tghu.dsitrace.extension.mmecli;

import java.io.IOException;

/**
 * Receives lines with the LF removed; handleFlush follows any trailing partial line.
 */
public interface IMessageLineHandler
{
	/**
	 * Handle a single MME message line
	 * @param aLine one message line
	 */
	void handleMessageLine( String aLine);

	/**
	 * Flush messages over transport 
	 * 
	 * @throws IOException
	 */
	void handleFlush() throws IOException;
	
}
