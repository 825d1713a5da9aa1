/*
 * Serializes the two data-connection records into the braced text form shared with the other
 * Transport classes, with "$" for null and a "[]"-tagged form for arrays. Each record holds only
 * two decimal integers after its class name, and its Class object is cached lazily in a static
 * field.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.dataconnection.ApplicationErrorStruct;
import org.dsi.ifc.dataconnection.DataConnectionStateStruct;

/**
    <p>This class packs structs from a logical interface into strings. Helper
    functions are located in the {@link TransportUtils} class.</p>
 */

public final class Transport_dataconnection extends TransportUtils {

	static Class applicationErrorStructClass;
	static Class dataConnectionStateStructClass;

	/**
	 * For an ApplicationID of 3 and a Result of 0, this writes
	 * "{org.dsi.ifc.dataconnection.ApplicationErrorStruct:3:0}".
	 */
	public static void packApplicationErrorStruct(Buffer buffer,
			ApplicationErrorStruct struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (applicationErrorStructClass == null) {
			applicationErrorStructClass = loadClass("org.dsi.ifc.dataconnection.ApplicationErrorStruct");
		}
		buffer.append(applicationErrorStructClass.getName());
		buffer.append(":");
		buffer.append(
				java.lang.Integer.toString(struct.ApplicationID));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.Result));
		buffer.append("}");
	}

	/**
	 * An array holding that error once yields
	 * "{org.dsi.ifc.dataconnection.ApplicationErrorStruct[]:{org.dsi.ifc.dataconnection.ApplicationErrorStruct:3:0}}".
	 * An empty array yields only the tagged braces.
	 */
	public static void packApplicationErrorStructArray(Buffer buffer,
			ApplicationErrorStruct[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (applicationErrorStructClass == null) {
			applicationErrorStructClass = loadClass("org.dsi.ifc.dataconnection.ApplicationErrorStruct");
		}
		buffer.append(applicationErrorStructClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packApplicationErrorStruct(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Writes ContextState, then OperationMode. The output has no field names, so swapping these
	 * lines would swap the two values' meanings.
	 */
	public static void packDataConnectionStateStruct(Buffer buffer,
			DataConnectionStateStruct struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (dataConnectionStateStructClass == null) {
			dataConnectionStateStructClass = loadClass("org.dsi.ifc.dataconnection.DataConnectionStateStruct");
		}
		buffer.append(dataConnectionStateStructClass.getName());
		buffer.append(":");
		buffer.append(
				java.lang.Integer.toString(struct.ContextState));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.OperationMode));
		buffer.append("}");
	}

	public static void packDataConnectionStateStructArray(Buffer buffer,
			DataConnectionStateStruct[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (dataConnectionStateStructClass == null) {
			dataConnectionStateStructClass = loadClass("org.dsi.ifc.dataconnection.DataConnectionStateStruct");
		}
		buffer.append(dataConnectionStateStructClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packDataConnectionStateStruct(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Converts a missing class into NoClassDefFoundError, so the pack methods above throw an Error
	 * rather than a checked exception.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
