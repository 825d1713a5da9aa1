/*
 * Turns media-recorder data objects into a compact text form and appends it to a Buffer. Each
 * single-object method writes "$" for null. Otherwise it writes "{", the fully qualified class
 * name, each field preceded by ":", and a closing "}". Each array method writes the class name
 * plus "[]" and then one nested encoding per element. A Class object is looked up by name on first
 * use and cached in a static field, which the single and array method of that type share.
 * DeletionStatus and ImportStatus embed a full ListEntry encoding inside their own braces.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.mediarecorder.ACTIVE_MEDIA;
import org.dsi.ifc.mediarecorder.DatabaseSpace;
import org.dsi.ifc.mediarecorder.DeletionStatus;
import org.dsi.ifc.mediarecorder.DeviceInfo;
import org.dsi.ifc.mediarecorder.FormatStatus;
import org.dsi.ifc.mediarecorder.ImportStatus;
import org.dsi.ifc.mediarecorder.ImportSummary;
import org.dsi.ifc.mediarecorder.ListEntry;
import org.dsi.ifc.mediarecorder.ListSize;
import org.dsi.ifc.mediarecorder.MediaInfo;
import org.dsi.ifc.mediarecorder.RecordingLength;

/**
 * Holds only static methods; encodeBase64 is called unqualified and comes from TransportUtils.
 */
public final class Transport_mediarecorder extends TransportUtils
{

	/**
	 * Example: deviceID 3 and mediaID 7 give "{org.dsi.ifc.mediarecorder.ACTIVE_MEDIA:3:7}".
	 */
	public static void packACTIVE_MEDIA(Buffer b	 , ACTIVE_MEDIA v) {

		// "$" keeps a null object distinguishable from an object whose fields are all zero.
		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		// The first call fills activeMediaClass and later calls reuse it. If the class cannot be
		// found, loadClass throws NoClassDefFoundError after "{" has already been appended, so the
		// buffer is left with a partial entry.
		b.append((activeMediaClass == null ? (activeMediaClass = loadClass("org.dsi.ifc.mediarecorder.ACTIVE_MEDIA")) : activeMediaClass).getName());
		b.append(":");
		b.append(Long.toString(v.deviceID));
		b.append(":");
		b.append(Long.toString(v.mediaID));
		b.append("}");
	}

	/**
	 * Null until the first pack call for ACTIVE_MEDIA, single or array, fills it.
	 */
	static Class activeMediaClass;

