// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.ListSize (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class ListSize {
	public long listSizeCount;
	public int listSizeFlags;
}
