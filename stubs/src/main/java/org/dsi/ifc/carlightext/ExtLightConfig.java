// Stand-in for the head unit's DSI data class org.dsi.ifc.carlightext.ExtLightConfig (fields as the Transport classes pack them).
package org.dsi.ifc.carlightext;

public class ExtLightConfig {
	public int traffic;
}
