// Stand-in for the head unit's DSI data class org.dsi.ifc.dabtuner.RadioText (fields as the Transport classes pack them).
package org.dsi.ifc.dabtuner;

public class RadioText {
	public int EnsID;
	public short EnsECC;
	public int SID;
	public int SCIDI;
	public String Text;
}
