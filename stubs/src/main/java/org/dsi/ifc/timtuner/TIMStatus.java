// Stand-in for the head unit's DSI data class org.dsi.ifc.timtuner.TIMStatus (fields as the Transport classes pack them).
package org.dsi.ifc.timtuner;

public class TIMStatus {
	public int status;
	public int timePosition;
}
