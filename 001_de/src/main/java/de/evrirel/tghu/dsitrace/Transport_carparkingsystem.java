/*
 * Writes parking-system values into a Buffer as text records, using the same layout as the other
 * Transport classes. A non-null value becomes "{", the fully qualified class name, each field
 * after ":", then "}"; null becomes "$". Arrays add "[]" to the name and list each element after a
 * ":". Class names come from lazily filled static Class fields, which loadClass sets on first use.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carparkingsystem.DistanceValuesFront;
import org.dsi.ifc.carparkingsystem.DistanceValuesRear;
import org.dsi.ifc.carparkingsystem.ParkingSystemCapabilities;
import org.dsi.ifc.carparkingsystem.RVCInfo;

public final class Transport_carparkingsystem extends TransportUtils
{
	public static void packDistanceValuesFront(Buffer buffer, DistanceValuesFront arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			// The first call loads and stores the class. Later calls reuse the stored Class, whose
			// getName matches the string given to Class.forName.
			buffer.append(distanceValuesFrontClass == null ? (distanceValuesFrontClass = loadClass("org.dsi.ifc.carparkingsystem.DistanceValuesFront"))
							.getName()
							: distanceValuesFrontClass.getName());
			buffer.append(":");
			// Each of the four distances is written in decimal with Integer.toString. Example: 30,
			// 45, 45, 30 gives "{org.dsi.ifc.carparkingsystem.DistanceValuesFront:30:45:45:30}".
			buffer.append(Integer.toString(arg.distanceLeft));
			buffer.append(":");
			buffer.append(Integer.toString(arg.distanceMiddleLeft));
			buffer.append(":");
			buffer.append(Integer.toString(arg.distanceMiddleRight));
			buffer.append(":");
			buffer.append(Integer.toString(arg.distanceRight));
			buffer.append("}");
		}
	}

	/**
	 * A null element inside the array becomes "$" through packDistanceValuesFront. An empty array
	 * gives "{org.dsi.ifc.carparkingsystem.DistanceValuesFront[]}".
	 */
	public static void packDistanceValuesFrontArray(Buffer buffer, DistanceValuesFront[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(distanceValuesFrontClass == null ? (distanceValuesFrontClass = loadClass("org.dsi.ifc.carparkingsystem.DistanceValuesFront"))
							.getName()
							: distanceValuesFrontClass.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packDistanceValuesFront(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	/**
	 * The field names and order match the front packer, so only the class name in the output tells
	 * front and rear records apart.
	 */
	public static void packDistanceValuesRear(Buffer buffer, DistanceValuesRear arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(distanceValuesRearClass == null ? (distanceValuesRearClass = loadClass("org.dsi.ifc.carparkingsystem.DistanceValuesRear"))
							.getName()
							: distanceValuesRearClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(arg.distanceLeft));
			buffer.append(":");
			buffer.append(Integer.toString(arg.distanceMiddleLeft));
			buffer.append(":");
			buffer.append(Integer.toString(arg.distanceMiddleRight));
			buffer.append(":");
			buffer.append(Integer.toString(arg.distanceRight));
			buffer.append("}");
		}
	}

	public static void packDistanceValuesRearArray(Buffer buffer, DistanceValuesRear[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(distanceValuesRearClass == null ? (distanceValuesRearClass = loadClass("org.dsi.ifc.carparkingsystem.DistanceValuesRear"))
							.getName()
							: distanceValuesRearClass.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packDistanceValuesRear(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	public static void packParkingSystemCapabilities(Buffer buffer, ParkingSystemCapabilities arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(parkingSystemCapabilitiesClass == null ? (parkingSystemCapabilitiesClass = loadClass("org.dsi.ifc.carparkingsystem.ParkingSystemCapabilities"))
							.getName()
							: parkingSystemCapabilitiesClass.getName());
			buffer.append(":");
			// Seven int fields are written, in this fixed order, and are identified only by their
			// position.
			buffer.append(Integer.toString(arg.parkingSystemFront));
			buffer.append(":");
			buffer.append(Integer.toString(arg.parkingSystemRear));
			buffer.append(":");
			buffer.append(Integer.toString(arg.opticalParkingSystem));
			buffer.append(":");
			buffer.append(Integer.toString(arg.rearviewCamera));
			buffer.append(":");
			buffer.append(Integer.toString(arg.aPSMute));
			buffer.append(":");
			buffer.append(Integer.toString(arg.entertainmentVolume));
			buffer.append(":");
			buffer.append(Integer.toString(arg.sideviewCamera));
			buffer.append("}");
		}
	}

	public static void packParkingSystemCapabilitiesArray(Buffer buffer, ParkingSystemCapabilities[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(parkingSystemCapabilitiesClass == null ? (parkingSystemCapabilitiesClass = loadClass("org.dsi.ifc.carparkingsystem.ParkingSystemCapabilities"))
							.getName()
							: parkingSystemCapabilitiesClass.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packParkingSystemCapabilities(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	public static void packRVCInfo(Buffer buffer, RVCInfo arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(rvcInfoClass == null ? (rvcInfoClass = loadClass("org.dsi.ifc.carparkingsystem.RVCInfo"))
							.getName() : rvcInfoClass.getName());
			buffer.append(":");
			// The three booleans are rendered by TransportUtils.encodeBoolean, which fixes how
			// true and false appear.
			buffer.append(encodeBoolean(arg.trailerHitched));
			buffer.append(":");
			buffer.append(encodeBoolean(arg.trunkOpen));
			buffer.append(":");
			buffer.append(encodeBoolean(arg.speedToHigh));
			buffer.append("}");
		}
	}

	public static void packRVCInfoArray(Buffer buffer, RVCInfo[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(rvcInfoClass == null ? (rvcInfoClass = loadClass("org.dsi.ifc.carparkingsystem.RVCInfo"))
							.getName() : rvcInfoClass.getName());
			buffer.append("[]");
			// Each element is preceded by ":", so the number of elements equals the number of ":"
			// separators at the top level of the array record.
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packRVCInfo(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	/* cache of used classes */
	static Class distanceValuesFrontClass = null;
	/**
	 * Each cache is shared by the single-value and array packers of its type.
	 */
	static Class distanceValuesRearClass = null;
	static Class parkingSystemCapabilitiesClass = null;
	static Class rvcInfoClass = null;

	/**
	 * A missing class surfaces as an unchecked NoClassDefFoundError carrying the lookup's message.
	 * Because of that, callers need no throws clause.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
