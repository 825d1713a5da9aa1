// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSStatusLevelRightLeft (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSStatusLevelRightLeft {
	public int front;
	public int frontMiddle;
	public int rearMiddle;
	public int rear;
}
