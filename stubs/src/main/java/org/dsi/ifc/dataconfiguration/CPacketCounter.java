// Stand-in for the head unit's DSI data class org.dsi.ifc.dataconfiguration.CPacketCounter (fields as the Transport classes pack them).
package org.dsi.ifc.dataconfiguration;

public class CPacketCounter {
	public long RxPackets;
	public long RxBytes;
	public long TxPackets;
	public long TxBytes;
	public long ConnectionDuration;
}
