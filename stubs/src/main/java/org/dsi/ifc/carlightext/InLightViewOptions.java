// Stand-in for the head unit's DSI data class org.dsi.ifc.carlightext.InLightViewOptions (fields as the Transport classes pack them).
package org.dsi.ifc.carlightext;

public class InLightViewOptions {
	public ViewOption cabinLightStandard;
	public ViewOption roofLightingFront;
	public ViewOption roofLightingRear;
	public ViewOption baseLightingFront;
	public ViewOption baseLightingRear;
	public ViewOption ambianceLighting;
	public ViewOption speedDependency;
	public ViewOption environmentDependency;
	public ViewOption colour;
	public InLightConfig inLightConfig;
	public ViewOption inLightProfil6;
}
