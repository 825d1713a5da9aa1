// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.ACTIVE_MEDIA (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class ACTIVE_MEDIA {
	public long deviceID;
	public long mediaID;
}
