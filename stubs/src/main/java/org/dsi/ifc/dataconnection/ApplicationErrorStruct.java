// Stand-in for the head unit's DSI data class org.dsi.ifc.dataconnection.ApplicationErrorStruct (fields as the Transport classes pack them).
package org.dsi.ifc.dataconnection;

public class ApplicationErrorStruct {
	public int ApplicationID;
	public int Result;
}
