// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewergooglectrl.CPStreetViewThumbnail (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewergooglectrl;

public class CPStreetViewThumbnail {
	public int geoX;
	public int geoY;
	public int thumbnailWidth;
	public int thumbnailHeight;
	public String description;
	public String url;
}
