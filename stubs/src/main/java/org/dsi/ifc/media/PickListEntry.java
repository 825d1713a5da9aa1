// Stand-in for the head unit's DSI data class org.dsi.ifc.media.PickListEntry (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class PickListEntry {
	public long entryID;
	public String name;
	public String additionalInfo;
	public int additionalInfoEntryFlags;
}
