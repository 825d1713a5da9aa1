// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.RouteDestination (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class RouteDestination {
	public Location RouteLocation;
	public RouteOptions routeOptions;
	public int destinationType;
}
