// Stand-in for the head unit's DSI data class org.dsi.ifc.dataconfiguration.CSimProfile (fields as the Transport classes pack them).
package org.dsi.ifc.dataconfiguration;

public class CSimProfile {
	public String IMSI;
	public CPacketCounter PSCurrentSession;
	public CPacketCounter PSDaily;
	public CPacketCounter PSFromLastReset;
	public CPacketCounter PSTotal;
	public long LastResetTimeStamp;
}
