// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.EPGFullInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class EPGFullInfo {
	public long id;
	public int tvtype;
	public EPGFullProgramInfo NowProgramInfo;
	public EPGFullProgramInfo NextProgramInfo;
}
