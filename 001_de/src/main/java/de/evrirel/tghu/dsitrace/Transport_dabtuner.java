/*
 * Serializes DAB tuner records into text written to a Buffer, with one packer for a single record
 * and one for an array of that record. Each record becomes "{", its fully qualified class name,
 * each field prefixed by ":", then "}". A null record or null array becomes "$". An array packer
 * writes the class name plus "[]" and then calls the single-record packer for each element, so the
 * elements nest inside the array's braces. Class objects are looked up by name on first use and
 * cached in static fields that the two packers of a type share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.dabtuner.AudioStatus;
import org.dsi.ifc.dabtuner.ComponentInfo;
import org.dsi.ifc.dabtuner.DataServiceInfo;
import org.dsi.ifc.dabtuner.EnsembleInfo;
import org.dsi.ifc.dabtuner.FrequencyInfo;
import org.dsi.ifc.dabtuner.RadioText;
import org.dsi.ifc.dabtuner.ServiceInfo;

/**
    <p>This class packs structs from a logical interface into strings. Helper
    functions are located in the {@link TransportUtils} class.</p>
 */

public final class Transport_dabtuner extends TransportUtils {

	/**
	 * Cached Class objects, one per record type. Each stays null until the first pack call for
	 * that type fills it through loadClass; the single packer and the array packer of a type read
	 * and fill the same field, so whichever runs first does the lookup.
	 */
	static Class audioStatusClass;
	static Class componentInfoClass;
	static Class dataServiceInfoClass;
	static Class ensembleInfoClass;
	static Class frequencyInfoClass;
	static Class radioTextClass;
	static Class serviceInfoClass;

