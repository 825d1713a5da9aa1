// Stand-in for the head unit's DSI data class org.dsi.ifc.timtuner.TIMTimer (fields as the Transport classes pack them).
package org.dsi.ifc.timtuner;

public class TIMTimer {
	public short timerID;
	public short timerMinutes;
	public short timerHour;
	public boolean timerActive;
}
