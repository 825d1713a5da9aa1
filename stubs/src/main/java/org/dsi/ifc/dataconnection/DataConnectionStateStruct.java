// Stand-in for the head unit's DSI data class org.dsi.ifc.dataconnection.DataConnectionStateStruct (fields as the Transport classes pack them).
package org.dsi.ifc.dataconnection;

public class DataConnectionStateStruct {
	public int ContextState;
	public int OperationMode;
}
