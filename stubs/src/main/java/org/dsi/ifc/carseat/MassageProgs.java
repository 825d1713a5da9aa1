// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.MassageProgs (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class MassageProgs {
	public boolean program1Aktiv;
	public boolean program2Aktiv;
	public boolean program3Aktiv;
	public boolean program4Aktiv;
	public boolean program5Aktiv;
}
