// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewer.CPNavLocationWgs84 (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewer;

public class CPNavLocationWgs84 {
	public int Longitude;
	public int Latitude;
}
