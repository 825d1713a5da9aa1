// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.LDListElement (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class LDListElement {
	public long id;
	public long flag;
	public String title;
}
