/*
 * Turns telephone data objects into a flat text form appended to a shared Buffer. Each type has a
 * pair of static methods: a single-object packer, and an array packer that writes a header and
 * then calls the single-object packer for each element. An object becomes '{', its class name
 * taken from a lazily cached Class, its fields in a fixed order each preceded by ':', and a
 * closing '}'; a null object becomes '$'. The cached Class fields are filled on first use through
 * loadClass and are shared by both packers of a type. The supplementary service response reuses
 * three array packers for its fields, so its output holds braces nested inside braces.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.telephone.ActivationStateStruct;
import org.dsi.ifc.telephone.BthsIdElem;
import org.dsi.ifc.telephone.CFData1;
import org.dsi.ifc.telephone.CFData2;
import org.dsi.ifc.telephone.CWResult;
import org.dsi.ifc.telephone.CallDuration;
import org.dsi.ifc.telephone.CallInformation;
import org.dsi.ifc.telephone.EmergencyCallSetting;
import org.dsi.ifc.telephone.FACData1;
import org.dsi.ifc.telephone.FACData2;
import org.dsi.ifc.telephone.LockStateStruct;
import org.dsi.ifc.telephone.MailboxDialingNumber;
import org.dsi.ifc.telephone.MicGainRange;
import org.dsi.ifc.telephone.NADTemperatureStruct;
import org.dsi.ifc.telephone.NetworkIdentifiers;
import org.dsi.ifc.telephone.NetworkProvider;
import org.dsi.ifc.telephone.NetworkProviderName;
import org.dsi.ifc.telephone.RegisterStateStruct;
import org.dsi.ifc.telephone.ServiceCodeTypeStruct;
import org.dsi.ifc.telephone.ServiceNumbers;
import org.dsi.ifc.telephone.ServiceProviderName;
import org.dsi.ifc.telephone.SuppServiceResponseStruct;
import org.dsi.ifc.telephone.UserDefinedRATStruct;

/**
 * Final holder of static packers with no instance state. The unqualified encodeBase64 and
 * encodeBoolean calls resolve through its superclass chain, since this top-level class declares
 * neither.
 */
public final class Transport_telephone extends TransportUtils
{

	/**
	 * Class caches, one per packed type, each null until the first pack call for that type fills
	 * it. The single packer and the array packer of a type check and fill the same field, so
	 * whichever runs first does the lookup and the other reuses it.
	 */
	static Class activationStateStructClass;
	static Class bthsIdElemClass;
	static Class cfData1Class;
	static Class cfData2Class;
	static Class cwResultClass;
	static Class callDurationClass;
	static Class callInformationClass;
	static Class emergencyCallSettingClass;
	static Class facData1Class;
	static Class facData2Class;
	static Class lockStateStructClass;
	static Class mailboxDialingNumberClass;
	static Class micGainRangeClass;
	static Class nadTemperatureStructClass;
	static Class networkIdentifiersClass;
	static Class networkProviderClass;
	static Class networkProviderNameClass;
	static Class registerStateStructClass;
	static Class serviceCodeTypeStructClass;
	static Class serviceNumbersClass;
	static Class serviceProviderNameClass;
	static Class suppServiceResponseStructClass;
	static Class userDefinedRATStructClass;


