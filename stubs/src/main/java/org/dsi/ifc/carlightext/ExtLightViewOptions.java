// Stand-in for the head unit's DSI data class org.dsi.ifc.carlightext.ExtLightViewOptions (fields as the Transport classes pack them).
package org.dsi.ifc.carlightext;

public class ExtLightViewOptions {
	public ViewOption comingHome;
	public ViewOption leavingHome;
	public ViewOption switchOnSensitivity;
	public ViewOption dayLight;
	public ViewOption touristLight;
	public ViewOption adaptiveLightSystem;
	public ViewOption headlightAssistant;
	public ViewOption glidingLightSystem;
	public ExtLightConfig extLightConfig;
	public ViewOption maskedHighBeam;
}
