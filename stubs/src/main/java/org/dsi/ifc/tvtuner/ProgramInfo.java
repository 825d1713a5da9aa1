// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.ProgramInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class ProgramInfo {
	public ServiceInfo serviceInfo;
	public String channelName;
	public int videoFormat;
	public short availableAudioFormat;
	public int selectedAudioFormat;
	public int epgFlag;
	public int ttFlag;
	public int databroadcastFlag1;
	public int databroadcastFlag2;
	public int databroadcastFlag3;
	public int announcement;
	public int payTVMode;
	public int casInfo;
	public int contentGroup;
	public short contentDetail;
	public short parentalRating;
	public Time nowStartTime;
	public Time nowEndTime;
	public String epgQuickInfo;
}
