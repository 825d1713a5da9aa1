// Stand-in for the head unit's DSI data class org.dsi.ifc.wlan.Profile (fields as the Transport classes pack them).
package org.dsi.ifc.wlan;

public class Profile {
	public int Identifier;
	public String Name;
	public String[] Keys;
	public short KeyNumber;
	public boolean SSIDBroadcast;
	public String SSID;
	public int CryptoModel;
	public int AuthenticationModel;
	public boolean Active;
	public int Channel;
}
