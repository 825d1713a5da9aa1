// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SBrightness (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SBrightness {
	public short clamp_58S;
	public short clamp_58D;
}
