// Stand-in for the head unit's DSI data class org.dsi.ifc.media.PlaybackMode (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class PlaybackMode {
	public int modeID;
	public int scope;
	public int modeFlag;
	public int extraTag;
}
