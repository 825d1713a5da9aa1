// Stand-in for the head unit's DSI data class org.dsi.ifc.dabtuner.AudioStatus (fields as the Transport classes pack them).
package org.dsi.ifc.dabtuner;

public class AudioStatus {
	public long SID;
	public int SCIDI;
	public int DRCStatus;
	public int MusicSpeech;
	public int AudioMode;
	public int DecodingAlgorithm;
	public long AudioBitrate;
	public int OriginalStatus;
	public int CopyrightStatus;
	public int SamplingRate;
}
