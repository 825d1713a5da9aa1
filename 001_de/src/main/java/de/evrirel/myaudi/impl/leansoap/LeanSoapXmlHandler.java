/*
 * Builds SOAP request envelopes as strings for the login, add, get, list and remove data calls,
 * and turns SOAP responses back into XML elements or results. Each generator takes a fresh
 * envelope from getEnvelope, looks up its Body with getBody, appends one method element that
 * declares the METHODS namespace prefix, adds its parameter elements and serializes the whole tree
 * with toString. Responses go through parseContent, which throws AudiSOAPClientException on a
 * parse error, a missing or empty Body, or any Fault; otherwise it returns the first child of the
 * first Body element. The login hash reads the pairing code from the transport's config at call
 * time.
 */
package de.evrirel.myaudi.impl.leansoap;

import com.evrirel.car2x.service.data.Car2XData;

import de.evrirel.connector.auth.LoginInfo;
import de.evrirel.connector.types.BaseResult;
import de.evrirel.connector.types.ErrorCodeConstants;
import de.evrirel.connector.types.NamespaceDefinitions;
import de.evrirel.connector.types.Result;
import de.evrirel.osgi.util.JREAbstractionLayer;
import de.evrirel.osgi.util.log.ILogger;

import java.net.URLEncoder;
import java.util.Vector;

import nanoxml.XMLElement;
import nanoxml.XMLParseException;

/**
 * Handles XML
 */
public class LeanSoapXmlHandler {
	String generateAddDataRequest(LoginInfo loginInfo, int type, Car2XData data) {
		// Every method and parameter element name carries the METHODS prefix plus a colon.
		final String methodNS = METHOD_NS.getId() + ":";
		final String request = methodNS + "addDataElement";
		XMLElement envElem = getEnvelope();
		XMLElement body = getBody(envElem);

		XMLElement addDataElement = new XMLElement();
		addDataElement.setName(request);
		// Declaring the prefix on the method element binds it for this element and all its
		// parameter children.
		addDataElement.setAttribute("xmlns:" + METHOD_NS.getId(), METHOD_NS.getNspace());
		body.addChild(addDataElement);

		XMLElement dataElementType = new XMLElement();
		dataElementType.setName(methodNS + "dataElementType");
		// The type goes out as decimal text, so 3 becomes "3".
		dataElementType.setContent("" + type);

		// The data object serializes itself with namespaces included, and the element is renamed
		// so it appears as the prefixed "data" parameter whatever name writeExternal gave it.
		XMLElement dataElem = data.writeExternal(INCLUDE_NS);
		dataElem.setName(methodNS + "data");

		// Children keep insertion order, so dataElementType always precedes data.
		addDataElement.addChild(dataElementType);
		addDataElement.addChild(dataElem);

		return envElem.toString();
	}

	String generateGetDataListRequest(
		LoginInfo loginInfo,
		int dataElementType,
		long[] knownIDs,
		int maxNr) {
		final String methodNS = METHOD_NS.getId() + ":";
		final String request = methodNS + "getDataElementList";
		XMLElement envElem = getEnvelope();
		XMLElement body = getBody(envElem);

		XMLElement getDataElementList = new XMLElement();
		getDataElementList.setName(request);
		getDataElementList.setAttribute("xmlns:" + METHOD_NS.getId(), METHOD_NS.getNspace());
		body.addChild(getDataElementList);

		XMLElement dataElementTypeElem = new XMLElement();
		dataElementTypeElem.setName(methodNS + "dataElementType");
		dataElementTypeElem.setContent("" + dataElementType);

		getDataElementList.addChild(dataElementTypeElem);

		// Each known ID becomes its own repeated knownIDs element in array order, so an empty
		// array adds none.
		if (knownIDs != null) {
			for (int i = 0; i < knownIDs.length; i++) {
				XMLElement knownIDsElem = new XMLElement();
				knownIDsElem.setName(methodNS + "knownIDs");
				knownIDsElem.setContent("" + knownIDs[i]);

				getDataElementList.addChild(knownIDsElem);
			}
		} else {
			// A null array instead sends one knownIDs element holding 0, so null and an empty
			// array give different requests.
			XMLElement knownIDsElem = new XMLElement();
			knownIDsElem.setName(methodNS + "knownIDs");
			knownIDsElem.setContent("" + 0);

			getDataElementList.addChild(knownIDsElem);
		}

		// maxNr is appended last, after every knownIDs element.
		XMLElement maxNrElem = new XMLElement();
		maxNrElem.setName(methodNS + "maxNr");
		maxNrElem.setContent("" + maxNr);
		getDataElementList.addChild(maxNrElem);

		return envElem.toString();
	}

