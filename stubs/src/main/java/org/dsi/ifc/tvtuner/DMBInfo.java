// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.DMBInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class DMBInfo {
	public long pid;
	public int sType;
	public String infoTextDls;
	public short contentProgramType;
	public String countryId;
	public short futureUse1;
	public short futureUse2;
	public short futureUse3;
	public short futureUse4;
	public String eASStream;
}
