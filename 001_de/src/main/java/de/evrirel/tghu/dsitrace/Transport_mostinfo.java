/*
 * Converts MOST device-info records to text in the same "$" / "{class:field:...}" form used by the
 * other transport classes, with a "[]" marker and colon-separated elements for arrays. The Class
 * object is cached on first use in a static field.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.mostinfo.DeviceInfoData;

public final class Transport_mostinfo extends TransportUtils
{

	/**
	 * Example: sourceAddress 256, instID 1 and deviceInfoID 5 give
	 * "{org.dsi.ifc.mostinfo.DeviceInfoData:256:1:5}".
	 */
	public static void packDeviceInfoData(Buffer b	 , DeviceInfoData v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((deviceInfoDataClass == null ? (deviceInfoDataClass = loadClass("org.dsi.ifc.mostinfo.DeviceInfoData")) : deviceInfoDataClass).getName());
		b.append(":");
		b.append(Integer.toString(v.sourceAddress));
		b.append(":");
		b.append(Short.toString(v.instID));
		b.append(":");
		b.append(Short.toString(v.deviceInfoID));
		b.append("}");
	}

	static Class deviceInfoDataClass;

	public static void packDeviceInfoDataArray(Buffer b	 , DeviceInfoData [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((deviceInfoDataClass == null ? (deviceInfoDataClass = loadClass("org.dsi.ifc.mostinfo.DeviceInfoData")) : deviceInfoDataClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packDeviceInfoData(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Wraps a lookup failure in NoClassDefFoundError, the same way the media-recorder transport
	 * does.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
