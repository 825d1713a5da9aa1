// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplay.CFrameStatus (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplay;

public class CFrameStatus {
	public int visibility;
	public int reason;
}
