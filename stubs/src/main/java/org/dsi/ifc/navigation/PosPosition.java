// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.PosPosition (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class PosPosition {
	public int longitude;
	public int latitude;
	public int heading;
	public int speed;
	public int reliability;
}
