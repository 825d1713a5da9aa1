// Stand-in for the head unit's DSI data class org.dsi.ifc.sdarstuner.SignalQuality (fields as the Transport classes pack them).
package org.dsi.ifc.sdarstuner;

public class SignalQuality {
	public int CompositeQuality;
	public int SatelliteQuality;
	public int TerrestrialQuality;
}
