package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carlight.ExtLightCapabilities;
import org.dsi.ifc.carlight.IntLightCapabilities;

public final class Transport_carlight extends TransportUtils {
	// Class objects, resolved by name on first use and cached
	static Class intLightCapabilitiesClass;
	static Class extLightCapabilitiesClass;

	public static void packExtLightCapabilities(Buffer data, ExtLightCapabilities packetIn) {
		// "$" marks a null value
		if(packetIn == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		data.append((extLightCapabilitiesClass!=null? extLightCapabilitiesClass:
			(extLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.ExtLightCapabilities"))).getName());
		data.append(":");
		data.append(Integer.toString(packetIn.comingHome));
		data.append(":");
		data.append(Integer.toString(packetIn.leavingHome));
		data.append(":");
		data.append(Integer.toString(packetIn.switchOnSensitivity));
		data.append(":");
		data.append(Integer.toString(packetIn.fullBeam));
		data.append(":");
		data.append(Integer.toString(packetIn.dayLight));
		data.append(":");
		data.append(Integer.toString(packetIn.touristLight));
		data.append("}");
	}
	public static void packExtLightCapabilitiesArray(Buffer data, ExtLightCapabilities[] packetIn) {
		if(packetIn == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		data.append((extLightCapabilitiesClass!=null? extLightCapabilitiesClass:
			(extLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.ExtLightCapabilities"))).getName());
		data.append("[]");
		for(int i=0;i < packetIn.length;i++) {
			data.append(":");
			packExtLightCapabilities(data, packetIn[i]);
		}
		data.append("}");
	}
	public static void packIntLightCapabilities(Buffer data, IntLightCapabilities packetIn) {
		if(packetIn == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		data.append((intLightCapabilitiesClass!=null? intLightCapabilitiesClass:
			(intLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.IntLightCapabilities"))).getName());
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightStandard));
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightHighway));
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightCity));
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightCockpit));
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightFond));
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightAddOn1));
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightAddOn2));
		data.append(":");
		data.append(Integer.toString(packetIn.cabinLightOFF));
		data.append("}");
	}
	public static void packIntLightCapabilitiesArray(Buffer data, IntLightCapabilities[] packetIn) {
		if(packetIn == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		data.append((intLightCapabilitiesClass!=null? intLightCapabilitiesClass:
			(intLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.IntLightCapabilities"))).getName());
		data.append("[]");
		for(int i=0;i < packetIn.length;i++) {
			data.append(":");
			packIntLightCapabilities(data, packetIn[i]);
		}
		data.append("}");
	}
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
