// Stand-in for the head unit's DSI data class org.dsi.ifc.cryptomanagerhmi.SFscDetails (fields as the Transport classes pack them).
package org.dsi.ifc.cryptomanagerhmi;

public class SFscDetails {
	public int swid;
	public int state;
	public short version;
	public String vinAttribute;
	public String date;
}
