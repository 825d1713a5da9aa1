// Stand-in for the head unit's DSI data class org.dsi.ifc.sdarstuner.ServiceStatus2 (fields as the Transport classes pack them).
package org.dsi.ifc.sdarstuner;

public class ServiceStatus2 {
	public int AudioStatus;
	public int AntennaStatus;
	public int ListUpdateStatus;
	public short ListUpdatePercentage;
	public int Subsription;
	public int DataUpdateStatus;
	public int DataSubsription;
}
