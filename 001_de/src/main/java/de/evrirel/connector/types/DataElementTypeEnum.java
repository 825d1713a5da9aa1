/*
 * Fixed set of data element types, each pairing a name with a numeric id. The private constructor
 * keeps the set closed to the constants declared here, so instances can be compared by reference.
 */
package de.evrirel.connector.types;

/**
 * this is for internal use only!
 * Type-safe Enumeration
 * 
 */
public class DataElementTypeEnum {


	/**
	 * Ids are spaced by tens: the two address types share the block with 11 and 12, and the other
	 * types each take their own block at 1, 21, 31, 41, 51 and 61.
	 */
	public static final DataElementTypeEnum EPR_LIST = new DataElementTypeEnum("EPR_LIST", 1);
	public static final DataElementTypeEnum ADDRESS_IMPORT = new DataElementTypeEnum("ADDRESS_IMPORT", 11);
	public static final DataElementTypeEnum ADDRESS_ALL = new DataElementTypeEnum("ADDRESS_ALL", 12);
	public static final DataElementTypeEnum CAR_STATUS = new DataElementTypeEnum("CAR_STATUS", 21);
	
	public static final DataElementTypeEnum AUDIO_FAV = new DataElementTypeEnum("AUDIO_FAV", 31);
	public static final DataElementTypeEnum URL_FAV = new DataElementTypeEnum("URL_FAV", 41);
	public static final DataElementTypeEnum POSITION_TRACE = new DataElementTypeEnum("POSITION_TRACE", 51);
	public static final DataElementTypeEnum MULTIPLE = new DataElementTypeEnum("MULTIPLE", 61);
	
	private String myName;
	private int myId;
	
	private DataElementTypeEnum(String aName, int aId) {
		myName = aName;
		myId   = aId;
	}
	
	public int getId(){
		return myId;
	}
	
	public String getName(){
		return myName;
	}
	
	/**
	 * Renders name and id in brackets, e.g. CAR_STATUS gives "[CAR_STATUS 21]".
	 */
	public String toString(){
		return "[" + myName + " " + myId + "]";
	}
}
