// Stand-in for the head unit's DSI data class org.dsi.ifc.timtuner.TIMRecordingSettings (fields as the Transport classes pack them).
package org.dsi.ifc.timtuner;

public class TIMRecordingSettings {
	public short numOfRecTimers;
	public boolean enableRecAfterShutdown;
}
