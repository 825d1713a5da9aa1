/*
 * Gives the rest of the program a typed API for address-book and car-state exchange, on top of a
 * SOAP transport. The constructor copies credentials, compression and a placeholder pairing code
 * into the transport's live configuration, and starts a login identity with placeholder VIN and
 * IMSI values. Each operation packs its data into a versioned Car2XData with one group and hands
 * it to the transport with the shared login info. The transport logs in on demand, and each reply
 * Result is then unpacked. Setters that change identity reset the transport so the next call logs
 * in again.
 */
package de.evrirel.myaudi.impl.leansoap;

import com.evrirel.car2x.service.data.Car2XData;
import com.evrirel.car2x.service.data.DataField;
import com.evrirel.car2x.service.data.DataGroup;

import de.evrirel.connector.auth.LoginInfo;
import de.evrirel.connector.car.CarState;
import de.evrirel.connector.types.DataElementTypeEnum;
import de.evrirel.connector.types.ErrorCodeConstants;
import de.evrirel.connector.types.Result;
import de.evrirel.connector.util.ElementFactory;
import de.evrirel.myaudi.impl.MyAudiProperties;
import de.evrirel.osgi.util.log.ILogger;

import java.io.IOException;

import org.dsi.ifc.myaudi.PortalADBEntry;

public class LeanSoapClient {
	/**
	 * Sent both as the login info version and as the version of every uploaded Car2XData.
	 */
	private static final byte VERSION = 1;
	/**
	 * Placeholders used until setVIN, setIMSI or setPairingCode supply real values.
	 */
	private final String DEFAULT_VEHICLE_IDENTIFICATION_NUMBER = "NOVIN";
	private final String DEFAULT_IMSI = "NOIMSI";
	private final String DEFAULT_PAIRING_CODE = "NOPIN";
	private LeanSoapTransport myTransport;
	private LoginInfo myLoginInfo;
	private ILogger myLogger;

	/**
	 * The transport is built with null credentials, and its Configuration fields are then
	 * overwritten in place, so these values are what requests actually use.
	 */
	public LeanSoapClient(de.evrirel.osgi.util.log.ILogger myLogger, MyAudiProperties props) {
		this.myLogger = myLogger;
		myTransport = new LeanSoapTransport(myLogger, props, props.getProxyConfig());
		myTransport.getConfig().password = props.getWSPassword();
		myTransport.getConfig().useCompression = props.getUseCompression();
		myTransport.getConfig().user = props.getWSUser();
		myTransport.getConfig().pairingCode = DEFAULT_PAIRING_CODE;
		myLoginInfo = new LoginInfo(VERSION, DEFAULT_VEHICLE_IDENTIFICATION_NUMBER, DEFAULT_IMSI);
	}

	/**
	 * Resetting drops the login flag and cookies, so the new identity is used at the next login.
	 */
	public void setPairingCode(String pairingCode) {
		myTransport.getConfig().pairingCode = pairingCode;
		myTransport.reset();
	}

	public void setVIN(String vin) {
		myLoginInfo.setVin(vin);
		myTransport.reset();
	}

	public void setIMSI(String imsi) {
		myLoginInfo.setImsi(imsi);
		myTransport.reset();
	}

	public LoginInfo getLoginInfo() {
		return myLoginInfo;
	}

	/**
	 * Unlike the setters above, this does not reset the transport, so an existing session keeps
	 * running until reset is called.
	 */
	public void setLoginInfo(LoginInfo myLoginInfo) {
		this.myLoginInfo = myLoginInfo;
	}

