// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.RSERestSeatSpeedDisclaimer (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class RSERestSeatSpeedDisclaimer {
	public boolean disclaimerRightDisplay;
	public boolean disclaimerLeftDisplay;
}
