// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.EWSTime (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class EWSTime {
	public short Hour;
	public short Minute;
	public short Second;
}
