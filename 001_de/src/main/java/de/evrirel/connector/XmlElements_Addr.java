package de.evrirel.connector;

/**
 * Use this class to get XML element names which are defined and use for the address management.
 */
public class XmlElements_Addr {

	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list
	 */
	public static final String XML_ADDRESS_LIST = "ADDRESS_LIST";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address removed
	 */
	public static final String XML_ADDRESS_REMOVED = "ADDRESS_REMOVED";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list entry
	 */
	public static final String XML_ADDRESS_LIST_ENTRY = "ADDRESS_LIST_ENTRY";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list entry ID
	 */
	public static final String XML_ALE_ENTRY_ID = "ENTRY_ID";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list entry type
	 */
	public static final String XML_ALE_ENTRY_TYPE = "ENTRY_TYPE";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * General description of an address
	 */
	public static final String XML_ALE_GENERAL_DESC = "GENERAL_DESC";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list entry preferred number
	 */
	public static final String XML_ALE_PREF_NUMBER = "PREF_NUMBER";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list entry voice tag
	 */
	public static final String XML_ALE_VOICE_TAG_ID = "VOICE_TAG_ID";

	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list entry phone data
	 */
	public static final String XML_PHONE_DATA = "PHONE_DATA";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Phone number
	 */
	public static final String XML_PHONE_NUMBER = "PHONE_NUMBER";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Phone type
	 */
	public static final String XML_PHONE_TYPE = "PHONE_TYPE";

	/**
	 * XML element ID: {@value}
	 * <p>
	 * Personal data of a contact
	 */
	public static final String XML_PERS_DATA = "PERS_DATA";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * First name
	 */
	public static final String XML_PERS_FIRSTNAME = "FIRSTNAME";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * First name support
	 */
	public static final String XML_PERS_FIRSTNAME_SND = "FIRSTNAME_SND";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Last name
	 */
	public static final String XML_PERS_LASTNAME = "LASTNAME";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Last name support
	 */
	public static final String XML_PERS_LASTNAME_SND = "LASTNAME_SND";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Additional information
	 */
	public static final String XML_PERS_MUINTERNAL = "UNSTRUCTURED";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Organization name
	 */
	public static final String XML_PERS_ORGANAME = "ORGANAME";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Personal position in the organization
	 */
	public static final String XML_PERS_POSITION = "POSITION";

	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address list entry navigation data
	 */
	public static final String XML_NAV_DATA = "NAV_DATA";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Latitude
	 */
	public static final String XML_NAV_GEOPOS_LAT = "GEOPOS_LAT";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Longitude
	 */
	public static final String XML_NAV_GEOPOS_LON = "GEOPOS_LON";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Locality
	 */
	public static final String XML_NAV_LOCALITY = "LOCALITY";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Additional info in an unstructured way
	 * <p>
	 * - e.g. street number "red 2nd house from left"
	 */
	public static final String XML_NAV_MUINTERNAL = "UNSTRUCTURED";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Type
	 */
	public static final String XML_NAV_TYPE = "TYPE";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Street
	 */
	public static final String XML_NAV_STREET = "STREET";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Version
	 */
	public static final String XML_NAV_VERSION = "VERSION";

	/**
	 * XML element ID: {@value}
	 * <p>
	 * Messaging data for an address list entry
	 */
	public static final String XML_MSG_DATA = "MSG_DATA";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Email address
	 */
	public static final String XML_MSG_EMAIL = "EMAIL";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Type of the message data entry
	 */
	public static final String XML_MSG_TYPE = "TYPE";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * URL
	 */
	public static final String XML_MSG_URL = "URL";

	/**
	 * XML element ID: {@value}
	 * <p>
	 * Address data to an address list entry
	 */
	public static final String XML_ADDR_DATA = "ADDR_DATA";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Type of the address data entry
	 */
	public static final String XML_ADDR_TYPE = "TYPE";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Country
	 */
	public static final String XML_ADDR_COUNTRY = "COUNTRY";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Locality
	 */
	public static final String XML_ADDR_LOCALITY = "LOCALITY";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Additional info in an unstructured way
	 * <p>
	 * - e.g. street number "red 2nd house from left"
	 */
	public static final String XML_ADDR_MUINTERNAL = "UNSTRUCTURED";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Postal code
	 */
	public static final String XML_ADDR_POSTAL = "POSTAL";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * PO box
	 */
	public static final String XML_ADDR_POBOX = "POBOX";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Region
	 */
	public static final String XML_ADDR_REGION = "REGION";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Street
	 */
	public static final String XML_ADDR_STREET = "STREET";
	/**
	 * XML element ID: {@value}
	 * <p>
	 * Unstructured address data
	 */
	public static final String XML_ADDR_UNSTRUCTURED = "UNSTRUCTURED";
}