	String generateRemoveDataRequest(
		LoginInfo loginInfo,
		int dataElementType,
		long id) {
		final String methodNS = METHOD_NS.getId() + ":";
		final String request = methodNS + "removeDataElement";
		XMLElement envElem = getEnvelope();
		XMLElement body = getBody(envElem);

		XMLElement removeDataElement = new XMLElement();
		removeDataElement.setName(request);
		removeDataElement.setAttribute("xmlns:" + METHOD_NS.getId(), METHOD_NS.getNspace());
		body.addChild(removeDataElement);

		XMLElement dataElementTypeElem = new XMLElement();
		dataElementTypeElem.setName(methodNS + "dataElementType");
		dataElementTypeElem.setContent("" + dataElementType);

		XMLElement idElem = new XMLElement();
		idElem.setName(methodNS + "id");
		// The long id is written as decimal text, for example 42 becomes "42".
		idElem.setContent("" + id);

		removeDataElement.addChild(dataElementTypeElem);
		removeDataElement.addChild(idElem);

		return envElem.toString();
	}

	String generateGetDataRequest(LoginInfo loginInfo, int dataElementType) {
		final String methodNS = METHOD_NS.getId() + ":";
		final String request = methodNS + "getDataElement";
		XMLElement envElem = getEnvelope();
		XMLElement body = getBody(envElem);

		XMLElement getDataElement = new XMLElement();
		getDataElement.setName(request);
		getDataElement.setAttribute("xmlns:" + METHOD_NS.getId(), METHOD_NS.getNspace());
		body.addChild(getDataElement);

		XMLElement dataElementTypeElem = new XMLElement();
		dataElementTypeElem.setName(methodNS + "dataElementType");
		dataElementTypeElem.setContent("" + dataElementType);
		getDataElement.addChild(dataElementTypeElem);

		return envElem.toString();
	}

	String generateLoginRequest(LoginInfo loginInfo) {
		final String methodNS = METHOD_NS.getId() + ":";
		final String request = methodNS + "login";
		XMLElement envElem = getEnvelope();
		XMLElement body = getBody(envElem);

		XMLElement el = new XMLElement();
		el.setName(request);
		el.setAttribute("xmlns:" + METHOD_NS.getId(), METHOD_NS.getNspace());
		body.addChild(el);

		// The login data is serialized with namespaces and renamed to the prefixed aLogin
		// parameter.
		XMLElement loginElement = loginInfo.writeExternal(INCLUDE_NS, false);
		loginElement.setName(methodNS + "aLogin");
		XMLElement hashElem = new XMLElement();
		// The hash is appended after aLogin as a sibling element.
		final String hash = generateHash(loginInfo);
		hashElem.setName(methodNS + "hash");
		hashElem.setContent(hash);
		el.addChild(loginElement);
		el.addChild(hashElem);

		return envElem.toString();
	}

	/**
	 * Returns the payload element of a SOAP response, or throws with ERROR_CODE_DATA_CORRUPT when
	 * the text fails to parse, has no Body, has an empty Body, has a Body element with no
	 * children, or contains a Fault.
	 */
	XMLElement parseContent(String response) throws AudiSOAPClientException {
		XMLElement xml = new XMLElement();

		try {
			xml.parseString(response);
		} catch (XMLParseException ex) {
			myLogger.logError("LeanSoapXmlHandler: Received incorrect SOAP response - parse exception " + ex.getMessage());
			myLogger.logError("LeanSoapXmlHandler: " + response);
			throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, ex.getMessage());
		}

		// <soapenv:Envelope..>
		// <soapenv:Body><soapenv:Fault>..</soapenv:Fault></soapenv:Body> OR
		// <soapenv:Body><methods:authenticateResponse>..</methods:authenticateResponse></soapenv:Body> OR
		// <soapenv:Body>..</soapenv:Body>
		// </soapenv:Envelope>

