// Stand-in for the head unit's DSI data class org.dsi.ifc.swdlselection.SFscStatus (fields as the Transport classes pack them).
package org.dsi.ifc.swdlselection;

public class SFscStatus {
	public int swid;
	public int state;
}
