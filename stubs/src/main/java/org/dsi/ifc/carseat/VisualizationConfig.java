// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.VisualizationConfig (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class VisualizationConfig {
	public boolean sitzlaengsverstellung;
	public boolean sitzhoehenverstellung;
	public boolean sitzneigungsverstellung;
	public boolean lehnenneigungsverstellung;
	public boolean kopfstuetzenhoehenverstellung;
	public boolean lordosenweitenverstellung;
	public boolean lordosenhoehenverstellung;
	public boolean sitztiefenverstellung;
	public boolean lehnenkopfverstellung;
	public boolean gurthoehenverstellung;
	public boolean lehnenwangenverstellung;
	public boolean sitzflaechenwangenverstellung;
	public boolean kopfstuetzenlaengsverstellung;
}
