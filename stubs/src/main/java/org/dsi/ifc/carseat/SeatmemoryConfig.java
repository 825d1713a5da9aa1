// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.SeatmemoryConfig (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class SeatmemoryConfig {
	public boolean seatmemory1RL;
	public boolean seatmemory1RR;
	public boolean seatmemory2RL;
	public boolean seatmemory2RR;
	public boolean driversideLeft;
	public boolean comfortview;
	public boolean normalPosition;
	public boolean seatsymmetry;
}
