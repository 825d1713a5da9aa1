// Stand-in for the head unit's DSI data class org.dsi.ifc.sdarstuner.StationInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sdarstuner;

public class StationInfo {
	public short StationNumber;
	public short SID;
	public String ShortLabel;
	public String FullLabel;
	public int Subsription;
	public short CategoryNumber;
}
