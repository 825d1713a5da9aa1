// Stand-in for the head unit's DSI data class org.dsi.ifc.profilemanager.EntryMeter (fields as the Transport classes pack them).
package org.dsi.ifc.profilemanager;

public class EntryMeter {
	public long profile;
	public long localEntries;
	public long comEntries;
	public long meEntries;
	public long simEntries;
	public long oppEntries;
}
