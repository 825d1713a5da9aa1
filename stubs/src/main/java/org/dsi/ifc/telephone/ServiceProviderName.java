// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.ServiceProviderName (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class ServiceProviderName {
	public boolean displayConditionProviderName;
	public boolean displayConditionServiceProviderName;
	public String telServiceProviderName;
}
