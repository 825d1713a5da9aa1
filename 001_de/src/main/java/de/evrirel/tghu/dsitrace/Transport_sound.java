/*
 * Serializes the sound-setting value objects into a delimited text form by appending pieces to a
 * Buffer. Every single-object packer writes "$" for null, or "{", the fully qualified class name,
 * each field as ":"-prefixed text in a fixed order, and "}". Each array packer writes the same
 * class name followed by "[]", then delegates every element to its single-object packer with a ":"
 * before each one, so nested nulls become "$". Class objects are resolved once through loadClass
 * and cached in static fields shared by the single and array packer of the same type. Numbers are
 * written as decimal text, and booleans go through TransportUtils.encodeBoolean.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.sound.AmplifierInfo;
import org.dsi.ifc.sound.BalanceInfo;
import org.dsi.ifc.sound.BassInfo;
import org.dsi.ifc.sound.DynSoundControlInfo;
import org.dsi.ifc.sound.FaderInfo;
import org.dsi.ifc.sound.HeadphoneInfo;
import org.dsi.ifc.sound.InputGainOffsetInfo;
import org.dsi.ifc.sound.LowerEntInfo;
import org.dsi.ifc.sound.RangeInfo;
import org.dsi.ifc.sound.SoundSetInfo;
import org.dsi.ifc.sound.SoundSetListInfo;
import org.dsi.ifc.sound.SubwooferInfo;
import org.dsi.ifc.sound.SurroundLevelInfo;
import org.dsi.ifc.sound.TrebleInfo;
import org.dsi.ifc.sound.VolumeInfo;
import org.dsi.ifc.sound.VolumeLevelInfo;

/**
 * Holds only static state and static methods, so callers use it without creating an instance; the
 * final modifier blocks subclassing.
 */
public final class Transport_sound extends TransportUtils {
	/**
	 * Each of these sixteen fields caches the Class for one value type, starting as null and set
	 * on the first pack of that type (single or array). They are read and written without
	 * synchronization, so concurrent first calls may each run loadClass; all of them store the
	 * same class name either way.
	 */
	static Class amplifierInfoClass = null;
	static Class balanceInfoClass = null;
	static Class bassInfoClass = null;
	static Class dynSoundControlInfoClass = null;
	static Class faderInfoClass = null;
	static Class headphoneInfoClass = null;
	static Class inputGainOffsetInfoClass = null;
	static Class lowerEntInfoClass = null;
	static Class rangeInfoClass = null;
	static Class soundSetInfoClass = null;
	static Class soundSetListInfoClass = null;
	static Class subwooferInfoClass = null;
	static Class surroundLevelInfoClass = null;
	static Class trebleInfoClass = null;
	static Class volumeInfoClass = null;
	static Class volumeLevelInfoClass = null;

