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

	static Class audioStatusClass;
	static Class componentInfoClass;
	static Class dataServiceInfoClass;
	static Class ensembleInfoClass;
	static Class frequencyInfoClass;
	static Class radioTextClass;
	static Class serviceInfoClass;

	public static void packAudioStatus(Buffer buffer, AudioStatus struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (audioStatusClass == null) {
			type = (audioStatusClass =
					loadClass("org.dsi.ifc.dabtuner.AudioStatus"));
		} else {
			type = audioStatusClass;
		}
		buffer.append(type.getName());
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

	public static void packAudioStatusArray(Buffer buffer,
			AudioStatus[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (audioStatusClass == null) {
			type = (audioStatusClass =
					loadClass("org.dsi.ifc.dabtuner.AudioStatus"));
		} else {
			type = audioStatusClass;
		}
		buffer.append(type.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packAudioStatus(buffer, array[i]);
		}
		buffer.append("}");
	}

	public static void packComponentInfo(Buffer buffer, ComponentInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (componentInfoClass == null) {
			type = (componentInfoClass =
					loadClass("org.dsi.ifc.dabtuner.ComponentInfo"));
		} else {
			type = componentInfoClass;
		}
		buffer.append(type.getName());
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

	public static void packComponentInfoArray(Buffer buffer,
			ComponentInfo[] array) {
		if (array == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (componentInfoClass == null) {
			type = (componentInfoClass =
					loadClass("org.dsi.ifc.dabtuner.ComponentInfo"));
		} else {
			type = componentInfoClass;
		}
		buffer.append(type.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packComponentInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	public static void packDataServiceInfo(Buffer buffer,
			DataServiceInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (dataServiceInfoClass == null) {
			type = (dataServiceInfoClass =
					loadClass("org.dsi.ifc.dabtuner.DataServiceInfo"));
		} else {
			type = dataServiceInfoClass;
		}
		buffer.append(type.getName());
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
		Class type;
		buffer.append("{");
		if (dataServiceInfoClass == null) {
			type = (dataServiceInfoClass =
					loadClass("org.dsi.ifc.dabtuner.DataServiceInfo"));
		} else {
			type = dataServiceInfoClass;
		}
		buffer.append(type.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packDataServiceInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	public static void packEnsembleInfo(Buffer buffer, EnsembleInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (ensembleInfoClass == null) {
			type = (ensembleInfoClass =
					loadClass("org.dsi.ifc.dabtuner.EnsembleInfo"));
		} else {
			type = ensembleInfoClass;
		}
		buffer.append(type.getName());
		buffer.append(":");
		buffer.append(java.lang.Integer.toString(struct.EnsID));
		buffer.append(":");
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
		Class type;
		buffer.append("{");
		if (ensembleInfoClass == null) {
			type = (ensembleInfoClass =
					loadClass("org.dsi.ifc.dabtuner.EnsembleInfo"));
		} else {
			type = ensembleInfoClass;
		}
		buffer.append(type.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packEnsembleInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	public static void packFrequencyInfo(Buffer buffer,
			FrequencyInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (frequencyInfoClass == null) {
			type = (frequencyInfoClass =
					loadClass("org.dsi.ifc.dabtuner.FrequencyInfo"));
		} else {
			type = frequencyInfoClass;
		}
		buffer.append(type.getName());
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
		Class type;
		buffer.append("{");
		if (frequencyInfoClass == null) {
			type = (frequencyInfoClass =
					loadClass("org.dsi.ifc.dabtuner.FrequencyInfo"));
		} else {
			type = frequencyInfoClass;
		}
		buffer.append(type.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packFrequencyInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	public static void packRadioText(Buffer buffer, RadioText struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (radioTextClass == null) {
			type = (radioTextClass =
					loadClass("org.dsi.ifc.dabtuner.RadioText"));
		} else {
			type = radioTextClass;
		}
		buffer.append(type.getName());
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
		Class type;
		buffer.append("{");
		if (radioTextClass == null) {
			type = (radioTextClass =
					loadClass("org.dsi.ifc.dabtuner.RadioText"));
		} else {
			type = radioTextClass;
		}
		buffer.append(type.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packRadioText(buffer, array[i]);
		}
		buffer.append("}");
	}

	public static void packServiceInfo(Buffer buffer, ServiceInfo struct) {
		if (struct == null) {
			buffer.append("$");
			return;
		}
		Class type;
		buffer.append("{");
		if (serviceInfoClass == null) {
			type = (serviceInfoClass =
					loadClass("org.dsi.ifc.dabtuner.ServiceInfo"));
		} else {
			type = serviceInfoClass;
		}
		buffer.append(type.getName());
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
		Class type;
		buffer.append("{");
		if (serviceInfoClass == null) {
			type = (serviceInfoClass =
					loadClass("org.dsi.ifc.dabtuner.ServiceInfo"));
		} else {
			type = serviceInfoClass;
		}
		buffer.append(type.getName());
		buffer.append("[]");
		for (int i = 0; i < array.length; i++) {
			buffer.append(":");
			packServiceInfo(buffer, array[i]);
		}
		buffer.append("}");
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
