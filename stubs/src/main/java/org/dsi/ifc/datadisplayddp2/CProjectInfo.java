// Stand-in for the head unit's DSI data class org.dsi.ifc.datadisplayddp2.CProjectInfo (fields as the Transport classes pack them).
package org.dsi.ifc.datadisplayddp2;

public class CProjectInfo {
	public int brand;
	public int classification;
	public int generation;
	public int derivate;
	public int addition;
}
