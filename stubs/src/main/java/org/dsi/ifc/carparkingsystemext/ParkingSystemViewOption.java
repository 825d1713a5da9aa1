// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.ParkingSystemViewOption (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class ParkingSystemViewOption {
	public ViewOption parkingSystemFront;
	public ViewOption parkingSystemRear;
	public ViewOption opticalParkingSystem;
	public ViewOption rearviewCamera;
	public ViewOption aPSMute;
	public ViewOption entertainmentVolume;
	public ViewOption systemOnOff;
	public ViewOption vPSExist;
	public ViewOption vPSDefaultModeRV;
	public ViewOption vPSDefaultModeFV;
	public ViewOption vPSDefaultModeSV;
	public ViewOption vPSDefaultModeBV;
	public ViewOption vPSDynParkingMode;
	public ViewOption vPSOPSOverlay;
	public ViewOption vPSDefaultView;
	public ViewOption aPSOPSAutoActivation;
	public ViewOption aPSVolumeFront;
	public ViewOption aPSFrequenceFront;
	public ViewOption aPSVolumeRear;
	public ViewOption aPSFrequenceRear;
	public ViewOption aPSVolumeRight;
	public ViewOption aPSFrequenceRight;
	public ViewOption aPSVolumeLeft;
	public ViewOption aPSFrequenceLeft;
	public ViewOption aPSFlankGuard;
	public ViewOption aPSDefaultParkingMode;
	public ViewOption aPSSoundReproduction;
	public ViewOption videoColor;
	public ViewOption videoBrightness;
	public ViewOption videoContrast;
	public ViewOption videoFollowUpTime;
	public ViewOption rVCParkingMode;
	public ViewOption vPSSystemOnOff;
}
