// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.LIValuelistelement (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class LIValuelistelement {
	public String data;
	public boolean validDestination;
	public boolean toRefine;
	public int realDistance;
	public int criteriaNumber;
	public int iconIndex;
	public int subIconIndex;
	public int longitude;
	public int latitude;
	public String countryAbbreviation;
	public boolean hasGeoIndex;
	public int geoIndex;
	public int additionalFlags;
	public String town;
	public String street;
}