	/**
	 * Writes an int followed by six booleans, in the order the fields are read here; changing that
	 * order or count changes the text for every AmplifierInfo packed.
	 */
	public static void packAmplifierInfo(Buffer buffer, AmplifierInfo info) {
		// Null becomes the bare marker "$" with no braces or class name, which keeps an absent
		// object distinguishable from any packed one, whose text always starts with "{".
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			// On the first call the ternary assigns the loaded Class to the cache field and uses
			// that result directly. Later calls skip loadClass. getName returns the fully
			// qualified name, here "org.dsi.ifc.sound.AmplifierInfo".
			buffer.append(amplifierInfoClass == null ? (amplifierInfoClass = loadClass("org.dsi.ifc.sound.AmplifierInfo")).getName() : amplifierInfoClass.getName());
			buffer.append(":");
			// Integer.toString yields plain decimal with a leading minus for negatives, for
			// example -5 gives "-5", and never uses grouping separators.
			buffer.append(Integer.toString(info.Amplifier));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.MU_Headphone1));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.MU_Headphone2));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RU_Headphone1));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RU_Headphone2));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RSE_Headphone1));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RSE_Headphone2));
			buffer.append("}");
		}
	}

	/**
	 * Example: an array holding one AmplifierInfo and one null gives
	 * "{org.dsi.ifc.sound.AmplifierInfo[]:{org.dsi.ifc.sound.AmplifierInfo:...}:$}", where the
	 * element text comes from packAmplifierInfo.
	 */
	public static void packAmplifierInfoArray(Buffer buffer, AmplifierInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(amplifierInfoClass == null ? (amplifierInfoClass = loadClass("org.dsi.ifc.sound.AmplifierInfo")).getName() : amplifierInfoClass.getName());
			// The "[]" suffix is the only thing separating an array header from a single object of
			// the same class, since both begin with "{" and the class name.
			buffer.append("[]");
			// An empty array writes no elements and produces just
			// "{org.dsi.ifc.sound.AmplifierInfo[]}". Each element, null or not, is preceded by
			// exactly one ":", so the number of top-level separators equals the array length.
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packAmplifierInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Example: connection 1, terminal 2 and balance -3 produce
	 * "{org.dsi.ifc.sound.BalanceInfo:1:2:-3}".
	 */
	public static void packBalanceInfo(Buffer buffer, BalanceInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(balanceInfoClass == null ? (balanceInfoClass = loadClass("org.dsi.ifc.sound.BalanceInfo")).getName() : balanceInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			// Short.toString writes the signed value, so the third field falls between -32768 and
			// 32767.
			buffer.append(Short.toString(info.balance));
			buffer.append("}");
		}
	}

	/**
	 * Same array layout as packAmplifierInfoArray, with each element packed by packBalanceInfo.
	 */
	public static void packBalanceInfoArray(Buffer buffer, BalanceInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(balanceInfoClass == null ? (balanceInfoClass = loadClass("org.dsi.ifc.sound.BalanceInfo")).getName() : balanceInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packBalanceInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Shares the connection, terminal, short-value shape of BalanceInfo. Only the class name and
	 * the source field differ, so two packed objects of the two types differ only in the name
	 * segment.
	 */
	public static void packBassInfo(Buffer buffer, BassInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(bassInfoClass == null ? (bassInfoClass = loadClass("org.dsi.ifc.sound.BassInfo")).getName() : bassInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.bass));
			buffer.append("}");
		}
	}

	/**
	 * Uses the same cached bassInfoClass as packBassInfo, so whichever of the two runs first
	 * performs the lookup.
	 */
	public static void packBassInfoArray(Buffer buffer, BassInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(bassInfoClass == null ? (bassInfoClass = loadClass("org.dsi.ifc.sound.BassInfo")).getName() : bassInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packBassInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Writes connection and terminal as ints and the level as a short, three values in total.
	 */
	public static void packDynSoundControlInfo(Buffer buffer, DynSoundControlInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(dynSoundControlInfoClass == null ? (dynSoundControlInfoClass = loadClass("org.dsi.ifc.sound.DynSoundControlInfo")).getName() : dynSoundControlInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.level));
			buffer.append("}");
		}
	}

	/**
	 * Null elements inside the array are handled by packDynSoundControlInfo, which writes "$" for
	 * them.
	 */
	public static void packDynSoundControlInfoArray(Buffer buffer, DynSoundControlInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(dynSoundControlInfoClass == null ? (dynSoundControlInfoClass = loadClass("org.dsi.ifc.sound.DynSoundControlInfo")).getName() : dynSoundControlInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packDynSoundControlInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * The third field is the fader value, written with Short.toString like the other level fields.
	 */
	public static void packFaderInfo(Buffer buffer, FaderInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(faderInfoClass == null ? (faderInfoClass = loadClass("org.dsi.ifc.sound.FaderInfo")).getName() : faderInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.fader));
			buffer.append("}");
		}
	}

	/**
	 * A null array gives "$" alone; an empty one still writes the class header and "[]".
	 */
	public static void packFaderInfoArray(Buffer buffer, FaderInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(faderInfoClass == null ? (faderInfoClass = loadClass("org.dsi.ifc.sound.FaderInfo")).getName() : faderInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packFaderInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Writes five booleans and no leading int. That is one boolean fewer than packAmplifierInfo
	 * writes, and the order here starts with MU_Headphone1 then RU_Headphone1.
	 */
	public static void packHeadphoneInfo(Buffer buffer, HeadphoneInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(headphoneInfoClass == null ? (headphoneInfoClass = loadClass("org.dsi.ifc.sound.HeadphoneInfo")).getName() : headphoneInfoClass.getName());
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.MU_Headphone1));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RU_Headphone1));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RU_Headphone2));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RSE_Headphone1));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RSE_Headphone2));
			buffer.append("}");
		}
	}

	/**
	 * Same array layout as the other packers, with elements from packHeadphoneInfo.
	 */
	public static void packHeadphoneInfoArray(Buffer buffer, HeadphoneInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(headphoneInfoClass == null ? (headphoneInfoClass = loadClass("org.dsi.ifc.sound.HeadphoneInfo")).getName() : headphoneInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packHeadphoneInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * The offset is a short, so values such as -6 appear with their sign, as in
	 * "{org.dsi.ifc.sound.InputGainOffsetInfo:0:1:-6}" for connection 0 and terminal 1.
	 */
	public static void packInputGainOffsetInfo(Buffer buffer, InputGainOffsetInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(inputGainOffsetInfoClass == null ? (inputGainOffsetInfoClass = loadClass("org.dsi.ifc.sound.InputGainOffsetInfo")).getName() : inputGainOffsetInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.value));
			buffer.append("}");
		}
	}

	/**
	 * Shares inputGainOffsetInfoClass with the single-object packer.
	 */
	public static void packInputGainOffsetInfoArray(Buffer buffer, InputGainOffsetInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(inputGainOffsetInfoClass == null ? (inputGainOffsetInfoClass = loadClass("org.dsi.ifc.sound.InputGainOffsetInfo")).getName() : inputGainOffsetInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packInputGainOffsetInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Has four fields rather than three: connection, terminal and entType as ints, then volume as
	 * a short. Example: 1, 0, 2, 15 produce "{org.dsi.ifc.sound.LowerEntInfo:1:0:2:15}".
	 */
	public static void packLowerEntInfo(Buffer buffer, LowerEntInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(lowerEntInfoClass == null ? (lowerEntInfoClass = loadClass("org.dsi.ifc.sound.LowerEntInfo")).getName() : lowerEntInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Integer.toString(info.entType));
			buffer.append(":");
			buffer.append(Short.toString(info.volume));
			buffer.append("}");
		}
	}

	/**
	 * Elements are packed by packLowerEntInfo, so each non-null element carries four values.
	 */
	public static void packLowerEntInfoArray(Buffer buffer, LowerEntInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(lowerEntInfoClass == null ? (lowerEntInfoClass = loadClass("org.dsi.ifc.sound.LowerEntInfo")).getName() : lowerEntInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packLowerEntInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Writes only the two short bounds, with no connection or terminal. Example: minRange -10 and
	 * maxRange 10 give "{org.dsi.ifc.sound.RangeInfo:-10:10}". No check is made that minRange is
	 * at most maxRange.
	 */
	public static void packRangeInfo(Buffer buffer, RangeInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(rangeInfoClass == null ? (rangeInfoClass = loadClass("org.dsi.ifc.sound.RangeInfo")).getName() : rangeInfoClass.getName());
			buffer.append(":");
			buffer.append(Short.toString(info.minRange));
			buffer.append(":");
			buffer.append(Short.toString(info.maxRange));
			buffer.append("}");
		}
	}

	/**
	 * Same array layout, with each element written by packRangeInfo.
	 */
	public static void packRangeInfoArray(Buffer buffer, RangeInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(rangeInfoClass == null ? (rangeInfoClass = loadClass("org.dsi.ifc.sound.RangeInfo")).getName() : rangeInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packRangeInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Unlike most of the three-field packers, the third value here is written with
	 * Integer.toString, so it is not limited to the short range.
	 */
	public static void packSoundSetInfo(Buffer buffer, SoundSetInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(soundSetInfoClass == null ? (soundSetInfoClass = loadClass("org.dsi.ifc.sound.SoundSetInfo")).getName() : soundSetInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Integer.toString(info.set));
			buffer.append("}");
		}
	}

	/**
	 * Each element is written by packSoundSetInfo.
	 */
	public static void packSoundSetInfoArray(Buffer buffer, SoundSetInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(soundSetInfoClass == null ? (soundSetInfoClass = loadClass("org.dsi.ifc.sound.SoundSetInfo")).getName() : soundSetInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packSoundSetInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Writes twenty-one booleans and nothing else, in the order listed here, which makes this the
	 * longest record the class produces. Reordering any line changes which flag lands in which
	 * position of the output.
	 */
	public static void packSoundSetListInfo(Buffer buffer, SoundSetListInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(soundSetListInfoClass == null ? (soundSetListInfoClass = loadClass("org.dsi.ifc.sound.SoundSetListInfo")).getName() : soundSetListInfoClass.getName());
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Normal));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Front));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Rear));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.SurroundFront));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.SurroundRear));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.All));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Symmetric));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Driver));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.ShowRoomMode));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.SurroundNormal));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.SurroundDriver));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.SurroundAll));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.NaimAudioPhile));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.DriverOptimised));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Balanced));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.RearOptimised));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Enhanced));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.Classic));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.DigitalMedia));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.SpokenWord));
			buffer.append(":");
			buffer.append(TransportUtils.encodeBoolean(info.NaimPersonalised));
			buffer.append("}");
		}
	}

	/**
	 * Each non-null element contributes its own twenty-one-flag record inside the outer braces.
	 */
	public static void packSoundSetListInfoArray(Buffer buffer, SoundSetListInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(soundSetListInfoClass == null ? (soundSetListInfoClass = loadClass("org.dsi.ifc.sound.SoundSetListInfo")).getName() : soundSetListInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packSoundSetListInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Same shape as packBassInfo, with the subwooder value as the final short.
	 */
	public static void packSubwooferInfo(Buffer buffer, SubwooferInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(subwooferInfoClass == null ? (subwooferInfoClass = loadClass("org.dsi.ifc.sound.SubwooferInfo")).getName() : subwooferInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.subwoofer));
			buffer.append("}");
		}
	}

	/**
	 * Shares subwooferInfoClass with packSubwooferInfo.
	 */
	public static void packSubwooferInfoArray(Buffer buffer, SubwooferInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(subwooferInfoClass == null ? (subwooferInfoClass = loadClass("org.dsi.ifc.sound.SubwooferInfo")).getName() : subwooferInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packSubwooferInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Connection, terminal, then the level as a short.
	 */
	public static void packSurroundLevelInfo(Buffer buffer, SurroundLevelInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(surroundLevelInfoClass == null ? (surroundLevelInfoClass = loadClass("org.dsi.ifc.sound.SurroundLevelInfo")).getName() : surroundLevelInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.level));
			buffer.append("}");
		}
	}

	/**
	 * Elements are written by packSurroundLevelInfo with a ":" before each one.
	 */
	public static void packSurroundLevelInfoArray(Buffer buffer, SurroundLevelInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(surroundLevelInfoClass == null ? (surroundLevelInfoClass = loadClass("org.dsi.ifc.sound.SurroundLevelInfo")).getName() : surroundLevelInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packSurroundLevelInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Example: connection 2, terminal 0 and treble 4 give "{org.dsi.ifc.sound.TrebleInfo:2:0:4}".
	 */
	public static void packTrebleInfo(Buffer buffer, TrebleInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(trebleInfoClass == null ? (trebleInfoClass = loadClass("org.dsi.ifc.sound.TrebleInfo")).getName() : trebleInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.treble));
			buffer.append("}");
		}
	}

	/**
	 * Same array layout, delegating each element to packTrebleInfo.
	 */
	public static void packTrebleInfoArray(Buffer buffer, TrebleInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(trebleInfoClass == null ? (trebleInfoClass = loadClass("org.dsi.ifc.sound.TrebleInfo")).getName() : trebleInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packTrebleInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * The volume field is a short, written as its decimal value after connection and terminal.
	 */
	public static void packVolumeInfo(Buffer buffer, VolumeInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(volumeInfoClass == null ? (volumeInfoClass = loadClass("org.dsi.ifc.sound.VolumeInfo")).getName() : volumeInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.volume));
			buffer.append("}");
		}
	}

	/**
	 * Each element is written by packVolumeInfo.
	 */
	public static void packVolumeInfoArray(Buffer buffer, VolumeInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(volumeInfoClass == null ? (volumeInfoClass = loadClass("org.dsi.ifc.sound.VolumeInfo")).getName() : volumeInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packVolumeInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Has the same field shape as packSurroundLevelInfo but is told apart by its class name
	 * segment.
	 */
	public static void packVolumeLevelInfo(Buffer buffer, VolumeLevelInfo info) {
		if (info == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(volumeLevelInfoClass == null ? (volumeLevelInfoClass = loadClass("org.dsi.ifc.sound.VolumeLevelInfo")).getName() : volumeLevelInfoClass.getName());
			buffer.append(":");
			buffer.append(Integer.toString(info.connection));
			buffer.append(":");
			buffer.append(Integer.toString(info.terminal));
			buffer.append(":");
			buffer.append(Short.toString(info.level));
			buffer.append("}");
		}
	}

	/**
	 * Shares volumeLevelInfoClass with packVolumeLevelInfo, so the class is loaded at most once by
	 * whichever method is called first, unless two threads race.
	 */
	public static void packVolumeLevelInfoArray(Buffer buffer, VolumeLevelInfo[] infos) {
		if (infos == null) {
			buffer.append("$");
		} else {
			buffer.append("{");
			buffer.append(volumeLevelInfoClass == null ? (volumeLevelInfoClass = loadClass("org.dsi.ifc.sound.VolumeLevelInfo")).getName() : volumeLevelInfoClass.getName());
			buffer.append("[]");
			for (int i = 0; i < infos.length; ++i) {
				buffer.append(":");
				packVolumeLevelInfo(buffer, infos[i]);
			}
			buffer.append("}");
		}
	}

	/**
	 * Resolves a class by its fully qualified name through Class.forName, which also initializes
	 * the class. Every pack method reaches it only when its cache field is still null.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError
			// and keeps its message, so the pack methods need no throws clause. A failed lookup
			// leaves the cache field null, and the next call tries again.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
