/*
 * Writes car-light values into a Buffer as nested text records, for tracing. Each record is "{",
 * the fully qualified class name, then each field after a ":", then "}"; a null value becomes "$"
 * alone. An array becomes "{", the element class name with "[]", then ":" and the packed record
 * for each element, then "}". Composite packers call packViewOption, packExtLightConfig and
 * packInLightConfig for their nested fields, so those layouts appear inside the outer braces. The
 * class names come from static Class fields that are filled on first use by loadClass.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carlightext.ExtLightConfig;
import org.dsi.ifc.carlightext.ExtLightViewOptions;
import org.dsi.ifc.carlightext.InLightConfig;
import org.dsi.ifc.carlightext.InLightViewOptions;
import org.dsi.ifc.carlightext.TimeState;
import org.dsi.ifc.carlightext.ViewOption;

public final class Transport_carlightext extends TransportUtils
{
	/**
	 * Example: an ExtLightConfig with traffic 2 is written as
	 * "{org.dsi.ifc.carlightext.ExtLightConfig:2}".
	 */
	public static void packExtLightConfig(Buffer buffer, ExtLightConfig arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			// On the first call the field is null, so loadClass resolves the class and the
			// assignment stores it. Later calls reuse the stored Class. Both branches yield the
			// same name, since getName returns the string given to Class.forName.
			buffer.append(extLightConfigClass == null ? (extLightConfigClass = loadClass(
							"org.dsi.ifc.carlightext.ExtLightConfig")).getName() : extLightConfigClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(arg.traffic));
			buffer.append("}");
		}
	}

	/**
	 * Example: an array holding one config with traffic 2 and then a null gives
	 * "{org.dsi.ifc.carlightext.ExtLightConfig[]:{org.dsi.ifc.carlightext.ExtLightConfig:2}:$}".
	 */
	public static void packExtLightConfigArray(Buffer buffer, ExtLightConfig[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(extLightConfigClass == null ? (extLightConfigClass = loadClass(
							"org.dsi.ifc.carlightext.ExtLightConfig")).getName() : extLightConfigClass.getName());
			buffer.append("[]");
			// An empty array writes no elements, so the result is just "{name[]}". That differs
			// from a null array, which is "$".
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packExtLightConfig(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	public static void packExtLightViewOptions(Buffer buffer, ExtLightViewOptions arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			// Ten fields are written. Nine are nested ViewOption records and one is an
			// ExtLightConfig record, so each field adds its own braces or "$".
			buffer.append("{");
			buffer.append(extLightViewOptionsClass == null ? (extLightViewOptionsClass = loadClass(
							"org.dsi.ifc.carlightext.ExtLightViewOptions")).getName() : extLightViewOptionsClass
							.getName());
			buffer.append(":");
			packViewOption(buffer, arg.comingHome);
			buffer.append(":");
			packViewOption(buffer, arg.leavingHome);
			buffer.append(":");
			packViewOption(buffer, arg.switchOnSensitivity);
			buffer.append(":");
			packViewOption(buffer, arg.dayLight);
			buffer.append(":");
			packViewOption(buffer, arg.touristLight);
			buffer.append(":");
			packViewOption(buffer, arg.adaptiveLightSystem);
			buffer.append(":");
			packViewOption(buffer, arg.headlightAssistant);
			buffer.append(":");
			packViewOption(buffer, arg.glidingLightSystem);
			buffer.append(":");
			// This ninth field goes through packExtLightConfig, not packViewOption. Fields are
			// told apart only by their position, so the order here fixes the layout.
			packExtLightConfig(buffer, arg.extLightConfig);
			buffer.append(":");
			packViewOption(buffer, arg.maskedHighBeam);
			buffer.append("}");
		}
	}

	public static void packExtLightViewOptionsArray(Buffer buffer, ExtLightViewOptions[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(extLightViewOptionsClass == null ? (extLightViewOptionsClass = loadClass(
							"org.dsi.ifc.carlightext.ExtLightViewOptions")).getName() : extLightViewOptionsClass
							.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packExtLightViewOptions(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	public static void packInLightConfig(Buffer buffer, InLightConfig arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(inLightConfigClass == null ? (inLightConfigClass = loadClass(
							"org.dsi.ifc.carlightext.InLightConfig")).getName() : inLightConfigClass.getName());
			buffer.append(":");
			// The text for each boolean comes from TransportUtils.encodeBoolean; this class does
			// not choose it.
			buffer.append(encodeBoolean(arg.stateAuto));
			buffer.append(":");
			buffer.append(encodeBoolean(arg.statePrivacy));
			buffer.append("}");
		}
	}

	public static void packInLightConfigArray(Buffer buffer, InLightConfig[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(inLightConfigClass == null ? (inLightConfigClass = loadClass(
							"org.dsi.ifc.carlightext.InLightConfig")).getName() : inLightConfigClass.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packInLightConfig(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	public static void packInLightViewOptions(Buffer buffer, InLightViewOptions arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			// Eleven fields are written. Ten are ViewOption records, and the tenth is an
			// InLightConfig record placed before the last ViewOption.
			buffer.append("{");
			buffer.append(inLightViewOptionsClass == null ? (inLightViewOptionsClass = loadClass(
							"org.dsi.ifc.carlightext.InLightViewOptions")).getName() : inLightViewOptionsClass
							.getName());
			buffer.append(":");
			packViewOption(buffer, arg.cabinLightStandard);
			buffer.append(":");
			packViewOption(buffer, arg.roofLightingFront);
			buffer.append(":");
			packViewOption(buffer, arg.roofLightingRear);
			buffer.append(":");
			packViewOption(buffer, arg.baseLightingFront);
			buffer.append(":");
			packViewOption(buffer, arg.baseLightingRear);
			buffer.append(":");
			packViewOption(buffer, arg.ambianceLighting);
			buffer.append(":");
			packViewOption(buffer, arg.speedDependency);
			buffer.append(":");
			packViewOption(buffer, arg.environmentDependency);
			buffer.append(":");
			packViewOption(buffer, arg.colour);
			buffer.append(":");
			packInLightConfig(buffer, arg.inLightConfig);
			buffer.append(":");
			packViewOption(buffer, arg.inLightProfil6);
			buffer.append("}");
		}
	}

	public static void packInLightViewOptionsArray(Buffer buffer, InLightViewOptions[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(inLightViewOptionsClass == null ? (inLightViewOptionsClass = loadClass(
							"org.dsi.ifc.carlightext.InLightViewOptions")).getName() : inLightViewOptionsClass
							.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packInLightViewOptions(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	public static void packTimeState(Buffer buffer, TimeState arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(timeStateClass == null ? (timeStateClass = loadClass("org.dsi.ifc.carlightext.TimeState"))
							.getName() : timeStateClass.getName());
			buffer.append(":");
			// The int time is written as decimal text, with a leading "-" if negative. It is
			// followed by the boolean state.
			buffer.append(Integer.toString(arg.time));
			buffer.append(":");
			buffer.append(encodeBoolean(arg.state));
			buffer.append("}");
		}
	}

	public static void packTimeStateArray(Buffer buffer, TimeState[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(timeStateClass == null ? (timeStateClass = loadClass("org.dsi.ifc.carlightext.TimeState"))
							.getName() : timeStateClass.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packTimeState(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Example: a ViewOption with state 1 and reason 0 gives
	 * "{org.dsi.ifc.carlightext.ViewOption:1:0}".
	 */
	public static void packViewOption(Buffer buffer, ViewOption arg)
	{
		if (arg == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(viewOptionClass == null ? (viewOptionClass = loadClass("org.dsi.ifc.carlightext.ViewOption"))
							.getName() : viewOptionClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(arg.state));
			buffer.append(":");
			buffer.append(Integer.toString(arg.reason));
			buffer.append("}");
		}
	}

	public static void packViewOptionArray(Buffer buffer, ViewOption[] array)
	{
		if (array == null)
		{
			buffer.append("$");
		}
		else
		{
			buffer.append("{");
			buffer.append(viewOptionClass == null ? (viewOptionClass = loadClass("org.dsi.ifc.carlightext.ViewOption"))
							.getName() : viewOptionClass.getName());
			buffer.append("[]");
			for (int idx = 0; idx < array.length; ++idx)
			{
				buffer.append(":");
				packViewOption(buffer, array[idx]);
			}
			buffer.append("}");
		}
	}

	/* cache of used classes */
	static Class extLightConfigClass = null;
	/**
	 * These cached Class objects are shared by each single-value and array packer of the matching
	 * type. A field stays null until the first non-null value of that type is packed.
	 */
	static Class extLightViewOptionsClass = null;
	static Class inLightConfigClass = null;
	static Class inLightViewOptionsClass = null;
	static Class timeStateClass = null;
	static Class viewOptionClass = null;

	/**
	 * Unlike ClassNotFoundException, NoClassDefFoundError is unchecked. Because of that, the
	 * packers can call this inside an expression without declaring a checked exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// Only the message of the original exception is kept; its cause is not attached to the
			// new error.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
