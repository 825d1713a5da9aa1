// Stand-in for the head unit's DSI data class org.dsi.ifc.carlight.IntLightCapabilities (fields as the Transport classes pack them).
package org.dsi.ifc.carlight;

public class IntLightCapabilities {
	public int cabinLightStandard;
	public int cabinLightHighway;
	public int cabinLightCity;
	public int cabinLightCockpit;
	public int cabinLightFond;
	public int cabinLightAddOn1;
	public int cabinLightAddOn2;
	public int cabinLightOFF;
}
