// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.ActivationStateStruct (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class ActivationStateStruct {
	public int telActivationState;
	public int telMode;
	public short telFeat;
	public String telHFPVersion;
}
