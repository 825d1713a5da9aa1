/*
 * Serializes data-configuration records into the same braced text form as the other Transport
 * classes: "{", the class name, ":"-prefixed fields, then "}". A null record or array becomes "$",
 * and arrays carry a "[]" tag. A SIM profile embeds four packet counters by calling
 * packCPacketCounter, so counter records appear nested inside its braces. Class objects are
 * resolved on first use and cached in static fields shared by each type's packers.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.dataconfiguration.CDataProfile;
import org.dsi.ifc.dataconfiguration.CPacketCounter;
import org.dsi.ifc.dataconfiguration.CSimProfile;

/**
    <p>This class packs structs from a logical interface into strings. Helper
    functions are located in the {@link TransportUtils} class.</p>
 */

public final class Transport_dataconfiguration extends TransportUtils {

	static Class cDataProfileClass;
	static Class cPacketCounterClass;
	static Class cSimProfileClass;

	/**
	 * Writes ProfileID and DataAuthentication in decimal and the five text fields through
	 * encodeBase64, in the order below.
	 */
	public static void packCDataProfile(Buffer buffer,
			CDataProfile struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (cDataProfileClass == null) {
			cDataProfileClass = loadClass("org.dsi.ifc.dataconfiguration.CDataProfile");
		}
		buffer.append(cDataProfileClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.ProfileID));
		buffer.append(":");
		buffer.append(encodeBase64(struct.DataProfileName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.DataAPN));
		buffer.append(":");
		buffer.append(encodeBase64(struct.DataUserName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.DataPassword));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.DataAuthentication));
		buffer.append(":");
		buffer.append(encodeBase64(struct.Provider));
		buffer.append("}");
	}

	/**
	 * Writes "{", the class name with "[]", then ":" and one packed profile per entry, then "}".
	 * Null entries become "$".
	 */
	public static void packCDataProfileArray(Buffer buffer,
			CDataProfile[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (cDataProfileClass == null) {
			cDataProfileClass = loadClass("org.dsi.ifc.dataconfiguration.CDataProfile");
		}
		buffer.append(cDataProfileClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packCDataProfile(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Writes RxPackets, RxBytes, TxPackets, TxBytes and ConnectionDuration in decimal via
	 * Long.toString. packCSimProfile also calls this method, so cPacketCounterClass may first be
	 * filled during a SIM profile pack.
	 */
	public static void packCPacketCounter(Buffer buffer,
			CPacketCounter struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (cPacketCounterClass == null) {
			cPacketCounterClass = loadClass("org.dsi.ifc.dataconfiguration.CPacketCounter");
		}
		buffer.append(cPacketCounterClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.RxPackets));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.RxBytes));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.TxPackets));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.TxBytes));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.ConnectionDuration));
		buffer.append("}");
	}

	public static void packCPacketCounterArray(Buffer buffer,
			CPacketCounter[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (cPacketCounterClass == null) {
			cPacketCounterClass = loadClass("org.dsi.ifc.dataconfiguration.CPacketCounter");
		}
		buffer.append(cPacketCounterClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packCPacketCounter(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Each of the four counters is packed in place, as either "$" or a full braced CPacketCounter
	 * record. For example, a profile whose counters are all null yields
	 * "{org.dsi.ifc.dataconfiguration.CSimProfile:", the encoded IMSI, ":$:$:$:$:",
	 * LastResetTimeStamp, then "}".
	 */
	public static void packCSimProfile(Buffer buffer, CSimProfile struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (cSimProfileClass == null) {
			cSimProfileClass = loadClass("org.dsi.ifc.dataconfiguration.CSimProfile");
		}
		buffer.append(cSimProfileClass.getName());
		buffer.append(":");
		buffer.append(encodeBase64(struct.IMSI));
		buffer.append(":");
		packCPacketCounter(buffer, struct.PSCurrentSession);
		buffer.append(":");
		packCPacketCounter(buffer, struct.PSDaily);
		buffer.append(":");
		packCPacketCounter(buffer, struct.PSFromLastReset);
		buffer.append(":");
		packCPacketCounter(buffer, struct.PSTotal);
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.LastResetTimeStamp));
		buffer.append("}");
	}

	/**
	 * Each element is written by packCSimProfile, so an array of SIM profiles nests records three
	 * levels deep: array, profile, counter.
	 */
	public static void packCSimProfileArray(Buffer buffer,
			CSimProfile[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (cSimProfileClass == null) {
			cSimProfileClass = loadClass("org.dsi.ifc.dataconfiguration.CSimProfile");
		}
		buffer.append(cSimProfileClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packCSimProfile(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Performs the same lookup as in the other Transport classes: ClassNotFoundException is
	 * rethrown as NoClassDefFoundError carrying only its message.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
