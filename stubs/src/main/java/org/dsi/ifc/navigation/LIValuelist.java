// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.LIValuelist (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class LIValuelist {
	public LIValuelistelement[] list;
	public boolean hasNextPage;
	public boolean hasPrevPage;
}
