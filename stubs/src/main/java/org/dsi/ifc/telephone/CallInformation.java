// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.CallInformation (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class CallInformation {
	public short telCallID;
	public int telCallState;
	public int telMpty;
	public String telRemName;
	public String telRemNumber;
	public short telNumType;
	public int telCallType;
}