	/**
	 * Marshalling (data packing) for type ActivationStateStruct.
	 */
	public static void packActivationStateStruct(Buffer buffer, ActivationStateStruct struct)
	{
		// A null object is written as the lone marker '$', with no braces or class name, so a
		// reader can tell a missing object apart from one whose fields are all zero.
		if (struct == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		// loadClass runs only while the cached field is still null, and the stored Class is reused
		// afterwards. getName returns the same dotted name passed in, because forName with that
		// string succeeds only for a top-level class.
		if (activationStateStructClass == null) activationStateStructClass = loadClass("org.dsi.ifc.telephone.ActivationStateStruct");
		buffer.append(activationStateStructClass.getName());
		buffer.append(":");
		// Fields follow the class name in a fixed order, each prefixed by ':', and a reader must
		// use the same order. Example: telActivationState 1, telMode 0, telFeat 5 gives
		// '{org.dsi.ifc.telephone.ActivationStateStruct:1:0:5:', then the encodeBase64 result for
		// telHFPVersion and '}'.
		buffer.append(Integer.toString(struct.telActivationState));
		buffer.append(":");
		buffer.append(Integer.toString(struct.telMode));
		buffer.append(":");
		buffer.append(Short.toString(struct.telFeat));
		buffer.append(":");
		// This is the only field of this type passed through encodeBase64; the three numeric
		// fields before it are plain decimal strings.
		buffer.append(encodeBase64(struct.telHFPVersion));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type ActivationStateStruct[].
	 */
	public static void packActivationStateStructArray(Buffer buffer, ActivationStateStruct[] structs)
	{
		// A null array is '$', which differs from an empty array: that one still gets a header and
		// is written '{org.dsi.ifc.telephone.ActivationStateStruct[]}'.
		if (structs == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (activationStateStructClass == null) activationStateStructClass = loadClass("org.dsi.ifc.telephone.ActivationStateStruct");
		buffer.append(activationStateStructClass.getName());
		// '[]' after the class name marks an array. No element count is written, so a reader
		// learns the length only by counting the ':'-prefixed elements before the closing brace.
		buffer.append("[]");
		int numElements = structs.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 // Each element is packed in full with its own header, so two elements give
			 // '{...ActivationStateStruct[]:{...}:{...}}'. A null element becomes '$' through the
			 // single packer.
			 packActivationStateStruct(buffer, structs[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type BthsIdElem.
	 */
	public static void packBthsIdElem(Buffer buffer, BthsIdElem elem)
	{
		// Same null marker as every other packer here, so a null BthsIdElem in an array shows as
		// ':$'.
		if (elem == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (bthsIdElemClass == null) bthsIdElemClass = loadClass("org.dsi.ifc.telephone.BthsIdElem");
		buffer.append(bthsIdElemClass.getName());
		buffer.append(":");
		// The valid flag is written first, and id and deviceAddress follow whatever the flag
		// holds, so the record always has three fields.
		buffer.append(encodeBoolean(elem.valid));
		buffer.append(":");
		buffer.append(Integer.toString(elem.id));
		buffer.append(":");
		buffer.append(encodeBase64(elem.deviceAddress));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type BthsIdElem[].
	 */
	public static void packBthsIdElemArray(Buffer buffer, BthsIdElem[] elems)
	{
		if (elems == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		// Shares bthsIdElemClass with packBthsIdElem, so packing an array first also fills the
		// cache for later single-object calls.
		if (bthsIdElemClass == null) bthsIdElemClass = loadClass("org.dsi.ifc.telephone.BthsIdElem");
		buffer.append(bthsIdElemClass.getName());
		buffer.append("[]");
		int numElements = elems.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 // The elements are written in array order; index 0 comes directly after the '[]'
			 // header.
			 packBthsIdElem(buffer, elems[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type CFData1.
	 */
	public static void packCFData1(Buffer buffer, CFData1 data)
	{
		if (data == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		// Same lazy lookup pattern; a failing lookup throws after '{' has already been appended to
		// the buffer.
		if (cfData1Class == null) cfData1Class = loadClass("org.dsi.ifc.telephone.CFData1");
		buffer.append(cfData1Class.getName());
		buffer.append(":");
		// Six fields in the order mode, condition, number, class, number type, time. The last
		// three are shorts written by Short.toString, so a short of -1 appears as '-1'.
		buffer.append(Integer.toString(data.telCFMode));
		buffer.append(":");
		buffer.append(Integer.toString(data.telCFCondition));
		buffer.append(":");
		buffer.append(encodeBase64(data.telCFNumber));
		buffer.append(":");
		buffer.append(Short.toString(data.telClass));
		buffer.append(":");
		buffer.append(Short.toString(data.telNumType));
		buffer.append(":");
		buffer.append(Short.toString(data.telCFTime));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type CFData1[].
	 */
	public static void packCFData1Array(Buffer buffer, CFData1[] datas)
	{
		// A null array writes only '$' and never touches cfData1Class, so the cache may stay empty
		// after such a call.
		if (datas == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (cfData1Class == null) cfData1Class = loadClass("org.dsi.ifc.telephone.CFData1");
		buffer.append(cfData1Class.getName());
		buffer.append("[]");
		int numElements = datas.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packCFData1(buffer, datas[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type CFData2.
	 */
	public static void packCFData2(Buffer buffer, CFData2 data)
	{
		// Layout matches packCFData1 except that the first field comes from telCFStatus instead of
		// telCFMode. Only the class name in the header tells the two record kinds apart.
		if (data == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (cfData2Class == null) cfData2Class = loadClass("org.dsi.ifc.telephone.CFData2");
		buffer.append(cfData2Class.getName());
		buffer.append(":");
		buffer.append(Integer.toString(data.telCFStatus));
		buffer.append(":");
		buffer.append(Integer.toString(data.telCFCondition));
		buffer.append(":");
		buffer.append(encodeBase64(data.telCFNumber));
		buffer.append(":");
		buffer.append(Short.toString(data.telClass));
		buffer.append(":");
		buffer.append(Short.toString(data.telNumType));
		buffer.append(":");
		buffer.append(Short.toString(data.telCFTime));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type CFData2[].
	 */
	public static void packCFData2Array(Buffer buffer, CFData2[] datas)
	{
		if (datas == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (cfData2Class == null) cfData2Class = loadClass("org.dsi.ifc.telephone.CFData2");
		buffer.append(cfData2Class.getName());
		buffer.append("[]");
		int numElements = datas.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 // This array packer is also called from packSuppServiceResponseStruct, so its output
			 // can appear nested inside that struct's braces.
			 packCFData2(buffer, datas[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type CWResult.
	 */
	public static void packCWResult(Buffer buffer, CWResult result)
	{
		if (result == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (cwResultClass == null) cwResultClass = loadClass("org.dsi.ifc.telephone.CWResult");
		buffer.append(cwResultClass.getName());
		buffer.append(":");
		// Two fields: telCWStatus as an int, then telClass as a short. Example: status 1 and class
		// 7 yield '{org.dsi.ifc.telephone.CWResult:1:7}'.
		buffer.append(Integer.toString(result.telCWStatus));
		buffer.append(":");
		buffer.append(Short.toString(result.telClass));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type CWResult[].
	 */
	public static void packCWResultArray(Buffer buffer, CWResult[] results)
	{
		if (results == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (cwResultClass == null) cwResultClass = loadClass("org.dsi.ifc.telephone.CWResult");
		buffer.append(cwResultClass.getName());
		buffer.append("[]");
		int numElements = results.length;
		// Called by packSuppServiceResponseStruct for its first field, so a change to this header
		// changes that record too.
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packCWResult(buffer, results[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type CallDuration.
	 */
	public static void packCallDuration(Buffer buffer, CallDuration duration)
	{
		if (duration == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (callDurationClass == null) callDurationClass = loadClass("org.dsi.ifc.telephone.CallDuration");
		buffer.append(callDurationClass.getName());
		buffer.append(":");
		// telCallID is a short and telElapsedTime an int, both in decimal. Example: ID 2 and 125
		// give '{org.dsi.ifc.telephone.CallDuration:2:125}'.
		buffer.append(Short.toString(duration.telCallID));
		buffer.append(":");
		buffer.append(Integer.toString(duration.telElapsedTime));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type CallDuration[].
	 */
	public static void packCallDurationArray(Buffer buffer, CallDuration[] durations)
	{
		if (durations == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (callDurationClass == null) callDurationClass = loadClass("org.dsi.ifc.telephone.CallDuration");
		buffer.append(callDurationClass.getName());
		buffer.append("[]");
		// The length is taken once from the array; elements are then written in index order.
		int numElements = durations.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packCallDuration(buffer, durations[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type CallInformation.
	 */
	public static void packCallInformation(Buffer buffer, CallInformation information)
	{
		if (information == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (callInformationClass == null) callInformationClass = loadClass("org.dsi.ifc.telephone.CallInformation");
		buffer.append(callInformationClass.getName());
		buffer.append(":");
		// Seven fields. telRemName and telRemNumber go through encodeBase64, and the five others
		// are decimal numbers written with Short.toString or Integer.toString according to their
		// declared type.
		buffer.append(Short.toString(information.telCallID));
		buffer.append(":");
		buffer.append(Integer.toString(information.telCallState));
		buffer.append(":");
		buffer.append(Integer.toString(information.telMpty));
		buffer.append(":");
		buffer.append(encodeBase64(information.telRemName));
		buffer.append(":");
		buffer.append(encodeBase64(information.telRemNumber));
		buffer.append(":");
		buffer.append(Short.toString(information.telNumType));
		buffer.append(":");
		buffer.append(Integer.toString(information.telCallType));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type CallInformation[].
	 */
	public static void packCallInformationArray(Buffer buffer, CallInformation[] informations)
	{
		if (informations == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (callInformationClass == null) callInformationClass = loadClass("org.dsi.ifc.telephone.CallInformation");
		buffer.append(callInformationClass.getName());
		buffer.append("[]");
		// Each CallInformation element carries its own full header, so the class name repeats once
		// per element plus once in the array header.
		int numElements = informations.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packCallInformation(buffer, informations[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type EmergencyCallSetting.
	 */
	public static void packEmergencyCallSetting(Buffer buffer, EmergencyCallSetting setting)
	{
		if (setting == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (emergencyCallSettingClass == null) emergencyCallSettingClass = loadClass("org.dsi.ifc.telephone.EmergencyCallSetting");
		buffer.append(emergencyCallSettingClass.getName());
		buffer.append(":");
		// Two encodeBoolean results, value before changeable; swapping these lines would swap
		// their meaning for any reader of the text.
		buffer.append(encodeBoolean(setting.value));
		buffer.append(":");
		buffer.append(encodeBoolean(setting.changeable));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type EmergencyCallSetting[].
	 */
	public static void packEmergencyCallSettingArray(Buffer buffer, EmergencyCallSetting[] settings)
	{
		if (settings == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (emergencyCallSettingClass == null) emergencyCallSettingClass = loadClass("org.dsi.ifc.telephone.EmergencyCallSetting");
		buffer.append(emergencyCallSettingClass.getName());
		buffer.append("[]");
		int numElements = settings.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packEmergencyCallSetting(buffer, settings[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type FACData1.
	 */
	public static void packFACData1(Buffer buffer, FACData1 data)
	{
		if (data == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (facData1Class == null) facData1Class = loadClass("org.dsi.ifc.telephone.FACData1");
		buffer.append(facData1Class.getName());
		buffer.append(":");
		// Four fields: mode, facility, the telFACPwd value through encodeBase64, and the class as
		// a short.
		buffer.append(Integer.toString(data.telFACMode));
		buffer.append(":");
		buffer.append(Integer.toString(data.telFacility));
		buffer.append(":");
		buffer.append(encodeBase64(data.telFACPwd));
		buffer.append(":");
		buffer.append(Short.toString(data.telClass));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type FACData1[].
	 */
	public static void packFACData1Array(Buffer buffer, FACData1[] datas)
	{
		if (datas == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (facData1Class == null) facData1Class = loadClass("org.dsi.ifc.telephone.FACData1");
		buffer.append(facData1Class.getName());
		buffer.append("[]");
		int numElements = datas.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packFACData1(buffer, datas[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type FACData2.
	 */
	public static void packFACData2(Buffer buffer, FACData2 data)
	{
		if (data == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (facData2Class == null) facData2Class = loadClass("org.dsi.ifc.telephone.FACData2");
		buffer.append(facData2Class.getName());
		buffer.append(":");
		// Unlike packFACData1, no telFACPwd value is written and the first field is telFACStatus,
		// so this record has three fields.
		buffer.append(Integer.toString(data.telFACStatus));
		buffer.append(":");
		buffer.append(Integer.toString(data.telFacility));
		buffer.append(":");
		buffer.append(Short.toString(data.telClass));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type FACData2[].
	 */
	public static void packFACData2Array(Buffer buffer, FACData2[] datas)
	{
		if (datas == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (facData2Class == null) facData2Class = loadClass("org.dsi.ifc.telephone.FACData2");
		buffer.append(facData2Class.getName());
		buffer.append("[]");
		int numElements = datas.length;
		// Used nested inside packSuppServiceResponseStruct as well as on its own.
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packFACData2(buffer, datas[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type LockStateStruct.
	 */
	public static void packLockStateStruct(Buffer buffer, LockStateStruct struct)
	{
		if (struct == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (lockStateStructClass == null) lockStateStructClass = loadClass("org.dsi.ifc.telephone.LockStateStruct");
		buffer.append(lockStateStructClass.getName());
		buffer.append(":");
		// Two ints in decimal. Example: telLockState 2 and telRetryCounter 3 pack as
		// '{org.dsi.ifc.telephone.LockStateStruct:2:3}'.
		buffer.append(Integer.toString(struct.telLockState));
		buffer.append(":");
		buffer.append(Integer.toString(struct.telRetryCounter));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type LockStateStruct[].
	 */
	public static void packLockStateStructArray(Buffer buffer, LockStateStruct[] structs)
	{
		if (structs == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (lockStateStructClass == null) lockStateStructClass = loadClass("org.dsi.ifc.telephone.LockStateStruct");
		buffer.append(lockStateStructClass.getName());
		buffer.append("[]");
		int numElements = structs.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packLockStateStruct(buffer, structs[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type MailboxDialingNumber.
	 */
	public static void packMailboxDialingNumber(Buffer buffer, MailboxDialingNumber number)
	{
		if (number == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (mailboxDialingNumberClass == null) mailboxDialingNumberClass = loadClass("org.dsi.ifc.telephone.MailboxDialingNumber");
		buffer.append(mailboxDialingNumberClass.getName());
		buffer.append(":");
		// Ten fields: the identifier and the number, then four pairs, each an encodeBoolean flag
		// written directly before its value. Each value is written whatever its flag holds, so the
		// field count never changes.
		buffer.append(Integer.toString(number.mailboxIdentifier));
		buffer.append(":");
		buffer.append(encodeBase64(number.mailboxNumber));
		buffer.append(":");
		buffer.append(encodeBoolean(number.tonnpiValid));
		buffer.append(":");
		buffer.append(Integer.toString(number.tonnpi));
		buffer.append(":");
		buffer.append(encodeBoolean(number.alphaIdentifierValid));
		buffer.append(":");
		buffer.append(encodeBase64(number.alphaIdentifier));
		buffer.append(":");
		buffer.append(encodeBoolean(number.extConfCapValid));
		buffer.append(":");
		buffer.append(Integer.toString(number.extConfCap));
		buffer.append(":");
		buffer.append(encodeBoolean(number.extInfoValid));
		buffer.append(":");
		buffer.append(encodeBase64(number.extInfo));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type MailboxDialingNumber[].
	 */
	public static void packMailboxDialingNumberArray(Buffer buffer, MailboxDialingNumber[] numbers)
	{
		if (numbers == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (mailboxDialingNumberClass == null) mailboxDialingNumberClass = loadClass("org.dsi.ifc.telephone.MailboxDialingNumber");
		buffer.append(mailboxDialingNumberClass.getName());
		buffer.append("[]");
		// An empty array yields the header alone,
		// '{org.dsi.ifc.telephone.MailboxDialingNumber[]}'.
		int numElements = numbers.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packMailboxDialingNumber(buffer, numbers[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type MicGainRange.
	 */
	public static void packMicGainRange(Buffer buffer, MicGainRange range)
	{
		if (range == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (micGainRangeClass == null) micGainRangeClass = loadClass("org.dsi.ifc.telephone.MicGainRange");
		buffer.append(micGainRangeClass.getName());
		buffer.append(":");
		// Minimum comes before maximum, each written as given. Example: -6 and 12 give
		// '{org.dsi.ifc.telephone.MicGainRange:-6:12}'.
		buffer.append(Integer.toString(range.minimum));
		buffer.append(":");
		buffer.append(Integer.toString(range.maximum));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type MicGainRange[].
	 */
	public static void packMicGainRangeArray(Buffer buffer, MicGainRange[] ranges)
	{
		if (ranges == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (micGainRangeClass == null) micGainRangeClass = loadClass("org.dsi.ifc.telephone.MicGainRange");
		buffer.append(micGainRangeClass.getName());
		buffer.append("[]");
		int numElements = ranges.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packMicGainRange(buffer, ranges[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type NADTemperatureStruct.
	 */
	public static void packNADTemperatureStruct(Buffer buffer, NADTemperatureStruct struct)
	{
		if (struct == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (nadTemperatureStructClass == null) nadTemperatureStructClass = loadClass("org.dsi.ifc.telephone.NADTemperatureStruct");
		buffer.append(nadTemperatureStructClass.getName());
		buffer.append(":");
		// The first field is a short and the second an int, both decimal; values of -20 and 1 pack
		// as ':-20:1}' after the class name.
		buffer.append(Short.toString(struct.telNADTemperature));
		buffer.append(":");
		buffer.append(Integer.toString(struct.telNADTemperatureLevel));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type NADTemperatureStruct[].
	 */
	public static void packNADTemperatureStructArray(Buffer buffer, NADTemperatureStruct[] structs)
	{
		if (structs == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (nadTemperatureStructClass == null) nadTemperatureStructClass = loadClass("org.dsi.ifc.telephone.NADTemperatureStruct");
		buffer.append(nadTemperatureStructClass.getName());
		buffer.append("[]");
		int numElements = structs.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packNADTemperatureStruct(buffer, structs[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type NetworkIdentifiers.
	 */
	public static void packNetworkIdentifiers(Buffer buffer, NetworkIdentifiers identifiers)
	{
		if (identifiers == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (networkIdentifiersClass == null) networkIdentifiersClass = loadClass("org.dsi.ifc.telephone.NetworkIdentifiers");
		buffer.append(networkIdentifiersClass.getName());
		buffer.append(":");
		// Ten fields in two groups: first five values through encodeBase64, then five ints named
		// after those values and written in the same order. A reader pairs them by position, the
		// first value with the sixth field, the second with the seventh, and so on.
		buffer.append(encodeBase64(identifiers.iMSI));
		buffer.append(":");
		buffer.append(encodeBase64(identifiers.sIMID));
		buffer.append(":");
		buffer.append(encodeBase64(identifiers.nAD_IMEI));
		buffer.append(":");
		buffer.append(encodeBase64(identifiers.mE_IMEI));
		buffer.append(":");
		buffer.append(encodeBase64(identifiers.mE_BDADDR));
		buffer.append(":");
		buffer.append(Integer.toString(identifiers.telNetIdAvail_IMSI));
		buffer.append(":");
		buffer.append(Integer.toString(identifiers.telNetIdAvail_SIMID));
		buffer.append(":");
		buffer.append(Integer.toString(identifiers.telNetIdAvail_NAD_IMEI));
		buffer.append(":");
		buffer.append(Integer.toString(identifiers.telNetIdAvail_ME_IMEI));
		buffer.append(":");
		buffer.append(Integer.toString(identifiers.telNetIdAvail_ME_BDADDR));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type NetworkIdentifiers[].
	 */
	public static void packNetworkIdentifiersArray(Buffer buffer, NetworkIdentifiers[] identifiersArray)
	{
		if (identifiersArray == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (networkIdentifiersClass == null) networkIdentifiersClass = loadClass("org.dsi.ifc.telephone.NetworkIdentifiers");
		buffer.append(networkIdentifiersClass.getName());
		buffer.append("[]");
		int numElements = identifiersArray.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packNetworkIdentifiers(buffer, identifiersArray[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type NetworkProvider.
	 */
	public static void packNetworkProvider(Buffer buffer, NetworkProvider provider)
	{
		if (provider == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (networkProviderClass == null) networkProviderClass = loadClass("org.dsi.ifc.telephone.NetworkProvider");
		buffer.append(networkProviderClass.getName());
		buffer.append(":");
		// Two encodeBase64 fields, then telProviderState as an int.
		buffer.append(encodeBase64(provider.telLongProviderName));
		buffer.append(":");
		buffer.append(encodeBase64(provider.telNumProviderName));
		buffer.append(":");
		buffer.append(Integer.toString(provider.telProviderState));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type NetworkProvider[].
	 */
	public static void packNetworkProviderArray(Buffer buffer, NetworkProvider[] providers)
	{
		if (providers == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (networkProviderClass == null) networkProviderClass = loadClass("org.dsi.ifc.telephone.NetworkProvider");
		buffer.append(networkProviderClass.getName());
		buffer.append("[]");
		int numElements = providers.length;
		// Each provider is one self-contained brace group, so the provider list can be split by
		// brace depth.
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packNetworkProvider(buffer, providers[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type NetworkProviderName.
	 */
	public static void packNetworkProviderName(Buffer buffer, NetworkProviderName name)
	{
		if (name == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (networkProviderNameClass == null) networkProviderNameClass = loadClass("org.dsi.ifc.telephone.NetworkProviderName");
		buffer.append(networkProviderNameClass.getName());
		buffer.append(":");
		// Same first two fields as packNetworkProvider; only the third differs, telRegMode here
		// against telProviderState there.
		buffer.append(encodeBase64(name.telLongProviderName));
		buffer.append(":");
		buffer.append(encodeBase64(name.telNumProviderName));
		buffer.append(":");
		buffer.append(Integer.toString(name.telRegMode));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type NetworkProviderName[].
	 */
	public static void packNetworkProviderNameArray(Buffer buffer, NetworkProviderName[] names)
	{
		if (names == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (networkProviderNameClass == null) networkProviderNameClass = loadClass("org.dsi.ifc.telephone.NetworkProviderName");
		buffer.append(networkProviderNameClass.getName());
		buffer.append("[]");
		int numElements = names.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packNetworkProviderName(buffer, names[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type RegisterStateStruct.
	 */
	public static void packRegisterStateStruct(Buffer buffer, RegisterStateStruct struct)
	{
		if (struct == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (registerStateStructClass == null) registerStateStructClass = loadClass("org.dsi.ifc.telephone.RegisterStateStruct");
		buffer.append(registerStateStructClass.getName());
		buffer.append(":");
		// Five fields: the register state, the two provider names through encodeBase64, the
		// registration mode, and homeCountry through encodeBoolean as the last field.
		buffer.append(Integer.toString(struct.telRegisterState));
		buffer.append(":");
		buffer.append(encodeBase64(struct.telLongProviderName));
		buffer.append(":");
		buffer.append(encodeBase64(struct.telNumProviderName));
		buffer.append(":");
		buffer.append(Integer.toString(struct.telRegMode));
		buffer.append(":");
		buffer.append(encodeBoolean(struct.homeCountry));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type RegisterStateStruct[].
	 */
	public static void packRegisterStateStructArray(Buffer buffer, RegisterStateStruct[] structs)
	{
		if (structs == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (registerStateStructClass == null) registerStateStructClass = loadClass("org.dsi.ifc.telephone.RegisterStateStruct");
		buffer.append(registerStateStructClass.getName());
		buffer.append("[]");
		int numElements = structs.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packRegisterStateStruct(buffer, structs[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type ServiceCodeTypeStruct.
	 */
	public static void packServiceCodeTypeStruct(Buffer buffer, ServiceCodeTypeStruct struct)
	{
		if (struct == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (serviceCodeTypeStructClass == null) serviceCodeTypeStructClass = loadClass("org.dsi.ifc.telephone.ServiceCodeTypeStruct");
		buffer.append(serviceCodeTypeStructClass.getName());
		buffer.append(":");
		// Three fields: the service code through encodeBase64, between two ints.
		buffer.append(Integer.toString(struct.telDialNumberType));
		buffer.append(":");
		buffer.append(encodeBase64(struct.telServiceCode));
		buffer.append(":");
		buffer.append(Integer.toString(struct.telServiceCodeRequestType));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type ServiceCodeTypeStruct[].
	 */
	public static void packServiceCodeTypeStructArray(Buffer buffer, ServiceCodeTypeStruct[] structs)
	{
		if (structs == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (serviceCodeTypeStructClass == null) serviceCodeTypeStructClass = loadClass("org.dsi.ifc.telephone.ServiceCodeTypeStruct");
		buffer.append(serviceCodeTypeStructClass.getName());
		buffer.append("[]");
		int numElements = structs.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packServiceCodeTypeStruct(buffer, structs[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type ServiceNumbers.
	 */
	public static void packServiceNumbers(Buffer buffer, ServiceNumbers numbers)
	{
		if (numbers == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (serviceNumbersClass == null) serviceNumbersClass = loadClass("org.dsi.ifc.telephone.ServiceNumbers");
		buffer.append(serviceNumbersClass.getName());
		buffer.append(":");
		// All four fields go through encodeBase64; this record has no numeric fields.
		buffer.append(encodeBase64(numbers.infonumber));
		buffer.append(":");
		buffer.append(encodeBase64(numbers.infonumberRoaming));
		buffer.append(":");
		buffer.append(encodeBase64(numbers.breakdownNumber));
		buffer.append(":");
		buffer.append(encodeBase64(numbers.breakdownNumberRoaming));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type ServiceNumbers[].
	 */
	public static void packServiceNumbersArray(Buffer buffer, ServiceNumbers[] numbersArray)
	{
		if (numbersArray == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (serviceNumbersClass == null) serviceNumbersClass = loadClass("org.dsi.ifc.telephone.ServiceNumbers");
		buffer.append(serviceNumbersClass.getName());
		buffer.append("[]");
		int numElements = numbersArray.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packServiceNumbers(buffer, numbersArray[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type ServiceProviderName.
	 */
	public static void packServiceProviderName(Buffer buffer, ServiceProviderName name)
	{
		if (name == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (serviceProviderNameClass == null) serviceProviderNameClass = loadClass("org.dsi.ifc.telephone.ServiceProviderName");
		buffer.append(serviceProviderNameClass.getName());
		buffer.append(":");
		// Two encodeBoolean flags precede the encodeBase64 name, in the order shown.
		buffer.append(encodeBoolean(name.displayConditionProviderName));
		buffer.append(":");
		buffer.append(encodeBoolean(name.displayConditionServiceProviderName));
		buffer.append(":");
		buffer.append(encodeBase64(name.telServiceProviderName));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type ServiceProviderName[].
	 */
	public static void packServiceProviderNameArray(Buffer buffer, ServiceProviderName[] names)
	{
		if (names == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (serviceProviderNameClass == null) serviceProviderNameClass = loadClass("org.dsi.ifc.telephone.ServiceProviderName");
		buffer.append(serviceProviderNameClass.getName());
		buffer.append("[]");
		int numElements = names.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 packServiceProviderName(buffer, names[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type SuppServiceResponseStruct.
	 */
	public static void packSuppServiceResponseStruct(Buffer buffer, SuppServiceResponseStruct struct)
	{
		if (struct == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (suppServiceResponseStructClass == null) suppServiceResponseStructClass = loadClass("org.dsi.ifc.telephone.SuppServiceResponseStruct");
		buffer.append(suppServiceResponseStructClass.getName());
		buffer.append(":");
		// The first three fields are whole array records, each with its own braces and header, or
		// '$' when that array is null. A reader splitting on ':' must therefore track brace depth.
		// Example with a single CWResult and the other two arrays null:
		// ':{org.dsi.ifc.telephone.CWResult[]:{org.dsi.ifc.telephone.CWResult:1:7}}:$:$:' before
		// the ints.
		packCWResultArray(buffer, struct.telCWResult);
		buffer.append(":");
		// The CFData2 array packer fills cfData2Class as a side effect if it was still empty.
		packCFData2Array(buffer, struct.telCFData2);
		buffer.append(":");
		packFACData2Array(buffer, struct.telFACData2);
		buffer.append(":");
		// After the nested arrays come three ints in decimal and then the response text through
		// encodeBase64, for seven top-level fields in all.
		buffer.append(Integer.toString(struct.telCLIRState));
		buffer.append(":");
		buffer.append(Integer.toString(struct.telCLIRNWState));
		buffer.append(":");
		buffer.append(Integer.toString(struct.telServiceStat));
		buffer.append(":");
		buffer.append(encodeBase64(struct.telResponseText));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type SuppServiceResponseStruct[].
	 */
	public static void packSuppServiceResponseStructArray(Buffer buffer, SuppServiceResponseStruct[] structs)
	{
		if (structs == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (suppServiceResponseStructClass == null) suppServiceResponseStructClass = loadClass("org.dsi.ifc.telephone.SuppServiceResponseStruct");
		buffer.append(suppServiceResponseStructClass.getName());
		buffer.append("[]");
		int numElements = structs.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 // Nesting goes three levels deep here: this array, each struct, and the struct's
			 // inner arrays.
			 packSuppServiceResponseStruct(buffer, structs[i]);
		}
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for type UserDefinedRATStruct.
	 */
	public static void packUserDefinedRATStruct(Buffer buffer, UserDefinedRATStruct struct)
	{
		if (struct == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (userDefinedRATStructClass == null) userDefinedRATStructClass = loadClass("org.dsi.ifc.telephone.UserDefinedRATStruct");
		buffer.append(userDefinedRATStructClass.getName());
		buffer.append(":");
		// The int field UserDefinedRAT is read as declared, followed by two encodeBoolean flags,
		// for three fields.
		buffer.append(Integer.toString(struct.UserDefinedRAT));
		buffer.append(":");
		buffer.append(encodeBoolean(struct.bDisplayUserDefinedRAT));
		buffer.append(":");
		buffer.append(encodeBoolean(struct.bUserDefinedRATIsSelectable));
		buffer.append("}");
	}

	/**
	 * Marshalling (data packing) for array type UserDefinedRATStruct[].
	 */
	public static void packUserDefinedRATStructArray(Buffer buffer, UserDefinedRATStruct[] structs)
	{
		if (structs == null)
		{
			buffer.append("$");
			return; 
		}
		buffer.append("{");
		if (userDefinedRATStructClass == null) userDefinedRATStructClass = loadClass("org.dsi.ifc.telephone.UserDefinedRATStruct");
		buffer.append(userDefinedRATStructClass.getName());
		buffer.append("[]");
		int numElements = structs.length;
		for (int i = 0; i < numElements; i++)
		{
			buffer.append(":");
			 // Same element loop as every array packer here; a null element becomes '$'.
			 packUserDefinedRATStruct(buffer, structs[i]);
		}
		buffer.append("}");
	}

	/**
	 * Resolves a class by its dotted name with Class.forName, which initialises the class and uses
	 * the loader of this class. Every cache field above is filled only through here.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			// A missing class is rethrown as NoClassDefFoundError, which is unchecked, so the pack
			// methods declare nothing. The failure leaves the '{' already appended by the caller
			// in the buffer.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
