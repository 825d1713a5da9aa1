// Stand-in for the head unit's DSI data class org.dsi.ifc.myaudi.PortalPersonalData.
package org.dsi.ifc.myaudi;

public class PortalPersonalData {
	public String lastName;
	public String lastNameSnd;
	public String firstName;
	public String firstNameSnd;
	public String organizationName;
	public String position;

	public String getLastName() {
		return lastName;
	}

	public String getLastNameSnd() {
		return lastNameSnd;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFirstNameSnd() {
		return firstNameSnd;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public String getPosition() {
		return position;
	}
}
