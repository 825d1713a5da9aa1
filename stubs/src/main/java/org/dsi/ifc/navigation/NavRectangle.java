// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavRectangle (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavRectangle {
	public int x_left;
	public int x_right;
	public int y_bottom;
	public int y_up;
}
