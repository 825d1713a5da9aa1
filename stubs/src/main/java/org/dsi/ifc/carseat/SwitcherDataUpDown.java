// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.SwitcherDataUpDown (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class SwitcherDataUpDown {
	public boolean sitzhoehe;
	public boolean kopfstuetzenhoehe;
	public boolean lordosenhoehe;
	public boolean gurthoehe;
	public boolean sitzflaechenwangen;
	public boolean sitzneigung;
}
