// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VideoInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VideoInfo {
	public boolean trailerHitched;
	public boolean trunkOpen;
	public boolean speedToHigh;
	public boolean calibration;
	public boolean guidelinesLeftSide;
	public boolean guidelinesRideSide;
	public boolean extMirrorFolded;
}
