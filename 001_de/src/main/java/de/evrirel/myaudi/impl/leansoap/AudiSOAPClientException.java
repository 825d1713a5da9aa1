/*
 * Checked exception that carries a backend error code and translates it into a DSI error code on
 * request. Several backend codes share one DSI value, and any unlisted code maps to 1000.
 */
package de.evrirel.myaudi.impl.leansoap;

import de.evrirel.connector.types.ErrorCodeConstants;

public class AudiSOAPClientException extends Exception {
	
	/**
	 * Set only by the constructor and package-visible.
	 */
	int backendErrorCode;
	
	/**
	 * Protected, so only this package or subclasses can create it.
	 */
	protected AudiSOAPClientException(int errorCode, String text)
	{
		super(text);
		backendErrorCode = errorCode;
	}
	
	
	
	// maps the backend error code to a DSI error code
	public int getCorrespondingDSIErrorCode()
	{
		int dsiErrorCode;
		// Case labels must be compile-time constants; LOGIN_INVALID and PAIRING_STATUS_INACTIVE
		// both give 1001, and the XML and data-type errors all give 1003.
		switch(backendErrorCode)
		{
			case ErrorCodeConstants.ERROR_CODE_OK:
				dsiErrorCode = 0;
				break;
				
			case ErrorCodeConstants.ERROR_CODE_LOGIN_INVALID:
				dsiErrorCode = 1001;
				break;
				
			case ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT:
				dsiErrorCode = 1003;
				break;
			case ErrorCodeConstants.ERROR_CODE_PAIRING_STATUS_UNPAIRED:
				dsiErrorCode = 1002;
				break;				
			case ErrorCodeConstants.ERROR_CODE_PAIRING_STATUS_INACTIVE:
				dsiErrorCode = 1001;
				break;
				
			case ErrorCodeConstants.ERROR_CODE_ID_NOT_FOUND:
				dsiErrorCode = 1000;
				break;
				
			case ErrorCodeConstants.ERROR_CODE_DATAELEMENTTYPE_INVALID:
				dsiErrorCode = 1003;
				break;
			case ErrorCodeConstants.ERROR_CODE_OUT_OF_MEMORY:
				dsiErrorCode = 1000;
				break;				
				
			case ErrorCodeConstants.ERROR_CODE_XML_REQUIRED_TAG_MISSING:
				dsiErrorCode = 1003;
				break;				
			case ErrorCodeConstants.ERROR_CODE_XML_FORMAT_ERROR:
				dsiErrorCode = 1003;
				break;	
			case ErrorCodeConstants.ERROR_CODE_XML_INVALID_DATATYPE:
				dsiErrorCode = 1003;
				break;
				
			default:
				dsiErrorCode = 1000;
		}	
		
		return dsiErrorCode;
	}

}
