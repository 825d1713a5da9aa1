// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplay.CVersion (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplay;

public class CVersion {
	public int manufacturer;
	public byte productionSWYear;
	public byte productionSWCW;
	public String projectDescription;
	public int country;
	public int variant;
	public int language;
	public byte interfaceMinorVersion;
	public byte interfaceMajorVersion;
	public byte frameVersionNumber;
	public byte bitmapVersionNumber;
	public int colorDepth;
}
