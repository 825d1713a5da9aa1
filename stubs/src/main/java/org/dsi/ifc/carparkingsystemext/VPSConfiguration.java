// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSConfiguration (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSConfiguration {
	public VPSSupportedSplitscreens supportedSplitScreens;
	public VPSSupportedViews supportedViews;
	public VPSSupportedRVModes supportedRVModes;
	public VPSSupportedFVModes supportedFVModes;
	public VPSSupportedSVModes supportedSVModes;
	public VPSSupportedBVModes supportedBVModes;
}
