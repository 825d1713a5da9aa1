// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.SeatContent (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class SeatContent {
	public int content1RL;
	public int memoryDetail1RL;
	public int content1RR;
	public int memoryDetail1RR;
}
