// Stand-in for the head unit's DSI data class org.dsi.ifc.media.Capabilities (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class Capabilities {
	public boolean skipFwd;
	public boolean skipBwd;
	public boolean browseWhilePlay;
	public boolean fastFwd;
	public boolean fastBwd;
	public boolean sloMoFwd;
	public boolean sloMoBwd;
	public boolean stillFwd;
	public boolean stillBwd;
	public boolean play;
	public boolean resume;
	public boolean pause;
	public boolean stop;
	public boolean setEntry;
	public boolean setTimePos;
	public boolean playbackModes;
	public boolean detailInfos;
	public boolean listHandling;
}
