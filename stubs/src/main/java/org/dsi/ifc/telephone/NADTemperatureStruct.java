// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.NADTemperatureStruct (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class NADTemperatureStruct {
	public short telNADTemperature;
	public int telNADTemperatureLevel;
}
