package de.evrirel.connector.types;

import com.evrirel.car2x.service.data.Car2XData;

/**
 * Result is part of the <u>connector-impl</u>. Any Result must implement this
 * interface to get some common access methods.
 *
 */
public interface Result {

	/**
	 * Must be implemented. returns the content-data
	 * 
	 * @return the Car2XData carrier object
	 */
	public Car2XData getXmlResult();

	/**
	 * Must be implemented. returns the pairing status
	 * <ul>
	 * <li>1 - no pairing active</li>
	 * <li>2 - pairing in process</li>
	 * <li>3 - pairing complete</li>
	 * <li>4 - pairing inactive</li>
	 * <li>5 - pairing deleted</li>
	 * </ul>
	 * 
	 * @see PairingStatusConstants
	 * @return the carDatas current PairingStatus.
	 */
	public int getPairingStatus();

	/**
	 * Must be implemented. sets the pairing status
	 * <ul>
	 * <li>1 - no pairing active</li>
	 * <li>2 - pairing in process</li>
	 * <li>3 - pairing complete</li>
	 * <li>4 - pairing inactive</li>
	 * <li>5 - pairing deleted</li>
	 * </ul>
	 * 
	 * @see PairingStatusConstants
	 * @param aStatusCode
	 */
	public void setPairingStatus(int aStatusCode);

	/**
	 * Must be implemented. set the content-data
	 * 
	 * @param aXMLResult
	 *            the content as a Car2XData carrier
	 */
	public void setXmlResult(Car2XData aXMLResult);

	/**
	 * Must be implemented. returns the ErrorCode
	 * <ul>
	 * <li>0 ok</li>
	 * <li>110 temporary invalid login.</li>
	 * <li>120 Connector data corrupted, therefore deleted and pairing is lost</li>
	 * <li>130 carData unpaired on connector
	 * <li>140 carData inactive on connector</li>
	 * <li>210 element with given ID not found on connector</li>
	 * <li>220 No DataElementAdapter found (wrong dataElementType)</li>
	 * <li>230 Not enough RAM space available to create Adapters</li>
	 * <li>310 missing XML tag (e.g. empty data large)</li>
	 * <li>320 unknown or invalid XML tag (e.g. misspelled)
	 * unknown tag not returned</li> <li>330 invalid type in XML field</li>
	 * </ul>
	 * 
	 * @return the errorCode
	 */
	public int getErrorCode();

	/**
	 * Must be implemented. sets the errorCode
	 * <ul>
	 * <li>0 ok</li>
	 * <li>110 temporary invalid login.</li>
	 * <li>120 Connector data corrupted, therefore deleted and pairing is lost</li>
	 * <li>130 carData unpaired on connector</li>
	 * <li>140 carData inactive on connector</li>
	 * <li>210 element with given ID not found on connector</li>
	 * <li>220 No DataElementAdapter found (wrong dataElementType)</li>
	 * <li>230 Not enough RAM space available to create Adapters</li>
	 * <li>310 missing XML tag (e.g. empty data large)</li>
	 * <li>320 unknown or invalid XML tag (e.g. misspelled)
	 * unknown tag not returned</li> <li>330 invalid type in XML field</li>
	 * </ul>
	 * 
	 * @param anErrorCode
	 *            the errorCode
	 */
	public void setErrorCode(int anErrorCode);

	/**
	 * Must be implemented. returns the human readable error description
	 * 
	 * @return the errorDesc
	 */
	public String getErrorDesc();

	/**
	 * Must be implemented. sets the human readable error description
	 * 
	 * @param anErrorDesc
	 *            the errorDesc
	 */
	public void setErrorDesc(String anErrorDesc);

}
