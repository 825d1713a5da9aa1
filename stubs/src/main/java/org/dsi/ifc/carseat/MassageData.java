// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.MassageData (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class MassageData {
	public short program;
	public short intensity;
	public short speed;
}
