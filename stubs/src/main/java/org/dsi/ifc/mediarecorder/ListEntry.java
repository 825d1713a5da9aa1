// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.ListEntry (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class ListEntry {
	public long entryID;
	public String filename;
	public String title;
	public int contentType;
	public int secLength;
	public int flags;
}
