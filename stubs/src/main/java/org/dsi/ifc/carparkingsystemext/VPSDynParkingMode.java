// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSDynParkingMode (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSDynParkingMode {
	public boolean parkbox;
	public boolean parallelToRoad;
	public boolean offroad;
	public boolean rightSideview;
	public boolean leftSideview;
	public boolean crossing;
	public boolean trailerAssist;
}
