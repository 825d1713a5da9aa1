// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.SeatSpecialPosition (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class SeatSpecialPosition {
	public int seat_1RL;
	public int seat_1RR;
	public int seat_2RL;
	public int seat_2RR;
	public int seat_3RL;
	public int seat_3RR;
}
