// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.Route (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class Route {
	public RouteDestination[] routelist;
	public String routename;
	public long routeID;
	public long indexOfCurrentDestination;
}
