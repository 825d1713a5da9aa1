// Stand-in for the head unit's DSI data class org.dsi.ifc.ip.FWException (fields as the Transport classes pack them).
package org.dsi.ifc.ip;

public class FWException {
	public int PF;
	public int Port;
	public int Direction;
}
