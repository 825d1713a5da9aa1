// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.AirProfiles (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class AirProfiles {
	public boolean airProfile1;
	public boolean airProfile2;
	public boolean airProfile3;
	public boolean airProfile4;
	public boolean airProfile5;
	public boolean airProfile6;
	public boolean airProfile7;
}
