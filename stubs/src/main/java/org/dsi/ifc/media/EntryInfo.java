// Stand-in for the head unit's DSI data class org.dsi.ifc.media.EntryInfo (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class EntryInfo {
	public long entryID;
	public String filename;
	public int contentType;
	public String title;
	public long trackNo;
	public long numTracks;
	public String album;
	public String artist;
	public String genre;
	public String year;
	public String comments;
	public long playtime;
	public long avgBitrate;
	public long samplingrate;
	public int rating;
	public int flags;
}
