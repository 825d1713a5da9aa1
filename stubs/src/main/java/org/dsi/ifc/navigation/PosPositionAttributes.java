// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.PosPositionAttributes (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class PosPositionAttributes {
	public short Side;
}
