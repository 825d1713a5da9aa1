// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystem.DistanceValuesRear (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystem;

public class DistanceValuesRear {
	public int distanceLeft;
	public int distanceMiddleLeft;
	public int distanceMiddleRight;
	public int distanceRight;
}
