// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.VicinityDescription (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class VicinityDescription {
	public String dummy;
}
