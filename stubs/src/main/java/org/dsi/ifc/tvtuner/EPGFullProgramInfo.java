// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.EPGFullProgramInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class EPGFullProgramInfo {
	public EPGShortProgramInfo shortInfo;
	public int contentGroup;
	public short contentDetail;
	public short parentalRating;
	public int payTVMode;
	public String epgPage1;
	public String epgPage2;
	public String epgPage3;
	public String epgPage4;
}