		XMLElement body = xml.getChild("soapenv:Body");

		// The Body is looked up by the prefixed name soapenv:Body.
		if (body == null) {
			throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, "no content");
		}

		Vector bodyElems = body.getChildren();

		if (bodyElems == null || bodyElems.size() <= 0) {
			myLogger.logError("LeanSoapXmlHandler: Response does not include SOAP-body!\n" + response);
			throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, "response does not include SOAP-body");
		} else {
			// any fault element in the body wins over regular content
			for (int i = 0; i < bodyElems.size(); i++) {
				XMLElement elem = (XMLElement) bodyElems.get(i);
				String elemName = elem.getName();

				// The name check ignores case, so SOAPENV:FAULT also counts as a fault, while
				// faultcode and faultstring are looked up without a prefix.
				if (elemName != null && elemName.compareToIgnoreCase("soapenv:Fault") == 0) {
					XMLElement faultCodeElem = elem.getChild("faultcode");
					XMLElement faultStringElem = elem.getChild("faultstring");
					String faultCode;

					if (faultCodeElem != null) {
						faultCode = faultCodeElem.getContent();
					} else {
						// Placeholders keep the log line and exception message readable when the
						// server leaves out faultcode or faultstring.
						faultCode = "no fault code specified";
					}

					String faultString;

					if (faultStringElem != null) {
						faultString = faultStringElem.getContent();
					} else {
						faultString = "no fault string specified";
					}

					myLogger.logError(
						"LeanSoapXmlHandler: Received SOAP error ("
							+ faultCode
							+ ", "
							+ faultString
							+ ")");

					// Every fault maps to ERROR_CODE_DATA_CORRUPT, with the message "<faultcode>
					// <faultstring>".
					throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, faultCode + " " + faultString);
				}
			}

			// Only the first Body element counts, and only its first child is returned, so for a
			// Body of <m:loginResponse><return>..</return></m:loginResponse> the result is the
			// return element and any further children are ignored.
			Vector children = ((XMLElement) bodyElems.get(0)).getChildren();

			if (children.size() > 0) {
				return (XMLElement) children.get(0);
			} else {
				throw new AudiSOAPClientException(ErrorCodeConstants.ERROR_CODE_DATA_CORRUPT, "no content");
			}
		}
	}

	/**
	 * Fills a BaseResult from the payload element; parse errors and faults reach the caller as the
	 * exception thrown by parseContent.
	 */
	Result parseResult(String response) throws AudiSOAPClientException {
		XMLElement eretvalElem = parseContent(response);

		if (eretvalElem != null) {
			BaseResult result = new BaseResult();
			result.readExternal(eretvalElem);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * The pairing code is read from the transport's config on every call, and the Base64 text is
	 * then URL-encoded, so any '+', '/' or '=' becomes %2B, %2F or %3D.
	 */
	public String generateHash(LoginInfo loginInfo) {
		String hashStr = JREAbstractionLayer.encodeBASE64(loginInfo.hashCode(myTransport.getConfig().pairingCode));
		return URLEncoder.encode(hashStr);
	}

	/**
	 * The transport is kept only so generateHash can read its config.
	 */
	LeanSoapXmlHandler(ILogger logger, LeanSoapTransport transport) {
		myLogger = logger;
		myTransport = transport;
	}

	/**
	 * A new envelope is built for each request, so requests share no XML state.
	 */
	private XMLElement getEnvelope() {
		XMLElement soapElem = new XMLElement();
		soapElem.setName("soapenv:Envelope");
		soapElem.setAttribute("xmlns:soapenv", "http://schemas.xmlsoap.org/soap/envelope/");

		XMLElement bodyElem = new XMLElement();
		bodyElem.setName("soapenv:Body");
		soapElem.addChild(bodyElem);

		return soapElem;
	}

	/**
	 * Expects an envelope from getEnvelope, which always adds the Body child.
	 */
	private XMLElement getBody(XMLElement envelope) {
		return envelope.getChild("soapenv:Body");
	}

	private static final boolean		   INCLUDE_NS = true;
	private static final NamespaceDefinitions  METHOD_NS = NamespaceDefinitions.METHODS;
	private ILogger					 myLogger;
	private LeanSoapTransport			 myTransport;
}
