// Stand-in for the head unit's DSI data class org.dsi.ifc.media.ActiveMedia (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class ActiveMedia {
	public long deviceID;
	public long mediaID;
	public int groupID;
}
