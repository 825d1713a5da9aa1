// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.ViewOption (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class ViewOption {
	public int state;
	public int reason;
}
