/*
 * Writes traffic-regulation data into a Buffer as trace text: "{", the class name, ":"-separated
 * fields, then "}". A null value becomes "$", and an array adds a "[]" marker plus one colon-led
 * entry per element. AdditionalRouteInfo is the only composite type here. It nests a location
 * packed by Transport_navigation and an array packed by this class's own RoadClassSpeedInfo array
 * method, so its output holds braces within braces. Class names are loaded once through loadClass
 * and cached in the static fields.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.trafficregulation.AdditionalRouteInfo;
import org.dsi.ifc.trafficregulation.RoadClassSpeedInfo;
import org.dsi.ifc.trafficregulation.TrafficSignInformation;

public final class Transport_trafficregulation extends TransportUtils {

	/**
	 * Each field stays null until its type is first packed.
	 */
	static Class classAdditionalRouteInfo;
	static Class classRoadClassSpeedInfo;
	static Class classTrafficSignInformation;
	
	public static void packAdditionalRouteInfo(Buffer b, AdditionalRouteInfo obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classAdditionalRouteInfo!=null) ? classAdditionalRouteInfo : (classAdditionalRouteInfo=loadClass("org.dsi.ifc.trafficregulation.AdditionalRouteInfo"))).getName());
		b.append(":");
		b.append(Long.toString(obj.distanceFromNextDestination));
		b.append(":");
		// The location is handed to Transport_navigation, and its output lands inline between the
		// colons.
		Transport_navigation.packLocation(b, obj.addionalInfoObject);
		b.append(":");
		// Example: speed infos (1,2) and (3,4) give
		// {org.dsi.ifc.trafficregulation.RoadClassSpeedInfo[]:{org.dsi.ifc.trafficregulation.RoadClassSpeedInfo:1:2}:{org.dsi.ifc.trafficregulation.RoadClassSpeedInfo:3:4}}
		// as the last field, and a null array gives $.
		packRoadClassSpeedInfoArray(b, obj.roadClassSpeedInfo);
		b.append("}");
	}

	public static void packAdditionalRouteInfoArray(Buffer b, AdditionalRouteInfo[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classAdditionalRouteInfo!=null) ? classAdditionalRouteInfo : (classAdditionalRouteInfo=loadClass("org.dsi.ifc.trafficregulation.AdditionalRouteInfo"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packAdditionalRouteInfo(b, obj[i]);
		}
		b.append("}");
	}

	public static void packRoadClassSpeedInfo(Buffer b, RoadClassSpeedInfo obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classRoadClassSpeedInfo!=null) ? classRoadClassSpeedInfo : (classRoadClassSpeedInfo=loadClass("org.dsi.ifc.trafficregulation.RoadClassSpeedInfo"))).getName());
		b.append(":");
		b.append(Integer.toString(obj.roadClassIconReference));
		b.append(":");
		b.append(Integer.toString(obj.speedIconReference));
		b.append("}");
	}

	public static void packRoadClassSpeedInfoArray(Buffer b, RoadClassSpeedInfo[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classRoadClassSpeedInfo!=null) ? classRoadClassSpeedInfo : (classRoadClassSpeedInfo=loadClass("org.dsi.ifc.trafficregulation.RoadClassSpeedInfo"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packRoadClassSpeedInfo(b, obj[i]);
		}
		b.append("}");
	}

	public static void packTrafficSignInformation(Buffer b, TrafficSignInformation obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTrafficSignInformation!=null) ? classTrafficSignInformation : (classTrafficSignInformation=loadClass("org.dsi.ifc.trafficregulation.TrafficSignInformation"))).getName());
		b.append(":");
		// Thirteen int fields follow in a fixed order: the two priority signs, informationText and
		// variant, then the traffic, warning and additional sign for slots one, two and three in
		// turn.
		b.append(Integer.toString(obj.highestPrioritySign));
		b.append(":");
		b.append(Integer.toString(obj.secondHighestPrioritySign));
		b.append(":");
		b.append(Integer.toString(obj.informationText));
		b.append(":");
		b.append(Integer.toString(obj.variant));
		b.append(":");
		b.append(Integer.toString(obj.trafficSignOne));
		b.append(":");
		b.append(Integer.toString(obj.warningSignOne));
		b.append(":");
		b.append(Integer.toString(obj.additionalSignOne));
		b.append(":");
		b.append(Integer.toString(obj.trafficSignTwo));
		b.append(":");
		b.append(Integer.toString(obj.warningSignTwo));
		b.append(":");
		b.append(Integer.toString(obj.additionalSignTwo));
		b.append(":");
		b.append(Integer.toString(obj.trafficSignThree));
		b.append(":");
		b.append(Integer.toString(obj.warningSignThree));
		b.append(":");
		b.append(Integer.toString(obj.additionalSignThree));
		b.append("}");
	}

	public static void packTrafficSignInformationArray(Buffer b, TrafficSignInformation[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTrafficSignInformation!=null) ? classTrafficSignInformation : (classTrafficSignInformation=loadClass("org.dsi.ifc.trafficregulation.TrafficSignInformation"))).getName());
		b.append("[]");
		// A null element is written as $ by packTrafficSignInformation, so nulls inside the array
		// do not stop the loop.
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packTrafficSignInformation(b, obj[i]);
		}
		b.append("}");
	}

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError so callers see an unchecked
	 * Error.
	 */
	static Class loadClass(String name) {
		try { return Class.forName(name); } 
		catch(ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
