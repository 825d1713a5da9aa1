// Stand-in for the head unit's DSI data class org.dsi.ifc.timtuner.TIMMessage (fields as the Transport classes pack them).
package org.dsi.ifc.timtuner;

public class TIMMessage {
	public String name;
	public short messageID;
	public short lengthSeconds;
	public short lengthMinutes;
	public short recordTimeSeconds;
	public short recordTimeMinutes;
	public short recordTimeHour;
	public short recordTimeDay;
	public short recordTimeMonth;
	public int recordTimeYear;
}
