// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.MicGainRange (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class MicGainRange {
	public int minimum;
	public int maximum;
}
