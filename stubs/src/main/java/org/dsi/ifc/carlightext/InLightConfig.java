// Stand-in for the head unit's DSI data class org.dsi.ifc.carlightext.InLightConfig (fields as the Transport classes pack them).
package org.dsi.ifc.carlightext;

public class InLightConfig {
	public boolean stateAuto;
	public boolean statePrivacy;
}
