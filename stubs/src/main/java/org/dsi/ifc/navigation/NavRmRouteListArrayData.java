// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavRmRouteListArrayData (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavRmRouteListArrayData {
	public int rmId;
	public NavRmRouteListData[] routeList;
}
