// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.SuppServiceResponseStruct (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class SuppServiceResponseStruct {
	public CWResult[] telCWResult;
	public CFData2[] telCFData2;
	public FACData2[] telFACData2;
	public int telCLIRState;
	public int telCLIRNWState;
	public int telServiceStat;
	public String telResponseText;
}
