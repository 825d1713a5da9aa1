package de.evrirel.connector.types;

/**
 * <p> Represents a set of all available error code constants.
 *
 */
public class ErrorCodeConstants {

	
	/**
	 * BaseResult starts with this value. The other codes are grouped by hundreds: 1xx for login
	 * and pairing, 2xx for lookups and resources, 3xx for XML input.
	 */
	public static final int ERROR_CODE_OK = 0;

	/**
	 * temporary invalid login.
	 */
	public static final int ERROR_CODE_LOGIN_INVALID = 110;

	/**
	 * internal data corrupted.
	 */
	public static final int ERROR_CODE_DATA_CORRUPT = 120;

	/**
	 * carData unpaired on connector.
	 */
	public static final int ERROR_CODE_PAIRING_STATUS_UNPAIRED = 130;

	/**
	 * carData inactive on connector.
	 */
	public static final int ERROR_CODE_PAIRING_STATUS_INACTIVE = 140;

	/**
	 * element with given ID not found on connector.
	 */
	public static final int ERROR_CODE_ID_NOT_FOUND = 210;
	
	/**
	 * invalid or missing dataElementType.
	 */
	public static final int ERROR_CODE_DATAELEMENTTYPE_INVALID = 220;
	
	/**
	 * Connector runs out of memory.
	 */
	public static final int ERROR_CODE_OUT_OF_MEMORY = 230;

	 /**
	  * missing XML tag (e.g. empty data large)
		 */
	public static final int ERROR_CODE_XML_REQUIRED_TAG_MISSING = 310;

	/**
	 * unknown or invalid XML tag (e.g. misspelled) unknown tag not returned
	 */
	public static final int ERROR_CODE_XML_FORMAT_ERROR = 320;

	 /*
	  * invalid type in XML data *
	 * invalid timestamp
	 * invalid boolean (zero/one)
	 */
	public static final int ERROR_CODE_XML_INVALID_DATATYPE = 330;

}
