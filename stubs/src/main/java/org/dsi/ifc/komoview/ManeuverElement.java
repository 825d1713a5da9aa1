// Stand-in for the head unit's DSI data class org.dsi.ifc.komoview.ManeuverElement (fields as the Transport classes pack them).
package org.dsi.ifc.komoview;

public class ManeuverElement {
	public int element;
	public short direction;
	public short attribute;
}
