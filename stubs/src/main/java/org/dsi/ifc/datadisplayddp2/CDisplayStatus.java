// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplayddp2.CDisplayStatus (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplayddp2;

public class CDisplayStatus {
	public int contextID;
	public short reason;
	public short numVisible;
	public CFrameInfo[] frameInfo;
}
