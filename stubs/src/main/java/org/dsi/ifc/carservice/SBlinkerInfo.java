// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SBlinkerInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SBlinkerInfo {
	public boolean blinker_links;
	public boolean blinker_rechts;
}
