// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.DistanceToNextManeuver (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class DistanceToNextManeuver {
	public boolean showDistance;
	public int distance;
	public boolean showBargraph;
	public int bargraph;
}
