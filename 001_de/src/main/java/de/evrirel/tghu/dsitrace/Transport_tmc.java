/*
 * Writes a TmcMessageExt, or an array of them, into a Buffer as trace text in the
 * "{class:field:...}" form, with "$" for null. The single-object method writes thirty-nine fields
 * in a fixed order, mixing numbers, encodeBase64 text, encodeBoolean flags and two kinds of nested
 * array from the inherited packStringArray and packIntArray helpers.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.tmc.TmcMessageExt;

public final class Transport_tmc extends TransportUtils {

	/**
	 * Cached Class for TmcMessageExt, filled by loadClass the first time either pack method runs.
	 */
	static Class classTmcMessageExt;
	
	public static void packTmcMessageExt(Buffer b, TmcMessageExt obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTmcMessageExt!=null) ? classTmcMessageExt : (classTmcMessageExt=loadClass("org.dsi.ifc.tmc.TmcMessageExt"))).getName());
		b.append(":");
		b.append(Long.toString(obj.messageID));
		b.append(":");
		b.append(Long.toString(obj.streetSignId));
		b.append(":");
		b.append(encodeBase64(obj.directionOfRoad1));
		b.append(":");
		b.append(encodeBase64(obj.directionOfRoad2));
		b.append(":");
		b.append(encodeBase64(obj.startLocation));
		b.append(":");
		b.append(encodeBase64(obj.endLocation));
		b.append(":");
		// The string array is written inline by packStringArray between the surrounding colons,
		// not as one encoded value.
		packStringArray(b, obj.eventText);
		b.append(":");
		packIntArray(b, obj.iconListId);
		b.append(":");
		b.append(encodeBoolean(obj.onRoute));
		b.append(":");
		b.append(Long.toString(obj.eventAverageSpeed));
		b.append(":");
		b.append(Long.toString(obj.eventDuration));
		b.append(":");
		b.append(encodeBoolean(obj.isBidirectional));
		b.append(":");
		b.append(encodeBoolean(obj.hasGeoPos));
		b.append(":");
		// Longitude comes before latitude. hasGeoPos is written just before them, and both values
		// are written whatever it holds.
		b.append(Long.toString(obj.geoPosLongitude));
		b.append(":");
		b.append(Long.toString(obj.geoPosLatitude));
		b.append(":");
		b.append(Long.toString(obj.eventDelay));
		b.append(":");
		b.append(Long.toString(obj.distanceToEvent));
		b.append(":");
		b.append(Long.toString(obj.messageCount));
		b.append(":");
		b.append(Long.toString(obj.versionInfo));
		b.append(":");
		b.append(Long.toString(obj.attentionPoint1));
		b.append(":");
		b.append(Long.toString(obj.attentionPoint2));
		b.append(":");
		b.append(encodeBase64(obj.providerName));
		b.append(":");
		b.append(Long.toString(obj.timeStamp));
		b.append(":");
		b.append(encodeBase64(obj.roadName));
		b.append(":");
		b.append(encodeBoolean(obj.isArea));
		b.append(":");
		b.append(encodeBoolean(obj.shouldBeAnnounced));
		b.append(":");
		b.append(encodeBase64(obj.roadNumber));
		b.append(":");
		b.append(encodeBoolean(obj.urbanFlag));
		b.append(":");
		b.append(Long.toString(obj.reserved));
		b.append(":");
		b.append(Long.toString(obj.locationID));
		b.append(":");
		// urgent, roadClass and rawData pass through encodeBase64 in the same way as the name
		// fields.
		b.append(encodeBase64(obj.urgent));
		b.append(":");
		b.append(Short.toString(obj.countryCodeTMC));
		b.append(":");
		b.append(encodeBase64(obj.roadClass));
		b.append(":");
		// eventCode is packed the same way as iconListId, by the inherited int array helper.
		packIntArray(b, obj.eventCode);
		b.append(":");
		b.append(encodeBase64(obj.rawData));
		b.append(":");
		b.append(Long.toString(obj.affectedRoadLength));
		b.append(":");
		b.append(encodeBoolean(obj.isAttentionPoint1));
		b.append(":");
		b.append(encodeBoolean(obj.isAttentionPoint2));
		b.append(":");
		// City is the last field, and every earlier field's position depends on this exact append
		// order.
		b.append(encodeBase64(obj.City));
		b.append("}");
	}

	public static void packTmcMessageExtArray(Buffer b, TmcMessageExt[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTmcMessageExt!=null) ? classTmcMessageExt : (classTmcMessageExt=loadClass("org.dsi.ifc.tmc.TmcMessageExt"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packTmcMessageExt(b, obj[i]);
		}
		b.append("}");
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError, so callers see an unchecked Error.
	 */
	static Class loadClass(String name) {
		try { return Class.forName(name); } 
		catch(ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
