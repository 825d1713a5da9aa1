// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.Time (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class Time {
	public short Hour;
	public short Minute;
}
