// Stand-in for the head unit's DSI data class org.dsi.ifc.tmc.TmcMessageExt (fields as the Transport classes pack them).
package org.dsi.ifc.tmc;

public class TmcMessageExt {
	public long messageID;
	public long streetSignId;
	public String directionOfRoad1;
	public String directionOfRoad2;
	public String startLocation;
	public String endLocation;
	public String[] eventText;
	public int[] iconListId;
	public boolean onRoute;
	public long eventAverageSpeed;
	public long eventDuration;
	public boolean isBidirectional;
	public boolean hasGeoPos;
	public long geoPosLongitude;
	public long geoPosLatitude;
	public long eventDelay;
	public long distanceToEvent;
	public long messageCount;
	public long versionInfo;
	public long attentionPoint1;
	public long attentionPoint2;
	public String providerName;
	public long timeStamp;
	public String roadName;
	public boolean isArea;
	public boolean shouldBeAnnounced;
	public String roadNumber;
	public boolean urbanFlag;
	public long reserved;
	public long locationID;
	public String urgent;
	public short countryCodeTMC;
	public String roadClass;
	public int[] eventCode;
	public String rawData;
	public long affectedRoadLength;
	public boolean isAttentionPoint1;
	public boolean isAttentionPoint2;
	public String City;
}
