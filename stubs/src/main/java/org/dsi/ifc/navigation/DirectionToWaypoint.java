// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.DirectionToWaypoint (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class DirectionToWaypoint {
	public short DirectionRelative;
	public short DirectionAbsolute;
}
