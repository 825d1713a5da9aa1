// Stand-in for the head unit's DSI data class org.dsi.ifc.media.Playposition (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class Playposition {
	public long entryID;
	public int timePosition;
	public int totalPlayTime;
}
