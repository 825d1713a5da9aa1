// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.MassageConfig (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class MassageConfig {
	public MassageProgs programs;
	public short intensityRange;
	public short speedRange;
	public boolean programVisible;
	public boolean intensityVisible;
	public boolean speedVisible;
}
