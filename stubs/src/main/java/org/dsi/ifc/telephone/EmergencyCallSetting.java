// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.EmergencyCallSetting (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class EmergencyCallSetting {
	public boolean value;
	public boolean changeable;
}
