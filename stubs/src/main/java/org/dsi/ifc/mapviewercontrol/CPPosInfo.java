// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.CPPosInfo (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class CPPosInfo {
	public int eInfoType;
	public long ObjectId;
	public org.dsi.ifc.navigation.Location tLocation;
	public CPRect displayPosition;
	public String infoTxt;
	public String URL;
}
