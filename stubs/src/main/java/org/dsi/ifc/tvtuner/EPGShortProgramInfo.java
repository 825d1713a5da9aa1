// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.EPGShortProgramInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class EPGShortProgramInfo {
	public String programInfo;
	public Time startTime;
	public Time endTime;
}
