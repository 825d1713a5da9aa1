// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewergooglectrl.CPLayerProperty (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewergooglectrl;

public class CPLayerProperty {
	public String mIconFilename;
	public String mText;
	public int mUId;
	public int mParent;
	public int mTypr;
}
