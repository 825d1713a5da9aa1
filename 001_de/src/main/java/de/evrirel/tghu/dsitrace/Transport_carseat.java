/*
 * Converts the carseat value objects from org.dsi.ifc.carseat into text appended to a Buffer, with
 * one pack method per type and one per array of that type. A null value becomes "$". Any other
 * value becomes "{", the fully qualified class name, then each field in a fixed order with ":"
 * before it, and a closing "}". Array methods write the class name followed by "[]" and then each
 * element. Composite types call the pack methods of their member types, so the output nests
 * braces. Class objects are resolved on first use through loadClass and cached in static fields
 * that a type's single and array methods share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carseat.MassageConfig;
import org.dsi.ifc.carseat.MassageData;
import org.dsi.ifc.carseat.MassageProgs;
import org.dsi.ifc.carseat.RSERestSeatInfo;
import org.dsi.ifc.carseat.RSEViewOptions;
import org.dsi.ifc.carseat.SeatContent;
import org.dsi.ifc.carseat.SeatSpecialPosition;
import org.dsi.ifc.carseat.SeatmemoryConfig;
import org.dsi.ifc.carseat.SeatmemoryViewOptions;
import org.dsi.ifc.carseat.SwitcherDataBackForward;
import org.dsi.ifc.carseat.SwitcherDataUpDown;
import org.dsi.ifc.carseat.ViewOption;
import org.dsi.ifc.carseat.VisualizationConfig;

/**
 * Holds only static methods and static caches, with no instance state. Fields are written by
 * position and no field names appear, so the order of appends in each method defines the format.
 * Adding, removing or reordering an append changes the output for every caller.
 */
