// Stand-in for the head unit's DSI data class org.dsi.ifc.dabtuner.DataServiceInfo (fields as the Transport classes pack them).
package org.dsi.ifc.dabtuner;

public class DataServiceInfo {
	public int EnsID;
	public short EnsECC;
	public long SID;
	public int SCIDI;
	public int Type;
	public int ServiceAbbreviationMatrix;
	public String ServiceShortName;
	public String ServiceFullName;
	public int ComponentAbbreviationMatrix;
	public String ComponentShortName;
	public String ComponentFullName;
	public String URL;
}
