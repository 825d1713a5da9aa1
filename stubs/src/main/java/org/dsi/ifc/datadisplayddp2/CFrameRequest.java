// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplayddp2.CFrameRequest (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplayddp2;

public class CFrameRequest {
	public short frameID;
	public short request;
}
