// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.CharismaConfiguration (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class CharismaConfiguration {
	public boolean automaticGear;
	public boolean dynamicSteering;
	public CharismaProfiles configProfile;
	public CharismaIndividualSettings configIndividualSetting;
}
