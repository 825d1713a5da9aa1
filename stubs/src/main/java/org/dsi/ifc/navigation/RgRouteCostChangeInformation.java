// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.RgRouteCostChangeInformation (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class RgRouteCostChangeInformation {
	public CalculatedRouteListElement OldRoute;
	public CalculatedRouteListElement NewRoute;
	public int TmcMsgId;
	public NavRectangle BoundingRectangle;
}
