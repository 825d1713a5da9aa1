// Stand-in for the head unit's DSI data class org.dsi.ifc.sdarstuner.RadioText (fields as the Transport classes pack them).
package org.dsi.ifc.sdarstuner;

public class RadioText {
	public short StationNumber;
	public String ShortArtistName;
	public String LongArtistName;
	public String ArtistID;
	public String ShortProgramTitle;
	public String LongProgramTitle;
	public String ProgramID;
	public String Composer;
}
