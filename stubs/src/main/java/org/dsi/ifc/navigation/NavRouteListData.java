// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavRouteListData (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavRouteListData {
	public int startDistance;
	public int endDistance;
	public int remainingTravelTime;
	public String streetname;
	public boolean isIpd;
}
