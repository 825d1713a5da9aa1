// Stand-in for the head unit's DSI data class org.dsi.ifc.dabtuner.ServiceInfo (fields as the Transport classes pack them).
package org.dsi.ifc.dabtuner;

public class ServiceInfo {
	public int EnsID;
	public short EnsECC;
	public long SID;
	public int AbbreviationMatrix;
	public String ShortName;
	public String FullName;
	public byte[] PTYCodes;
}
