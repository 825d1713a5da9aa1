// Stand-in for the head unit's DSI data class org.dsi.ifc.sdarstuner.ServiceStatus (fields as the Transport classes pack them).
package org.dsi.ifc.sdarstuner;

public class ServiceStatus {
	public int AudioStatus;
	public int SignalStatus;
	public int ListUpdateStatus;
	public short ListUpdatePercentage;
	public int Subsription;
}
