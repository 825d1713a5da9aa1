// Stand-in for the head unit's DSI data class org.dsi.ifc.carlightext.ViewOption (fields as the Transport classes pack them).
package org.dsi.ifc.carlightext;

public class ViewOption {
	public int state;
	public int reason;
}
