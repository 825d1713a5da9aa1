// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.ViewOption (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class ViewOption {
	public int state;
	public int reason;
}
