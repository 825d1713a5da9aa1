// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.FormatStatus (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class FormatStatus {
	public long deviceID;
	public long mediaID;
	public int formatStatus;
}
