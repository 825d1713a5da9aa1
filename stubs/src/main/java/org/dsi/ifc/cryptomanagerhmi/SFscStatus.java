// Stand-in for the head unit's DSI data class org.dsi.ifc.cryptomanagerhmi.SFscStatus (fields as the Transport classes pack them).
package org.dsi.ifc.cryptomanagerhmi;

public class SFscStatus {
	public int swid;
	public int state;
}
