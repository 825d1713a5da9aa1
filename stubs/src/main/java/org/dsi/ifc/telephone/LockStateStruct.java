// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.LockStateStruct (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class LockStateStruct {
	public int telLockState;
	public int telRetryCounter;
}
