// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavRmRouteListData (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavRmRouteListData {
	public long routeId;
	public String name;
}
