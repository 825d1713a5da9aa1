// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplayddp2.CDisplayRequest (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplayddp2;

public class CDisplayRequest {
	public short numFrames;
	public CFrameRequest[] frameRequest;
}
