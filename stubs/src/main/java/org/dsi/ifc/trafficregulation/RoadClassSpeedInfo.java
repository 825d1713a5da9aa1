// Stand-in for the head unit's DSI data class org.dsi.ifc.trafficregulation.RoadClassSpeedInfo (fields as the Transport classes pack them).
package org.dsi.ifc.trafficregulation;

public class RoadClassSpeedInfo {
	public int roadClassIconReference;
	public int speedIconReference;
}
