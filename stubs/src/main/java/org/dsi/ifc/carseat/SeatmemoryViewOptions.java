// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.SeatmemoryViewOptions (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class SeatmemoryViewOptions {
	public ViewOption radiokeyAutomatic;
	public ViewOption coDriverSettingsFromDriver;
	public ViewOption coDriverSettingsFromRear;
	public ViewOption easyEntryFrontLeft;
	public ViewOption easyEntryFrontRight;
	public ViewOption easyEntryRearLeft;
	public ViewOption easyEntryRearRight;
	public SeatmemoryConfig seatmemoryConfig;
	public MassageConfig massageConfig1RL;
	public MassageConfig massageConfig1RR;
	public VisualizationConfig visualizationConfig1RL;
	public VisualizationConfig visualizationConfig1RR;
	public ViewOption normalposition;
	public ViewOption seatSymmetry;
	public ViewOption comfortSideview;
}
