// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.Location (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class Location {
	public int versionOfLocationStructure;
	public boolean versionOfLocationStructureValid;
	public LocationDescriptor[] location;
	public LocationDescriptor[] detail;
	public LocationDescriptor[] guidable;
}
