package de.evrirel.connector.auth;

import de.evrirel.connector.types.NamespaceDefinitions;
import de.evrirel.osgi.util.JREAbstractionLayer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import nanoxml.XMLElement;

/**
 * Class containing logininformation of a device that want to access the
 * envirement. A logininfo consist of the following: <br>
 * - The version number(byte) of the logininfo <br>
 * - The VIN number that idientyfies the car. <br>
 * - A IMSI (International Mobile Subscriber Identity) number that idientyfies
 * the phone. <br>
 * - A challange
 * 
 * 
 */
public class LoginInfo
{

	byte ver;

	String vin;

	String imsi;

	byte chal[];

	/**
	 * @return Returns the imsi.
	 */
	public String getImsi()
	{
		return imsi;
	}

	/**
	 * @param imsi
	 *                The imsi to set.
	 */
	public void setImsi(String imsi)
	{
		this.imsi = imsi;
	}

	/**
	 * @return Returns the ver.
	 */
	public byte getVersion()
	{
		return ver;
	}

	/**
	 * @param ver
	 *                The ver to set.
	 */
	public void setVersion(byte ver)
	{
		this.ver = ver;
	}

	public String getVin()
	{
		return vin;
	}

	public void setVin(String vin)
	{
		this.vin = vin;
	}

	/**
	 * @return Returns the chal.
	 */
	public byte[] getChallenge()
	{
		return chal;
	}

	/**
	 * @param chal
	 *                The chal to set.
	 */
	public void setChallenge(byte[] chal)
	{
		this.chal = chal;
	}

	public LoginInfo()
	{
		this.ver = 0;
		this.vin = null;
		this.imsi = null;
		this.chal = null;
	}

	public LoginInfo(byte aVersion, String aVIN, String anIMSI)
	{
		this.ver = aVersion;
		this.vin = aVIN;
		this.imsi = anIMSI;
		this.chal = null;
	}

	public LoginInfo(byte aVersion, String aVIN, String anIMSI, byte[] aChallenge)
	{
		this.ver = aVersion;
		this.vin = aVIN;
		this.imsi = anIMSI;
		this.chal = aChallenge;
	}

	/**
	 * For debug
	 */
	public String toString()
	{
		StringBuffer sBuf = new StringBuffer();
		sBuf.append("[" + LoginInfo.class.toString() + " ");
		sBuf.append(", version=" + ver);
		sBuf.append("vin=" + vin);
		sBuf.append(", imsi=" + imsi);
		sBuf.append("]");
		return sBuf.toString();
	}

	/**
	 * The bytes come from toString(), which leaves out the challenge, so two infos that differ
	 * only in the challenge give the same bytes. Any change to toString() changes them too.
	 */
	public byte[] hashedContent()
	{
		return this.toString().getBytes();
	}

	public byte[] hashCode(String pairingCode)
	{
		return hashCode(pairingCode, false);
	}

	/**
	 * SHA-1 over vin, imsi, the challenge if requested, then pairingCode, in that order. A changed
	 * order gives a different 20-byte digest. vin, imsi and pairingCode must be non-null, and chal
	 * too when useChallange is true. Returns null if SHA-1 is unavailable.
	 */
	public byte[] hashCode(String pairingCode, boolean useChallange)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			digest.update(vin.getBytes());
			digest.update(imsi.getBytes());
			if (useChallange) digest.update(chal);
			digest.update(pairingCode.getBytes());
			return digest.digest();
		}
		catch (NoSuchAlgorithmException e)
		{
			return null;
		}
	}

	/**
	 * The root is always named "noname" and carries the class name as its "type". Children follow
	 * in the order challenge, imsi, version, vin.
	 */
	public XMLElement writeExternal(boolean incNSpace, boolean incBLOBData)
	{
		XMLElement xmlR = new XMLElement();
		xmlR.setName("noname");
		String prefix = "";

		if (incNSpace)
		{
			prefix = NamespaceDefinitions.METHODS.getId() + ":";
			xmlR.setAttribute(
					"xmlns:" + NamespaceDefinitions.METHODS.getId(),
					NamespaceDefinitions.METHODS.getNspace());
		}
		else
			xmlR.setAttribute("xmlns", "");

		xmlR.setAttribute("type", this.getClass().getName());

		// From here on the prefix names the AUTH namespace, so the root declares METHODS but its
		// children use AUTH.
		if (incNSpace) prefix = NamespaceDefinitions.AUTH.getId() + ":";

		// The challenge is written only when incBLOBData is set.
		if (incBLOBData)
		{
			XMLElement chall = new XMLElement();
			chall.setName(prefix + "challenge");
			chall.setContent(JREAbstractionLayer.encodeBASE64(chal));
			if (incNSpace) chall.setAttribute("xmlns:"
					+ NamespaceDefinitions.AUTH.getId(),
					NamespaceDefinitions.AUTH.getNspace());
			xmlR.addChild(chall);
		}

		XMLElement imsiEl = new XMLElement();
		if (incNSpace) imsiEl.setAttribute("xmlns:"
				+ NamespaceDefinitions.AUTH.getId(),
				NamespaceDefinitions.AUTH.getNspace());
		imsiEl.setName(prefix + "imsi");
		imsiEl.setContent(imsi);
		xmlR.addChild(imsiEl);

		XMLElement verEl = new XMLElement();
		if (incNSpace) verEl.setAttribute("xmlns:"
				+ NamespaceDefinitions.AUTH.getId(),
				NamespaceDefinitions.AUTH.getNspace());
		verEl.setName(prefix + "version");
		verEl.setContent(String.valueOf(ver));
		xmlR.addChild(verEl);

		XMLElement vinEl = new XMLElement();
		if (incNSpace) vinEl.setAttribute("xmlns:"
				+ NamespaceDefinitions.AUTH.getId(),
				NamespaceDefinitions.AUTH.getNspace());
		vinEl.setName(prefix + "vin");
		vinEl.setContent(vin);
		xmlR.addChild(vinEl);
		return xmlR;
	}

}
