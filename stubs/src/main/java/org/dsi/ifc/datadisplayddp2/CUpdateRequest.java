// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplayddp2.CUpdateRequest (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplayddp2;

public class CUpdateRequest {
	public short numFrames;
	public CFrameUpdate[] frameUpdate;
}
