// Stand-in for the head unit's DSI data class org.dsi.ifc.dabtuner.EnsembleInfo (fields as the Transport classes pack them).
package org.dsi.ifc.dabtuner;

public class EnsembleInfo {
	public int EnsID;
	public short EnsECC;
	public int AbbreviationMatrix;
	public String ShortName;
	public String FullName;
}
