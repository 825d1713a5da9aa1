package de.evrirel.connector;

/**
 * class EprList for the parsing of an endpoint reference list
 * 
 * only offers static constants
 * 
 */
public class XmlElements_EprList {

	/*
	 * <root> <EPR_LIST> <EPR_LIST_ENTRY> <URL>...<\URL> <IDENTIFIER>...<\IDENTIFIER> <DESCRIPTION><\DESCRIPTION>
	 * <\EPR_LIST_ENTRY> <EPR_LIST_ENTRY> ...
	 * 
	 * <\EPR_LIST> <\root>
	 */

	public static final String XML_EPR_LIST = "EPR_LIST";
	/**
	 * Child names of each EPR_LIST_ENTRY in the layout sketched above. Each entry carries one URL,
	 * IDENTIFIER and DESCRIPTION.
	 */
	public static final String XML_EPR_LIST_ENTRY = "EPR_LIST_ENTRY";
	public static final String XML_EPR_ENTRY_IDENTIFIER = "IDENTIFIER";
	public static final String XML_EPR_ENTRY_URL = "URL";
	public static final String XML_EPR_ENTRY_DESCRIPTION = "DESCRIPTION";
}
