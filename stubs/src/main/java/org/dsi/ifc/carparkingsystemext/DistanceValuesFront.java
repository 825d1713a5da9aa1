// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.DistanceValuesFront (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class DistanceValuesFront {
	public int distanceLeft;
	public int distanceMiddleLeft;
	public int distanceMiddleRight;
	public int distanceRight;
}
