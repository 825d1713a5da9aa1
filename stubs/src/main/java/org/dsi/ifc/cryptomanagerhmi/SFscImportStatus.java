// Stand-in for the head unit's DSI data class org.dsi.ifc.cryptomanagerhmi.SFscImportStatus (fields as the Transport classes pack them).
package org.dsi.ifc.cryptomanagerhmi;

public class SFscImportStatus {
	public int swid;
	public int state;
	public int additionalInfo;
}
