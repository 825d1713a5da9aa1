// Stand-in for the head unit's DSI data class org.dsi.ifc.wlan.Node (fields as the Transport classes pack them).
package org.dsi.ifc.wlan;

public class Node {
	public String MacAddress;
}
