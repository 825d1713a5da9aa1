/*
 * Serializes car-light capability objects as text into a Buffer. Each object becomes "{", its
 * class name, its int fields each preceded by ":", then "}". The array packers add "[]" after the
 * name and pack each element with the single-value packer, so a null element becomes "$". The
 * class objects are looked up lazily and cached in static fields that the single and array packers
 * share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carlight.ExtLightCapabilities;
import org.dsi.ifc.carlight.IntLightCapabilities;

public final class Transport_carlight extends TransportUtils {
	// Class objects, resolved by name on first use and cached
	static Class intLightCapabilitiesClass;
	static Class extLightCapabilitiesClass;

	public static void packExtLightCapabilities(Buffer data, ExtLightCapabilities value) {
		// "$" marks a null value
		if(value == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		// On the first call the ternary stores the looked-up class in the cache, and later calls
		// reuse it; getName gives the fully qualified name.
		data.append((extLightCapabilitiesClass!=null? extLightCapabilitiesClass:
			(extLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.ExtLightCapabilities"))).getName());
		data.append(":");
		// The six fields are written in a fixed order, so a token's position after the name says
		// which field it is, e.g. all zeros gives
		// "{org.dsi.ifc.carlight.ExtLightCapabilities:0:0:0:0:0:0}".
		data.append(Integer.toString(value.comingHome));
		data.append(":");
		data.append(Integer.toString(value.leavingHome));
		data.append(":");
		data.append(Integer.toString(value.switchOnSensitivity));
		data.append(":");
		data.append(Integer.toString(value.fullBeam));
		data.append(":");
		data.append(Integer.toString(value.dayLight));
		data.append(":");
		data.append(Integer.toString(value.touristLight));
		data.append("}");
	}
	public static void packExtLightCapabilitiesArray(Buffer data, ExtLightCapabilities[] value) {
		if(value == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		data.append((extLightCapabilitiesClass!=null? extLightCapabilitiesClass:
			(extLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.ExtLightCapabilities"))).getName());
		data.append("[]");
		// An empty array gives "{org.dsi.ifc.carlight.ExtLightCapabilities[]}", while a single
		// null element gives the same text with ":$" before the closing brace.
		for(int i=0;i < value.length;i++) {
			data.append(":");
			packExtLightCapabilities(data, value[i]);
		}
		data.append("}");
	}
	public static void packIntLightCapabilities(Buffer data, IntLightCapabilities value) {
		if(value == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		data.append((intLightCapabilitiesClass!=null? intLightCapabilitiesClass:
			(intLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.IntLightCapabilities"))).getName());
		data.append(":");
		// Eight ints follow the name here, again in fixed order.
		data.append(Integer.toString(value.cabinLightStandard));
		data.append(":");
		data.append(Integer.toString(value.cabinLightHighway));
		data.append(":");
		data.append(Integer.toString(value.cabinLightCity));
		data.append(":");
		data.append(Integer.toString(value.cabinLightCockpit));
		data.append(":");
		data.append(Integer.toString(value.cabinLightFond));
		data.append(":");
		data.append(Integer.toString(value.cabinLightAddOn1));
		data.append(":");
		data.append(Integer.toString(value.cabinLightAddOn2));
		data.append(":");
		data.append(Integer.toString(value.cabinLightOFF));
		data.append("}");
	}
	public static void packIntLightCapabilitiesArray(Buffer data, IntLightCapabilities[] value) {
		if(value == null) {
			data.append("$");
			return ;
		}
		data.append("{");
		data.append((intLightCapabilitiesClass!=null? intLightCapabilitiesClass:
			(intLightCapabilitiesClass=classForName("org.dsi.ifc.carlight.IntLightCapabilities"))).getName());
		data.append("[]");
		for(int i=0;i < value.length;i++) {
			data.append(":");
			packIntLightCapabilities(data, value[i]);
		}
		data.append("}");
	}
	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
	 * packers need no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
