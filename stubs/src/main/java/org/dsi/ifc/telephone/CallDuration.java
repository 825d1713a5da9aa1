// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.CallDuration (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class CallDuration {
	public short telCallID;
	public int telElapsedTime;
}
