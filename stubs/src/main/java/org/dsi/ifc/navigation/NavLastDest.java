// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavLastDest (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavLastDest {
	public String title;
	public Location location;
}
