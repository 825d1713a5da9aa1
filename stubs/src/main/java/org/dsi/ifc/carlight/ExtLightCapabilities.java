// Stand-in for the head unit's DSI data class org.dsi.ifc.carlight.ExtLightCapabilities (fields as the Transport classes pack them).
package org.dsi.ifc.carlight;

public class ExtLightCapabilities {
	public int comingHome;
	public int leavingHome;
	public int switchOnSensitivity;
	public int fullBeam;
	public int dayLight;
	public int touristLight;
}