	/**
	 * An empty array gives "{org.dsi.ifc.mediarecorder.ACTIVE_MEDIA[]}". The array {(3,7), null}
	 * gives
	 * "{org.dsi.ifc.mediarecorder.ACTIVE_MEDIA[]:{org.dsi.ifc.mediarecorder.ACTIVE_MEDIA:3:7}:$}".
	 */
	public static void packACTIVE_MEDIAArray(Buffer b	 , ACTIVE_MEDIA [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((activeMediaClass == null ? (activeMediaClass = loadClass("org.dsi.ifc.mediarecorder.ACTIVE_MEDIA")) : activeMediaClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			// A colon goes before every element, the first included, so it also separates the "[]"
			// marker from the first element. A null element still takes a slot as "$".
			b.append(":");
			packACTIVE_MEDIA(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Writes six long fields in a fixed order; that order is the text layout, so swapping two
	 * lines changes the output without any error.
	 */
	public static void packDatabaseSpace(Buffer b	 , DatabaseSpace v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((databaseSpaceClass == null ? (databaseSpaceClass = loadClass("org.dsi.ifc.mediarecorder.DatabaseSpace")) : databaseSpaceClass).getName());
		b.append(":");
		b.append(Long.toString(v.size));
		b.append(":");
		b.append(Long.toString(v.sizeAvail));
		b.append(":");
		b.append(Long.toString(v.maxEntries));
		b.append(":");
		b.append(Long.toString(v.numEntries));
		b.append(":");
		b.append(Long.toString(v.sizeSelected));
		b.append(":");
		b.append(Long.toString(v.numEntriesSelected));
		b.append("}");
	}

	static Class databaseSpaceClass;

	public static void packDatabaseSpaceArray(Buffer b	 , DatabaseSpace [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((databaseSpaceClass == null ? (databaseSpaceClass = loadClass("org.dsi.ifc.mediarecorder.DatabaseSpace")) : databaseSpaceClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packDatabaseSpace(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * The nested ListEntry produces inner braces, as in "{...DeletionStatus:{...ListEntry:...}:2}"
	 * for status 2. A null entry appears as "$" in that position.
	 */
	public static void packDeletionStatus(Buffer b	 , DeletionStatus v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((deletionStatusClass == null ? (deletionStatusClass = loadClass("org.dsi.ifc.mediarecorder.DeletionStatus")) : deletionStatusClass).getName());
		b.append(":");
		// Calls the ListEntry packer so the entry carries its own class name and delimiters inside
		// this object's encoding.
		Transport_mediarecorder.packListEntry(b	, v.entry);
		b.append(":");
		b.append(Integer.toString(v.status));
		b.append("}");
	}

	static Class deletionStatusClass;

	public static void packDeletionStatusArray(Buffer b	 , DeletionStatus [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((deletionStatusClass == null ? (deletionStatusClass = loadClass("org.dsi.ifc.mediarecorder.DeletionStatus")) : deletionStatusClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packDeletionStatus(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * deviceID is written as a long; the other four fields go through Integer.toString.
	 */
	public static void packDeviceInfo(Buffer b	 , DeviceInfo v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((deviceInfoClass == null ? (deviceInfoClass = loadClass("org.dsi.ifc.mediarecorder.DeviceInfo")) : deviceInfoClass).getName());
		b.append(":");
		b.append(Long.toString(v.deviceID));
		b.append(":");
		b.append(Integer.toString(v.deviceType));
		b.append(":");
		b.append(Integer.toString(v.resources));
		b.append(":");
		b.append(Integer.toString(v.numSlots));
		b.append(":");
		b.append(Integer.toString(v.flags));
		b.append("}");
	}

	static Class deviceInfoClass;

	public static void packDeviceInfoArray(Buffer b	 , DeviceInfo [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((deviceInfoClass == null ? (deviceInfoClass = loadClass("org.dsi.ifc.mediarecorder.DeviceInfo")) : deviceInfoClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packDeviceInfo(b, v[i]);
		}

		b.append("}");
	}

	public static void packFormatStatus(Buffer b	 , FormatStatus v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((formatStatusClass == null ? (formatStatusClass = loadClass("org.dsi.ifc.mediarecorder.FormatStatus")) : formatStatusClass).getName());
		b.append(":");
		b.append(Long.toString(v.deviceID));
		b.append(":");
		b.append(Long.toString(v.mediaID));
		b.append(":");
		b.append(Integer.toString(v.formatStatus));
		b.append("}");
	}

	static Class formatStatusClass;

	public static void packFormatStatusArray(Buffer b	 , FormatStatus [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((formatStatusClass == null ? (formatStatusClass = loadClass("org.dsi.ifc.mediarecorder.FormatStatus")) : formatStatusClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packFormatStatus(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Has the same shape as DeletionStatus: a nested ListEntry, then the int status.
	 */
	public static void packImportStatus(Buffer b	 , ImportStatus v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((importStatusClass == null ? (importStatusClass = loadClass("org.dsi.ifc.mediarecorder.ImportStatus")) : importStatusClass).getName());
		b.append(":");
		Transport_mediarecorder.packListEntry(b	, v.entry);
		b.append(":");
		b.append(Integer.toString(v.status));
		b.append("}");
	}

	static Class importStatusClass;

	public static void packImportStatusArray(Buffer b	 , ImportStatus [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((importStatusClass == null ? (importStatusClass = loadClass("org.dsi.ifc.mediarecorder.ImportStatus")) : importStatusClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packImportStatus(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Writes four long counters in field order; the field spelled numberOfProdectedFiles is read
	 * under that name.
	 */
	public static void packImportSummary(Buffer b	 , ImportSummary v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((importSummaryClass == null ? (importSummaryClass = loadClass("org.dsi.ifc.mediarecorder.ImportSummary")) : importSummaryClass).getName());
		b.append(":");
		b.append(Long.toString(v.numberOfAlreadyImportedFiles));
		b.append(":");
		b.append(Long.toString(v.numberOfErroneousFiles));
		b.append(":");
		b.append(Long.toString(v.numberOfProdectedFiles));
		b.append(":");
		b.append(Long.toString(v.numberOfFilesTotalToImport));
		b.append("}");
	}

	static Class importSummaryClass;

	public static void packImportSummaryArray(Buffer b	 , ImportSummary [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((importSummaryClass == null ? (importSummaryClass = loadClass("org.dsi.ifc.mediarecorder.ImportSummary")) : importSummaryClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packImportSummary(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Writes the id, then filename and title through encodeBase64 rather than appending them as
	 * they are, then three int fields. How null strings come out is decided by encodeBase64.
	 */
	public static void packListEntry(Buffer b	 , ListEntry v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((listEntryClass == null ? (listEntryClass = loadClass("org.dsi.ifc.mediarecorder.ListEntry")) : listEntryClass).getName());
		b.append(":");
		b.append(Long.toString(v.entryID));
		b.append(":");
		b.append(encodeBase64(v.filename));
		b.append(":");
		b.append(encodeBase64(v.title));
		b.append(":");
		b.append(Integer.toString(v.contentType));
		b.append(":");
		b.append(Integer.toString(v.secLength));
		b.append(":");
		b.append(Integer.toString(v.flags));
		b.append("}");
	}

	static Class listEntryClass;

	public static void packListEntryArray(Buffer b	 , ListEntry [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((listEntryClass == null ? (listEntryClass = loadClass("org.dsi.ifc.mediarecorder.ListEntry")) : listEntryClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packListEntry(b, v[i]);
		}

		b.append("}");
	}

	public static void packListSize(Buffer b	 , ListSize v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((listSizeClass == null ? (listSizeClass = loadClass("org.dsi.ifc.mediarecorder.ListSize")) : listSizeClass).getName());
		b.append(":");
		b.append(Long.toString(v.listSizeCount));
		b.append(":");
		b.append(Integer.toString(v.listSizeFlags));
		b.append("}");
	}

	static Class listSizeClass;

	public static void packListSizeArray(Buffer b	 , ListSize [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((listSizeClass == null ? (listSizeClass = loadClass("org.dsi.ifc.mediarecorder.ListSize")) : listSizeClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packListSize(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Mixes numeric fields with two text fields, uniqueMediaID and name. The text fields go
	 * through encodeBase64 like the ListEntry strings.
	 */
	public static void packMediaInfo(Buffer b	 , MediaInfo v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((mediaInfoClass == null ? (mediaInfoClass = loadClass("org.dsi.ifc.mediarecorder.MediaInfo")) : mediaInfoClass).getName());
		b.append(":");
		b.append(Long.toString(v.deviceID));
		b.append(":");
		b.append(Long.toString(v.mediaID));
		b.append(":");
		b.append(Integer.toString(v.mediaType));
		b.append(":");
		b.append(encodeBase64(v.uniqueMediaID));
		b.append(":");
		b.append(encodeBase64(v.name));
		b.append(":");
		b.append(Integer.toString(v.flags));
		b.append("}");
	}

	static Class mediaInfoClass;

	public static void packMediaInfoArray(Buffer b	 , MediaInfo [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((mediaInfoClass == null ? (mediaInfoClass = loadClass("org.dsi.ifc.mediarecorder.MediaInfo")) : mediaInfoClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packMediaInfo(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Example: 90 seconds elapsed and 30 remaining give
	 * "{org.dsi.ifc.mediarecorder.RecordingLength:90:30}".
	 */
	public static void packRecordingLength(Buffer b	 , RecordingLength v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((recordingLengthClass == null ? (recordingLengthClass = loadClass("org.dsi.ifc.mediarecorder.RecordingLength")) : recordingLengthClass).getName());
		b.append(":");
		b.append(Long.toString(v.secondsElapsed));
		b.append(":");
		b.append(Long.toString(v.secondsRemaining));
		b.append("}");
	}

	static Class recordingLengthClass;

	public static void packRecordingLengthArray(Buffer b	 , RecordingLength [] v) {

		if (v == null) {
			b.append("$");
			return ;
		}

		b.append("{");
		b.append((recordingLengthClass == null ? (recordingLengthClass = loadClass("org.dsi.ifc.mediarecorder.RecordingLength")) : recordingLengthClass).getName());
		b.append("[]");

		for (int i = 0 ; i < v.length; i++) {
			b.append(":");
			packRecordingLength(b, v[i]);
		}

		b.append("}");
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error carrying the same message,
	 * so no pack method needs a throws clause.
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
