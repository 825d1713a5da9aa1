// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplayddp2.CFrameInfo (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplayddp2;

public class CFrameInfo {
	public short frameID;
	public short eventFocus;
	public short offset;
}
