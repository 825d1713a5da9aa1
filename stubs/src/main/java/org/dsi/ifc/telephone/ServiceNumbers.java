// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.ServiceNumbers (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class ServiceNumbers {
	public String infonumber;
	public String infonumberRoaming;
	public String breakdownNumber;
	public String breakdownNumberRoaming;
}
