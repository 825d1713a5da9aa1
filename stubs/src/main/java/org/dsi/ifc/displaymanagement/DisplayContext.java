// Stand-in for the head unit's DSI data class org.dsi.ifc.displaymanagement.DisplayContext (fields as the Transport classes pack them).
package org.dsi.ifc.displaymanagement;

public class DisplayContext {
	public int id;
	public int[] displayableList;
}
