// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.DistanceValuesRear (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class DistanceValuesRear {
	public int distanceLeft;
	public int distanceMiddleLeft;
	public int distanceMiddleRight;
	public int distanceRight;
}
