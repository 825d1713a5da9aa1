// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewer.CPPosInfo (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewer;

public class CPPosInfo {
	public int eInfoType;
	public long ObjectId;
	public org.dsi.ifc.navigation.Location tLocation;
	public CPRect displayPosition;
	public String infoTxt;
}