public final class Transport_carseat
extends TransportUtils
{
	// Lazily resolved classes whose names prefix each packed value
	static Class massageConfigClass;
	/**
	 * Each of these fields starts null, and the first pack call for its type stores the result of
	 * loadClass so later calls reuse it. The check and the assignment are not synchronized and the
	 * fields are not volatile, so concurrent first calls may each call loadClass before one
	 * assignment remains.
	 */
	static Class massageDataClass;
	static Class massageProgsClass;
	static Class rseRestSeatInfoClass;
	static Class rseViewOptionsClass;
	static Class seatContentClass;
	static Class seatSpecialPositionClass;
	static Class seatmemoryConfigClass;
	static Class seatmemoryViewOptionsClass;
	static Class switcherDataBackForwardClass;
	static Class switcherDataUpDownClass;
	static Class viewOptionClass;
	static Class visualizationConfigClass;

	/**
	 * Writes six fields: the nested MassageProgs, two shorts and three booleans. Example: with
	 * programs null, intensityRange 5 and speedRange 3, the output starts
	 * "{org.dsi.ifc.carseat.MassageConfig:$:5:3:", then holds the three encodeBoolean results
	 * joined by ":", then "}".
	 */
	public static void packMassageConfig(Buffer buffer, MassageConfig massageConfig) {
	    // A null value is written as the single character "$" with no braces, so it cannot be
	    // confused with an object, which always starts with "{".
	    if (massageConfig == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    // The conditional resolves and caches the Class on the first call. getName yields the
	    // fully qualified name, here "org.dsi.ifc.carseat.MassageConfig", so the text carries its
	    // type.
	    buffer.append((massageConfigClass != null?massageConfigClass:(massageConfigClass = loadClass("org.dsi.ifc.carseat.MassageConfig"))).getName());
	    buffer.append(":");
	    // The nested value is written in full, braces included, so this one field contains ":"
	    // characters of its own. Anything that parses the output must match braces rather than
	    // split on every ":".
	    packMassageProgs(buffer, massageConfig.programs);
	    buffer.append(":");
	    // Short.toString gives a plain decimal, with a leading "-" for negative values.
	    buffer.append(Short.toString(massageConfig.intensityRange));
	    buffer.append(":");
	    buffer.append(Short.toString(massageConfig.speedRange));
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageConfig.programVisible));
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageConfig.intensityVisible));
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageConfig.speedVisible));
	    buffer.append("}");
	}

	/**
	 * Writes "{", the element class name, "[]", then ":" and the packed element for each entry.
	 * The array [a, null] gives "{org.dsi.ifc.carseat.MassageConfig[]:", then packed a, then
	 * ":$}". An empty array gives "{org.dsi.ifc.carseat.MassageConfig[]}" with no separator, and a
	 * null array gives "$".
	 */
	public static void packMassageConfigArray(Buffer buffer, MassageConfig[] massageConfigArray) {
	    if (massageConfigArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((massageConfigClass != null?massageConfigClass:(massageConfigClass = loadClass("org.dsi.ifc.carseat.MassageConfig"))).getName());
	    buffer.append("[]");
	    // The element count is not written. It follows only from the number of top-level
	    // ":"-separated entries before the closing brace.
	    for (int i = 0; i < massageConfigArray.length; i++) {
		buffer.append(":");
		// A null element goes through packMassageConfig, which writes "$", so it keeps its
		// position in the sequence.
		packMassageConfig(buffer, massageConfigArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes three short fields in the order program, intensity, speed. With program 2, intensity
	 * 4 and speed 1 the output is "{org.dsi.ifc.carseat.MassageData:2:4:1}".
	 */
	public static void packMassageData(Buffer buffer, MassageData massageData) {
	    if (massageData == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((massageDataClass != null?massageDataClass:(massageDataClass = loadClass("org.dsi.ifc.carseat.MassageData"))).getName());
	    buffer.append(":");
	    buffer.append(Short.toString(massageData.program));
	    buffer.append(":");
	    buffer.append(Short.toString(massageData.intensity));
	    buffer.append(":");
	    buffer.append(Short.toString(massageData.speed));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as packMassageConfigArray, with each entry packed by
	 * packMassageData.
	 */
	public static void packMassageDataArray(Buffer buffer, MassageData[] massageDataArray) {
	    if (massageDataArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((massageDataClass != null?massageDataClass:(massageDataClass = loadClass("org.dsi.ifc.carseat.MassageData"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < massageDataArray.length; i++) {
		buffer.append(":");
		packMassageData(buffer, massageDataArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes the five program flags in number order 1 to 5, each through encodeBoolean from the
	 * superclass. packMassageConfig nests this value as its first field, so a change here also
	 * changes every packed MassageConfig.
	 */
	public static void packMassageProgs(Buffer buffer, MassageProgs massageProgs) {
	    if (massageProgs == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((massageProgsClass != null?massageProgsClass:(massageProgsClass = loadClass("org.dsi.ifc.carseat.MassageProgs"))).getName());
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageProgs.program1Aktiv));
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageProgs.program2Aktiv));
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageProgs.program3Aktiv));
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageProgs.program4Aktiv));
	    buffer.append(":");
	    buffer.append(encodeBoolean(massageProgs.program5Aktiv));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods. It shares massageProgsClass with
	 * packMassageProgs, so whichever runs first resolves the class for both.
	 */
	public static void packMassageProgsArray(Buffer buffer, MassageProgs[] massageProgsArray) {
	    if (massageProgsArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((massageProgsClass != null?massageProgsClass:(massageProgsClass = loadClass("org.dsi.ifc.carseat.MassageProgs"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < massageProgsArray.length; i++) {
		buffer.append(":");
		packMassageProgs(buffer, massageProgsArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes three booleans in the fixed order restPosition, displayDown, seatMovement.
	 */
	public static void packRSERestSeatInfo(Buffer buffer, RSERestSeatInfo rseRestSeatInfo) {
	    if (rseRestSeatInfo == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((rseRestSeatInfoClass != null?rseRestSeatInfoClass:(rseRestSeatInfoClass = loadClass("org.dsi.ifc.carseat.RSERestSeatInfo"))).getName());
	    buffer.append(":");
	    buffer.append(encodeBoolean(rseRestSeatInfo.restPosition));
	    buffer.append(":");
	    buffer.append(encodeBoolean(rseRestSeatInfo.displayDown));
	    buffer.append(":");
	    buffer.append(encodeBoolean(rseRestSeatInfo.seatMovement));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods, packing each entry with
	 * packRSERestSeatInfo.
	 */
	public static void packRSERestSeatInfoArray(Buffer buffer, RSERestSeatInfo[] rseRestSeatInfoArray) {
	    if (rseRestSeatInfoArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((rseRestSeatInfoClass != null?rseRestSeatInfoClass:(rseRestSeatInfoClass = loadClass("org.dsi.ifc.carseat.RSERestSeatInfo"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < rseRestSeatInfoArray.length; i++) {
		buffer.append(":");
		packRSERestSeatInfo(buffer, rseRestSeatInfoArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Each of the three members is a ViewOption that packViewOption writes in full, so a non-null
	 * value holds three nested braced entries, with "$" in place of any null member. Example: if
	 * all three have state 1 and reason 0, the output is
	 * "{org.dsi.ifc.carseat.RSEViewOptions:{org.dsi.ifc.carseat.ViewOption:1:0}:" followed by two
	 * more such entries joined by ":" and a closing "}".
	 */
	public static void packRSEViewOptions(Buffer buffer, RSEViewOptions rseViewOptions) {
	    if (rseViewOptions == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((rseViewOptionsClass != null?rseViewOptionsClass:(rseViewOptionsClass = loadClass("org.dsi.ifc.carseat.RSEViewOptions"))).getName());
	    buffer.append(":");
	    packViewOption(buffer, rseViewOptions.displayMoveState);
	    buffer.append(":");
	    packViewOption(buffer, rseViewOptions.restSeatInfo);
	    buffer.append(":");
	    packViewOption(buffer, rseViewOptions.displayOutOfView);
	    buffer.append("}");
	}

	/**
	 * Elements are RSEViewOptions, so the output nests three levels of braces: the array, each
	 * element, and each ViewOption inside an element.
	 */
	public static void packRSEViewOptionsArray(Buffer buffer, RSEViewOptions[] rseViewOptionsArray) {
	    if (rseViewOptionsArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((rseViewOptionsClass != null?rseViewOptionsClass:(rseViewOptionsClass = loadClass("org.dsi.ifc.carseat.RSEViewOptions"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < rseViewOptionsArray.length; i++) {
		buffer.append(":");
		packRSEViewOptions(buffer, rseViewOptionsArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes four int fields, content and memory detail for RL before the same pair for RR. Values
	 * 3, 0, 7 and 1 give "{org.dsi.ifc.carseat.SeatContent:3:0:7:1}".
	 */
	public static void packSeatContent(Buffer buffer, SeatContent seatContent) {
	    if (seatContent == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatContentClass != null?seatContentClass:(seatContentClass = loadClass("org.dsi.ifc.carseat.SeatContent"))).getName());
	    buffer.append(":");
	    buffer.append(Integer.toString(seatContent.content1RL));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatContent.memoryDetail1RL));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatContent.content1RR));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatContent.memoryDetail1RR));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods, packing each entry with
	 * packSeatContent.
	 */
	public static void packSeatContentArray(Buffer buffer, SeatContent[] seatContentArray) {
	    if (seatContentArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatContentClass != null?seatContentClass:(seatContentClass = loadClass("org.dsi.ifc.carseat.SeatContent"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < seatContentArray.length; i++) {
		buffer.append(":");
		packSeatContent(buffer, seatContentArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes six int fields in pairs by row number, RL before RR. No names are written, so a
	 * reader can only tell the seats apart by this position order.
	 */
	public static void packSeatSpecialPosition(Buffer buffer, SeatSpecialPosition seatSpecialPosition) {
	    if (seatSpecialPosition == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatSpecialPositionClass != null?seatSpecialPositionClass:(seatSpecialPositionClass = loadClass("org.dsi.ifc.carseat.SeatSpecialPosition"))).getName());
	    buffer.append(":");
	    buffer.append(Integer.toString(seatSpecialPosition.seat_1RL));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatSpecialPosition.seat_1RR));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatSpecialPosition.seat_2RL));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatSpecialPosition.seat_2RR));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatSpecialPosition.seat_3RL));
	    buffer.append(":");
	    buffer.append(Integer.toString(seatSpecialPosition.seat_3RR));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods, packing each entry with
	 * packSeatSpecialPosition.
	 */
	public static void packSeatSpecialPositionArray(Buffer buffer, SeatSpecialPosition[] seatSpecialPositionArray) {
	    if (seatSpecialPositionArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatSpecialPositionClass != null?seatSpecialPositionClass:(seatSpecialPositionClass = loadClass("org.dsi.ifc.carseat.SeatSpecialPosition"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < seatSpecialPositionArray.length; i++) {
		buffer.append(":");
		packSeatSpecialPosition(buffer, seatSpecialPositionArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes eight booleans: the four seatmemory flags, then driversideLeft, comfortview,
	 * normalPosition and seatsymmetry. packSeatmemoryViewOptions nests this value as its eighth
	 * field.
	 */
	public static void packSeatmemoryConfig(Buffer buffer, SeatmemoryConfig seatmemoryConfig) {
	    if (seatmemoryConfig == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatmemoryConfigClass != null?seatmemoryConfigClass:(seatmemoryConfigClass = loadClass("org.dsi.ifc.carseat.SeatmemoryConfig"))).getName());
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.seatmemory1RL));
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.seatmemory1RR));
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.seatmemory2RL));
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.seatmemory2RR));
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.driversideLeft));
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.comfortview));
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.normalPosition));
	    buffer.append(":");
	    buffer.append(encodeBoolean(seatmemoryConfig.seatsymmetry));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods, packing each entry with
	 * packSeatmemoryConfig.
	 */
	public static void packSeatmemoryConfigArray(Buffer buffer, SeatmemoryConfig[] seatmemoryConfigArray) {
	    if (seatmemoryConfigArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatmemoryConfigClass != null?seatmemoryConfigClass:(seatmemoryConfigClass = loadClass("org.dsi.ifc.carseat.SeatmemoryConfig"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < seatmemoryConfigArray.length; i++) {
		buffer.append(":");
		packSeatmemoryConfig(buffer, seatmemoryConfigArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes fifteen fields, each passed to its type's own pack method: seven ViewOptions, one
	 * SeatmemoryConfig, two MassageConfigs, two VisualizationConfigs, then three more ViewOptions.
	 * Each MassageConfig nests a MassageProgs, so a single value can reach three levels of braces,
	 * and an array of them four.
	 */
	public static void packSeatmemoryViewOptions(Buffer buffer, SeatmemoryViewOptions seatmemoryViewOptions) {
	    if (seatmemoryViewOptions == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatmemoryViewOptionsClass != null?seatmemoryViewOptionsClass:(seatmemoryViewOptionsClass = loadClass("org.dsi.ifc.carseat.SeatmemoryViewOptions"))).getName());
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.radiokeyAutomatic);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.coDriverSettingsFromDriver);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.coDriverSettingsFromRear);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.easyEntryFrontLeft);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.easyEntryFrontRight);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.easyEntryRearLeft);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.easyEntryRearRight);
	    buffer.append(":");
	    // The classes of the nested types are resolved by each callee's own cache. This method
	    // touches only seatmemoryViewOptionsClass directly.
	    packSeatmemoryConfig(buffer, seatmemoryViewOptions.seatmemoryConfig);
	    buffer.append(":");
	    packMassageConfig(buffer, seatmemoryViewOptions.massageConfig1RL);
	    buffer.append(":");
	    packMassageConfig(buffer, seatmemoryViewOptions.massageConfig1RR);
	    buffer.append(":");
	    packVisualizationConfig(buffer, seatmemoryViewOptions.visualizationConfig1RL);
	    buffer.append(":");
	    packVisualizationConfig(buffer, seatmemoryViewOptions.visualizationConfig1RR);
	    buffer.append(":");
	    // The last three ViewOptions come after the visualization configs. Their position, not a
	    // name, identifies them, so they must stay after those entries.
	    packViewOption(buffer, seatmemoryViewOptions.normalposition);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.seatSymmetry);
	    buffer.append(":");
	    packViewOption(buffer, seatmemoryViewOptions.comfortSideview);
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods. Each element can itself hold three
	 * levels of nested braces.
	 */
	public static void packSeatmemoryViewOptionsArray(Buffer buffer, SeatmemoryViewOptions[] seatmemoryViewOptionsArray) {
	    if (seatmemoryViewOptionsArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((seatmemoryViewOptionsClass != null?seatmemoryViewOptionsClass:(seatmemoryViewOptionsClass = loadClass("org.dsi.ifc.carseat.SeatmemoryViewOptions"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < seatmemoryViewOptionsArray.length; i++) {
		buffer.append(":");
		packSeatmemoryViewOptions(buffer, seatmemoryViewOptionsArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes seven booleans in field order, with no names. The leading class name is what
	 * identifies these flags, since packSwitcherDataUpDown also writes only booleans.
	 */
	public static void packSwitcherDataBackForward(Buffer buffer, SwitcherDataBackForward switcherDataBackForward) {
	    if (switcherDataBackForward == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((switcherDataBackForwardClass != null?switcherDataBackForwardClass:(switcherDataBackForwardClass = loadClass("org.dsi.ifc.carseat.SwitcherDataBackForward"))).getName());
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataBackForward.sitzlaenge));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataBackForward.lehnenneigung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataBackForward.lordosenweite));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataBackForward.sitztiefe));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataBackForward.lehnenkopf));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataBackForward.lehnenwangen));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataBackForward.kopfstuetzenlaenge));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods, packing each entry with
	 * packSwitcherDataBackForward.
	 */
	public static void packSwitcherDataBackForwardArray(Buffer buffer, SwitcherDataBackForward[] switcherDataBackForwardArray) {
	    if (switcherDataBackForwardArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((switcherDataBackForwardClass != null?switcherDataBackForwardClass:(switcherDataBackForwardClass = loadClass("org.dsi.ifc.carseat.SwitcherDataBackForward"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < switcherDataBackForwardArray.length; i++) {
		buffer.append(":");
		packSwitcherDataBackForward(buffer, switcherDataBackForwardArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes six booleans in field order. Like packSwitcherDataBackForward it writes only flags,
	 * so the class name at the start is what separates the two in the output.
	 */
	public static void packSwitcherDataUpDown(Buffer buffer, SwitcherDataUpDown switcherDataUpDown) {
	    if (switcherDataUpDown == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((switcherDataUpDownClass != null?switcherDataUpDownClass:(switcherDataUpDownClass = loadClass("org.dsi.ifc.carseat.SwitcherDataUpDown"))).getName());
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataUpDown.sitzhoehe));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataUpDown.kopfstuetzenhoehe));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataUpDown.lordosenhoehe));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataUpDown.gurthoehe));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataUpDown.sitzflaechenwangen));
	    buffer.append(":");
	    buffer.append(encodeBoolean(switcherDataUpDown.sitzneigung));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods, packing each entry with
	 * packSwitcherDataUpDown.
	 */
	public static void packSwitcherDataUpDownArray(Buffer buffer, SwitcherDataUpDown[] switcherDataUpDownArray) {
	    if (switcherDataUpDownArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((switcherDataUpDownClass != null?switcherDataUpDownClass:(switcherDataUpDownClass = loadClass("org.dsi.ifc.carseat.SwitcherDataUpDown"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < switcherDataUpDownArray.length; i++) {
		buffer.append(":");
		packSwitcherDataUpDown(buffer, switcherDataUpDownArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * This is the leaf type most composites here reuse, with two int fields, state then reason.
	 * State 2 and reason 0 give "{org.dsi.ifc.carseat.ViewOption:2:0}", and a negative int such as
	 * -1 appears as "-1".
	 */
	public static void packViewOption(Buffer buffer, ViewOption viewOption) {
	    if (viewOption == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((viewOptionClass != null?viewOptionClass:(viewOptionClass = loadClass("org.dsi.ifc.carseat.ViewOption"))).getName());
	    buffer.append(":");
	    buffer.append(Integer.toString(viewOption.state));
	    buffer.append(":");
	    buffer.append(Integer.toString(viewOption.reason));
	    buffer.append("}");
	}

	/**
	 * Shares viewOptionClass with packViewOption and with every composite that packs ViewOptions,
	 * so whichever of these runs first resolves the class for all of them.
	 */
	public static void packViewOptionArray(Buffer buffer, ViewOption[] viewOptionArray) {
	    if (viewOptionArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((viewOptionClass != null?viewOptionClass:(viewOptionClass = loadClass("org.dsi.ifc.carseat.ViewOption"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < viewOptionArray.length; i++) {
		buffer.append(":");
		packViewOption(buffer, viewOptionArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Writes thirteen booleans in the order appended, from sitzlaengsverstellung to
	 * kopfstuetzenlaengsverstellung. packSeatmemoryViewOptions embeds two of these in each of its
	 * values.
	 */
	public static void packVisualizationConfig(Buffer buffer, VisualizationConfig visualizationConfig) {
	    if (visualizationConfig == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((visualizationConfigClass != null?visualizationConfigClass:(visualizationConfigClass = loadClass("org.dsi.ifc.carseat.VisualizationConfig"))).getName());
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.sitzlaengsverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.sitzhoehenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.sitzneigungsverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.lehnenneigungsverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.kopfstuetzenhoehenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.lordosenweitenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.lordosenhoehenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.sitztiefenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.lehnenkopfverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.gurthoehenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.lehnenwangenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.sitzflaechenwangenverstellung));
	    buffer.append(":");
	    buffer.append(encodeBoolean(visualizationConfig.kopfstuetzenlaengsverstellung));
	    buffer.append("}");
	}

	/**
	 * Uses the same array layout as the other array methods, packing each entry with
	 * packVisualizationConfig.
	 */
	public static void packVisualizationConfigArray(Buffer buffer, VisualizationConfig[] visualizationConfigArray) {
	    if (visualizationConfigArray == null) {
	        buffer.append("$");
	        return;
	    }
	    buffer.append("{");
	    buffer.append((visualizationConfigClass != null?visualizationConfigClass:(visualizationConfigClass = loadClass("org.dsi.ifc.carseat.VisualizationConfig"))).getName());
	    buffer.append("[]");
	    for (int i = 0; i < visualizationConfigArray.length; i++) {
		buffer.append(":");
		packVisualizationConfig(buffer, visualizationConfigArray[i]);
	    }
	    buffer.append("}");
	}

	/**
	 * Resolves a class by its fully qualified name through Class.forName, which uses the caller's
	 * class loader and initializes the class. A missing class turns the checked
	 * ClassNotFoundException into an unchecked NoClassDefFoundError, so the pack methods need no
	 * throws clause. The error carries only the exception's message, not the exception as its
	 * cause.
	 */
	static Class loadClass(String className) {
	    try {
		return Class.forName(className);
	    }
	    catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
