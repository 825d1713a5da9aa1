// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSSupportedSplitscreens (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSSupportedSplitscreens {
	public boolean parkbox;
	public boolean parallelToRoad;
	public boolean offroad;
	public boolean crossing;
	public boolean trailerAssist;
	public boolean sideview;
}
