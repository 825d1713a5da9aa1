// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.RRListElement (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class RRListElement {
	public long id;
	public long flag;
	public String title;
}
