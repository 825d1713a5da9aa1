// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.EPGShortInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class EPGShortInfo {
	public long id;
	public int tvtype;
	public String stationName;
	public EPGShortProgramInfo NowProgramInfo;
	public EPGShortProgramInfo NextProgramInfo;
}
