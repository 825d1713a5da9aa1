// Stand-in for the head unit's DSI data class org.dsi.ifc.wlan.Network (fields as the Transport classes pack them).
package org.dsi.ifc.wlan;

public class Network {
	public String MACAccessPoint;
	public int Channel;
	public String SSID;
}
