// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSDistanceValuesRightLeft (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSDistanceValuesRightLeft {
	public short distanceFront;
	public short distanceMiddleFront;
	public short distanceMiddleRear;
	public short distanceRear;
}
