// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.RecordingLength (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class RecordingLength {
	public long secondsElapsed;
	public long secondsRemaining;
}
