// Stand-in for the head unit's DSI data class org.dsi.ifc.media.AudioStream (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class AudioStream {
	public int languageCode;
	public int numChannels;
	public int audioCoding;
	public int samplingRate;
	public int audioLanguageExtension;
}
