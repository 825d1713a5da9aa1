package de.evrirel.connector.types;

import com.evrirel.car2x.service.data.Car2XData;

import java.util.Vector;

import nanoxml.XMLElement;

/**
 * BaseResult is part of the connector framework. BaseResult is a carrier object as base class for all specialized
 * result classes. A BaseResult object holds the error - code and description, also the pairing status.
 *
 */
public class BaseResult implements Result {

	/**
	 * Stays null until set or read, so toString then prints "data= null".
	 */
	Car2XData xmlResult = null;

	/**
	 * Starts at ERROR_CODE_OK, so a result whose code is never set or read reports success.
	 */
	int errorCode = ErrorCodeConstants.ERROR_CODE_OK;

	String errorDesc = null;
	
	
	/**
	 * returns the content-data
	 * 
	 * @return Car2XData
	 */
	public Car2XData getXmlResult() {
		return xmlResult;
	}
	
	/**
	 * set the content-data
	 * 
	 * @param aXMLResult
	 */
	public void setXmlResult(Car2XData aXMLResult){
		this.xmlResult = aXMLResult;
	}

	public String toString() {
		return super.toString() + " errorCode= "+ this.errorCode + " errorDesc= " + this.errorDesc + " pairingStatus= " + this.pairingStatus + " data= " + this.xmlResult;
	}

	/**
	 * return the errorCode. Can be one of:
	 * 
	 * 0	OK. Operation was successful.
	 * 110	Login invalid. This might be temporary.
	 * 120	Connector data is corrupt and is lost unnecessary.
	 * 130	Car is unpaired.
	 * 140	Car is temporarily unpaired.
	 * 210	Requested entity with ID does not exist on connector.
	 * 220	There is no adapter for the DataElementType.
	 * 230	Connector is out of memory
	 * 310	Required XML tag missing.
	 * 320	XML format error.
	 * 330	Invalid data type in XML field.
	 * @return the error code
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * sets the errorCode.
	 * @param anErrorCode
	 */
	public void setErrorCode(int anErrorCode) {
		this.errorCode = anErrorCode;
	}

	/**
	 * get the human readable error-description
	 * 
	 * @return the error description
	 */
	public String getErrorDesc() {
		return errorDesc;
	}

	/**
	 * set the human readable error-description
	 * 
	 * @param anErrorDesc
	 */
	public void setErrorDesc(String anErrorDesc) {
		this.errorDesc = anErrorDesc;
	}

	/**
	 * Fills fields from the direct children of in. Tag names are matched by substring, so any name
	 * that contains the word matches, even with text before it. Other children are skipped, and a
	 * field with no matching child keeps its current value.
	 */
	public void readExternal(XMLElement in) {
		Vector member = in.getChildren();
		for (int i = 0; i < member.size(); i++) {
			XMLElement e = (XMLElement)member.get(i);
			String name = e.getName();
			if (name.indexOf("errorCode") >= 0) {
				// Integer.parseInt throws NumberFormatException on empty or non-numeric content;
				// that ends the loop, and fields read before it stay set.
				this.errorCode = Integer.parseInt(e.getContent());
			} else if (name.indexOf("errorDesc") >= 0) {
				this.errorDesc = e.getContent();
			} else if ((name.indexOf("xmlData") >= 0) || (name.indexOf("xmlResult") >= 0)) {
					// Both tag names fill the same field. Each match replaces any earlier data
					// with a fresh Car2XData.
					this.xmlResult = new Car2XData();
					this.xmlResult.readExternal(e);
				}	else if (name.indexOf("pairingStatus") >= 0) {
					this.pairingStatus = Integer.parseInt(e.getContent());
				}
			}
	}

	/**
	 * Starts at 0, which PairingStatusConstants describes as "pairing status unknown".
	 */
	private int pairingStatus;

	/**
	 * The pairing status can be one of:
 	 * 1 - no pairing active
 	 * 2 - pairing in process
 	 * 3 - pairing complete
 	 * 4 - pairing inactive
	 * 5 - pairing deleted
	 * 
	 * @return pairing status
	 * 
	 * @see PairingStatusConstants
	 */
	public int getPairingStatus() {
		return pairingStatus;
	}
	
	/**
	 * sets the pairing status
	 * 
	 * @param aStatusCode
	 * 
	 * @see PairingStatusConstants
	 */
	public void setPairingStatus(int aStatusCode) {
		this.pairingStatus = aStatusCode;
	}
}
