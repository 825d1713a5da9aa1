// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystem.DistanceValuesFront (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystem;

public class DistanceValuesFront {
	public int distanceLeft;
	public int distanceMiddleLeft;
	public int distanceMiddleRight;
	public int distanceRight;
}