	/**
	 * Writes ten numeric fields in decimal, in the order below. The output carries no field names,
	 * so position alone identifies each value, and reordering, adding or removing a line changes
	 * the layout of the string.
	 */
	public static void packAudioStatus(Buffer buffer, AudioStatus struct) {
		if (struct == null) {
			// A null record is written as the single marker "$" with no braces, so it still fills
			// exactly one slot when it is nested in an array.
			buffer.append("$");
			return;
		}
		buffer.append("{");
		// The first call resolves the class by name and later calls reuse it. If the class cannot
		// be found, loadClass throws NoClassDefFoundError after "{" has already been appended.
		if (audioStatusClass == null) {
			audioStatusClass = loadClass("org.dsi.ifc.dabtuner.AudioStatus");
		}
		// getName yields the fully qualified name, here "org.dsi.ifc.dabtuner.AudioStatus", which
		// tags the record's type just inside the opening brace.
		buffer.append(audioStatusClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.SID));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.SCIDI));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.DRCStatus));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.MusicSpeech));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.AudioMode));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.DecodingAlgorithm));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.AudioBitrate));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.OriginalStatus));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.CopyrightStatus));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.SamplingRate));
		buffer.append("}");
	}

	/**
	 * For a two-element array whose second entry is null, this yields
	 * "{org.dsi.ifc.dabtuner.AudioStatus[]:{org.dsi.ifc.dabtuner.AudioStatus:...}:$}". An empty
	 * array yields just "{org.dsi.ifc.dabtuner.AudioStatus[]}", which is distinct from the "$"
	 * written for a null array.
	 */
	public static void packAudioStatusArray(Buffer buffer,
			AudioStatus[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (audioStatusClass == null) {
			audioStatusClass = loadClass("org.dsi.ifc.dabtuner.AudioStatus");
		}
		buffer.append(audioStatusClass.getName());
		buffer.append("[]");
		// A ":" precedes every element, including the first, so it also separates the "[]" tag
		// from the elements. Null entries are turned into "$" by packAudioStatus.
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packAudioStatus(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Five identifiers are written in decimal, then the two names through encodeBase64 and the
	 * flag through encodeBoolean, both inherited from TransportUtils.
	 */
	public static void packComponentInfo(Buffer buffer, ComponentInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (componentInfoClass == null) {
			componentInfoClass = loadClass("org.dsi.ifc.dabtuner.ComponentInfo");
		}
		buffer.append(componentInfoClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.EnsID));
		buffer.append(":");
		buffer.append(java.lang.Short.toString(struct.EnsECC));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.SID));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.SCIDI));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.AbbreviationMatrix));
		buffer.append(":");
		buffer.append(encodeBase64(struct.ShortName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.FullName));
		buffer.append(":");
		buffer.append(encodeBoolean(struct.IsPrimaryService));
		buffer.append("}");
	}

	/**
	 * Uses the same array layout as packAudioStatusArray and shares componentInfoClass with
	 * packComponentInfo, so either method may be the one that triggers the lookup.
	 */
	public static void packComponentInfoArray(Buffer buffer,
			ComponentInfo[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (componentInfoClass == null) {
			componentInfoClass = loadClass("org.dsi.ifc.dabtuner.ComponentInfo");
		}
		buffer.append(componentInfoClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packComponentInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Writes twelve fields: seven decimal numbers (EnsID, EnsECC, SID, SCIDI, Type and the two
	 * abbreviation matrices) and five strings through encodeBase64.
	 */
	public static void packDataServiceInfo(Buffer buffer,
			DataServiceInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (dataServiceInfoClass == null) {
			dataServiceInfoClass = loadClass("org.dsi.ifc.dabtuner.DataServiceInfo");
		}
		buffer.append(dataServiceInfoClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.EnsID));
		buffer.append(":");
		buffer.append(java.lang.Short.toString(struct.EnsECC));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.SID));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.SCIDI));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.Type));
		buffer.append(":");
		buffer.append(
				java.lang.Integer.toString(struct.ServiceAbbreviationMatrix));
		buffer.append(":");
		buffer.append(encodeBase64(struct.ServiceShortName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.ServiceFullName));
		buffer.append(":");
		// The component matrix sits after the service names rather than next to the service
		// matrix. Each matrix is therefore written just ahead of the name pair that shares its
		// prefix.
		buffer.append(
				java.lang.Integer.toString(struct.ComponentAbbreviationMatrix));
		buffer.append(":");
		buffer.append(encodeBase64(struct.ComponentShortName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.ComponentFullName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.URL));
		buffer.append("}");
	}

	public static void packDataServiceInfoArray(Buffer buffer,
			DataServiceInfo[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (dataServiceInfoClass == null) {
			dataServiceInfoClass = loadClass("org.dsi.ifc.dabtuner.DataServiceInfo");
		}
		buffer.append(dataServiceInfoClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packDataServiceInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Writes five fields: EnsID, EnsECC and AbbreviationMatrix in decimal, then ShortName and
	 * FullName through encodeBase64.
	 */
	public static void packEnsembleInfo(Buffer buffer, EnsembleInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (ensembleInfoClass == null) {
			ensembleInfoClass = loadClass("org.dsi.ifc.dabtuner.EnsembleInfo");
		}
		buffer.append(ensembleInfoClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.EnsID));
		buffer.append(":");
		// Short.toString prints EnsECC as a signed decimal.
		buffer.append(java.lang.Short.toString(struct.EnsECC));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.AbbreviationMatrix));
		buffer.append(":");
		buffer.append(encodeBase64(struct.ShortName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.FullName));
		buffer.append("}");
	}

	public static void packEnsembleInfoArray(Buffer buffer,
			EnsembleInfo[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (ensembleInfoClass == null) {
			ensembleInfoClass = loadClass("org.dsi.ifc.dabtuner.EnsembleInfo");
		}
		buffer.append(ensembleInfoClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packEnsembleInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * For a Frequency of 1000, the output is "{org.dsi.ifc.dabtuner.FrequencyInfo:1000:", then the
	 * encodeBase64 form of Label, then "}".
	 */
	public static void packFrequencyInfo(Buffer buffer,
			FrequencyInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (frequencyInfoClass == null) {
			frequencyInfoClass = loadClass("org.dsi.ifc.dabtuner.FrequencyInfo");
		}
		buffer.append(frequencyInfoClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.Frequency));
		buffer.append(":");
		buffer.append(encodeBase64(struct.Label));
		buffer.append("}");
	}

	public static void packFrequencyInfoArray(Buffer buffer,
			FrequencyInfo[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (frequencyInfoClass == null) {
			frequencyInfoClass = loadClass("org.dsi.ifc.dabtuner.FrequencyInfo");
		}
		buffer.append(frequencyInfoClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packFrequencyInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Writes EnsID, EnsECC, SID and SCIDI in decimal, then Text through encodeBase64.
	 */
	public static void packRadioText(Buffer buffer, RadioText struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (radioTextClass == null) {
			radioTextClass = loadClass("org.dsi.ifc.dabtuner.RadioText");
		}
		buffer.append(radioTextClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.EnsID));
		buffer.append(":");
		buffer.append(java.lang.Short.toString(struct.EnsECC));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.SID));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.SCIDI));
		buffer.append(":");
		buffer.append(encodeBase64(struct.Text));
		buffer.append("}");
	}

	public static void packRadioTextArray(Buffer buffer,
			RadioText[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (radioTextClass == null) {
			radioTextClass = loadClass("org.dsi.ifc.dabtuner.RadioText");
		}
		buffer.append(radioTextClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packRadioText(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * PTYCodes, the last field, is handed to the inherited packByteArray together with the buffer
	 * itself rather than being appended as returned text, so it still lands between the ":" and
	 * the closing "}".
	 */
	public static void packServiceInfo(Buffer buffer, ServiceInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (serviceInfoClass == null) {
			serviceInfoClass = loadClass("org.dsi.ifc.dabtuner.ServiceInfo");
		}
		buffer.append(serviceInfoClass.getName());
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.EnsID));
		buffer.append(":");
		buffer.append(java.lang.Short.toString(struct.EnsECC));
		buffer.append(":");
		buffer.append(java.lang.Long.toString(struct.SID));
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.AbbreviationMatrix));
		buffer.append(":");
		buffer.append(encodeBase64(struct.ShortName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.FullName));
		buffer.append(":");
		packByteArray(buffer, struct.PTYCodes);
		buffer.append("}");
	}

	public static void packServiceInfoArray(Buffer buffer,
			ServiceInfo[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		buffer.append("{");
		if (serviceInfoClass == null) {
			serviceInfoClass = loadClass("org.dsi.ifc.dabtuner.ServiceInfo");
		}
		buffer.append(serviceInfoClass.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packServiceInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	/**
	 * Looks up a class with Class.forName and rethrows ClassNotFoundException as
	 * NoClassDefFoundError. Because that is an Error, the pack methods need no throws clause. Only
	 * the message is carried over, not the original exception as a cause.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
