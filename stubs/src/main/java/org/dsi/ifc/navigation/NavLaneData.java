// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavLaneData (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavLaneData {
	public short laneType;
	public byte direction1;
	public boolean multiDirection1;
	public byte direction2;
	public boolean multiDirection2;
	public byte direction3;
	public boolean multiDirection3;
	public byte direction4;
	public boolean multiDirection4;
	public byte direction5;
	public boolean multiDirection5;
	public byte direction6;
	public boolean multiDirection6;
	public short recommendation;
	public short laneshape;
}
