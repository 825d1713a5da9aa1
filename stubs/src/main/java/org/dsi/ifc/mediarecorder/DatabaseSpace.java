// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.DatabaseSpace (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class DatabaseSpace {
	public long size;
	public long sizeAvail;
	public long maxEntries;
	public long numEntries;
	public long sizeSelected;
	public long numEntriesSelected;
}
