// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.RouteOptions (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class RouteOptions {
	public long routeOptions;
	public long routeOptions2;
}
