package de.evrirel.tghu.dsitrace.extension.mmecli;

/**
 * Maps an MME channel number to the handler its lines go to.
 */
public interface IMessageLineHandlerFactory
{
	/**
	 * Create a handler for the given channel/appender id
	 * @param aChannel MME channel number
	 * @return message line handler for channel
	 */
	IMessageLineHandler createHandler( int aChannel);
	
}
