// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplayddp2.CVersion (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplayddp2;

public class CVersion {
	public short ident;
	public int manufacturer;
	public String swInfo;
	public CProjectInfo projectInfo;
	public int protocolVersion;
	public int characterVersion;
	public int symbolVersion;
	public int frameVersion;
	public int bitmapVersion;
	public int displayInfo;
	public boolean windowCaching;
	public short numEntriesMenu;
	public short numEntriesSubmenu;
	public short numEntriesPopup;
	public short numLaneGuidanceBoxes;
	public short numFramesIDs;
	public short[] frameIDs;
}
