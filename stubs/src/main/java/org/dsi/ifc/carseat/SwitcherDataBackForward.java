// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.SwitcherDataBackForward (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class SwitcherDataBackForward {
	public boolean sitzlaenge;
	public boolean lehnenneigung;
	public boolean lordosenweite;
	public boolean sitztiefe;
	public boolean lehnenkopf;
	public boolean lehnenwangen;
	public boolean kopfstuetzenlaenge;
}
