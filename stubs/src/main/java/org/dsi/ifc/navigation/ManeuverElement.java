// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.ManeuverElement (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class ManeuverElement {
	public int element;
	public short direction;
	public short attribute;
}
