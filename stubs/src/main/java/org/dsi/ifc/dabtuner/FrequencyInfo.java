// Stand-in for the head unit's DSI data class org.dsi.ifc.dabtuner.FrequencyInfo (fields as the Transport classes pack them).
package org.dsi.ifc.dabtuner;

public class FrequencyInfo {
	public long Frequency;
	public String Label;
}
