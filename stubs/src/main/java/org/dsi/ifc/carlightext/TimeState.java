// Stand-in for the head unit's DSI data class org.dsi.ifc.carlightext.TimeState (fields as the Transport classes pack them).
package org.dsi.ifc.carlightext;

public class TimeState {
	public int time;
	public boolean state;
}
