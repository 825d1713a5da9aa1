/*
 * Static helpers that build DataField and DataGroup objects with their id, value and unit set.
 */
package de.evrirel.connector.util;

import com.evrirel.car2x.service.data.DataField;
import com.evrirel.car2x.service.data.DataGroup;

public class XmlGenerator {

	/**
	 * Numeric overloads convert the value with String.valueOf, so 5 becomes "5" and 2.5 becomes
	 * "2.5", then reuse the string overload.
	 */
	public static DataField createDataField(String id, long value, String unit) {
		return createDataField(id, String.valueOf(value), unit);
	}

	public static DataField createDataField(String id, double value, String unit) {
		return createDataField(id, String.valueOf(value), unit);
	}

	public static DataField createDataField(String id, String value, String unit) {
		DataField f = new DataField();
		f.setId(id);
		f.setValue(value);
		f.setUnit(unit);
		return f;
	}

	public static DataGroup createGroup(String id) {
		DataGroup g = new DataGroup();
		g.setId(id);
		return g; 
	}


}
