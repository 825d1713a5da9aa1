// Stand-in for the head unit's DSI data class org.dsi.ifc.swdlselection.SFscDetails (fields as the Transport classes pack them).
package org.dsi.ifc.swdlselection;

public class SFscDetails {
	public int swid;
	public int state;
	public short version;
	public String vin;
	public String date;
}
