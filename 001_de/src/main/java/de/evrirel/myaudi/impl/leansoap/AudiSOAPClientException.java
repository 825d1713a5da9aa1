package de.evrirel.myaudi.impl.leansoap;

public class AudiSOAPClientException extends Exception {
	
	int backendErrorCode;
	
	protected AudiSOAPClientException(int errorCode, String text)
	{
		super(text);
		backendErrorCode = errorCode;
	}
	
	
	
	// maps the backend error code to a DSI error code
	public int getCorrespondingDSIErrorCode()
	{
		int dsiErrorCode;
		switch(backendErrorCode)
		{
			case 0:
				dsiErrorCode = 0;
				break;
				
			case 110:
				dsiErrorCode = 1001;
				break;
				
			case 120:
				dsiErrorCode = 1003;
				break;
			case 130:
				dsiErrorCode = 1002;
				break;				
			case 140:
				dsiErrorCode = 1001;
				break;
				
			case 210:
				dsiErrorCode = 1000;
				break;
				
			case 220:
				dsiErrorCode = 1003;
				break;
			case 230:
				dsiErrorCode = 1000;
				break;				
				
			case 310:
				dsiErrorCode = 1003;
				break;				
			case 320:
				dsiErrorCode = 1003;
				break;	
			case 330:
				dsiErrorCode = 1003;
				break;
				
			default:
				dsiErrorCode = 1000;
		}	
		
		return dsiErrorCode;
	}

}
