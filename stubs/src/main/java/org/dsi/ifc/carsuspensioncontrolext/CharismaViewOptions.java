// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.CharismaViewOptions (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class CharismaViewOptions {
	public ViewOption driveConcept;
	public ViewOption steering;
	public ViewOption suspensionControl;
	public ViewOption quattroSport;
	public ViewOption ambienceLight;
	public ViewOption activeSeat;
	public ViewOption steeringLight;
	public ViewOption sound;
	public ViewOption beltPretensioner;
	public ViewOption activeProfile;
	public ViewOption aCC;
}
