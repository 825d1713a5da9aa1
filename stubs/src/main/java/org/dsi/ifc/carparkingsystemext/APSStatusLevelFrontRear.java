// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSStatusLevelFrontRear (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSStatusLevelFrontRear {
	public int left;
	public int leftMiddle;
	public int rightMiddle;
	public int right;
}
