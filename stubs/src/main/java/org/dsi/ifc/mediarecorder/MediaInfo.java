// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.MediaInfo (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class MediaInfo {
	public long deviceID;
	public long mediaID;
	public int mediaType;
	public String uniqueMediaID;
	public String name;
	public int flags;
}