	/**
	 * ADDRESS_IMPORT (only new entries) or ADDRESS_ALL picks the request type; both go to the
	 * address endpoint. A null reply, null payload or no group yields an empty array rather than
	 * an exception.
	 */
	public PortalADBEntry[] downloadAddresses(
		long[] knownIDs,
		int expectedNumberOfEntries,
		boolean onlyNewEntries)
		throws IOException, AudiSOAPClientException {

		myLogger.logDebug("LeanSoapClient.downloadAddresses: Downloading address list");

		DataElementTypeEnum dete =
			onlyNewEntries ? DataElementTypeEnum.ADDRESS_IMPORT : DataElementTypeEnum.ADDRESS_ALL;
		Result res = myTransport.getDataElementList(myLoginInfo, dete, knownIDs, expectedNumberOfEntries);

		if (res == null) {
			myLogger.logWarning("LeanSoapClient: received response is null");
			return new PortalADBEntry[0];
		}

		Car2XData parsed = res.getXmlResult();

		if (parsed == null) {
			return new PortalADBEntry[0];
		}

		DataGroup[] wrap = parsed.getGroup();
		if (wrap == null || wrap.length < 1) {
			return new PortalADBEntry[0];
		}
		// Groups beyond the first are ignored.
		if (wrap.length > 1) {
			myLogger.logWarning(
				"LeanSoapClient.downloadAddresses: downloadAddresses - received more than one group, only one group expected");
		}

		return AdbEntryFactory.xmlToAdbEntries(wrap[0], myLogger);
	}

	/**
	 * Returns the server's error code; a missing reply becomes a data-corrupt exception rather
	 * than a code.
	 */
	public int uploadAddresses(PortalADBEntry[] entries) throws IOException, AudiSOAPClientException {
		DataGroup wrap = AdbEntryFactory.adbEntriesToXml(entries, null, myLogger);

		Car2XData element = new Car2XData();
		element.setVersion(VERSION);
		element.setGroup(new DataGroup[] { wrap });

		myLogger.logDebug("LeanSoapClient.uploadAddresses: Uploading address list");
		Result ok = myTransport.addData(myLoginInfo, DataElementTypeEnum.ADDRESS_ALL, element);
		if (ok == null) {
			throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, "no content");
		}

		return (ok.getErrorCode());
	}

	public int removeAddress(long id) throws IOException, AudiSOAPClientException {
		myLogger.logDebug(
			"LeanSoapClient.removeAddress: Removing address entry" + id);

		Result ok = myTransport.removeData(myLoginInfo, DataElementTypeEnum.ADDRESS_ALL, id);
		if (ok == null) {
			throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, "no content");
		}

		return (ok.getErrorCode());
	}

	public String uploadCarState(CarState carState) throws IOException, AudiSOAPClientException {

		DataGroup wrap = ElementFactory.carStateToXml(carState);

		Car2XData element = new Car2XData();
		element.setVersion(VERSION);
		element.setGroup(new DataGroup[] { wrap });

		myLogger.logDebug("LeanSoapClient.uploadCarState: Uploading car state");
		Result ok = myTransport.addData(myLoginInfo, DataElementTypeEnum.CAR_STATUS, element);
		if (ok == null) {
			throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, "no content");
		}

		// Stays empty unless a VEHICLE_STATUS group has a DATASET_IDENTIFIER field; if several
		// match, the last one read wins.
		String uniqueStateId = "";
		DataGroup[] resGroupArray = ok.getXmlResult() != null ? ok.getXmlResult().getGroup() : null;
		for (int i = 0; resGroupArray != null && i < resGroupArray.length; i++) {
			if ("VEHICLE_STATUS".equals(resGroupArray[i].getId())) {
				DataField[] resFieldArray = resGroupArray[i].getField();
				for (int j = 0; j < resFieldArray.length; j++) {
					if ("DATASET_IDENTIFIER".equals(resFieldArray[j].getId())) {
						uniqueStateId = resFieldArray[j].getValue();
					}
				}
			}
		}
		myLogger.logDebug("LeanSoapClient.uploadCarState: Response: " + ok);

		return uniqueStateId;
	}
	
	/**
	 * Calls login directly, which leaves the transport's logged-in flag unchanged, so the next
	 * data call still logs in itself; returns the pairing status.
	 */
	public int connect() throws IOException, AudiSOAPClientException {
		Result res = myTransport.login(myLoginInfo);
		if (res == null) {
			throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, "no content");
		}
		return res.getPairingStatus();
	}

	public String getAuthHash() {
		return myTransport.getAuthHash(myLoginInfo);
	}

	public void reset() {
		myTransport.reset();
	}

	/**
	 * Stopping processing makes every later send in this transport return an empty string at once.
	 */
	public void disconnect() {
		myLogger.logDebug("LeanSoapClient: disconnect() - stopping all pending connections");
		reset();
		myTransport.stopProcessing();
	}
}
