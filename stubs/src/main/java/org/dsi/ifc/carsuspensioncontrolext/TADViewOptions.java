// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.TADViewOptions (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class TADViewOptions {
	public ViewOption maxMinAnglesReset;
	public ViewOption display;
}
