/*
 * Static pass-through that converts between CarState and DataGroup by delegating to CarState's own
 * fromXml and toXml.
 */
package de.evrirel.connector.util;

import com.evrirel.car2x.service.data.DataGroup;

import de.evrirel.connector.car.CarState;

public class ElementFactory {
	public static CarState xmlToCarState(DataGroup data) {
		return CarState.fromXml(data);
	}

	public static DataGroup carStateToXml(CarState aCarState) {
		return CarState.toXml(aCarState);
	}
}
