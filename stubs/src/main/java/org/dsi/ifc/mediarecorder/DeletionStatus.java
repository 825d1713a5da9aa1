// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.DeletionStatus (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class DeletionStatus {
	public ListEntry entry;
	public int status;
}
