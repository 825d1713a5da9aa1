/*
 * Writes media-interface value objects into a text trace by appending tokens to a shared Buffer.
 * Each packer writes "$" for a null value. Otherwise it writes a brace-wrapped record: the fully
 * qualified class name, then every field in a fixed order, each after a ':' separator. Array
 * packers put "[]" after the class name and nest one element record per slot, reusing the
 * single-value packer. Class objects are resolved on first use through loadClass and cached in
 * static fields, which the single and array packer of each type share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.media.ActiveMedia;
import org.dsi.ifc.media.AudioStream;
import org.dsi.ifc.media.Capabilities;
import org.dsi.ifc.media.DeviceInfo;
import org.dsi.ifc.media.EntryInfo;
import org.dsi.ifc.media.ListEntry;
import org.dsi.ifc.media.ListSize;
import org.dsi.ifc.media.MediaInfo;
import org.dsi.ifc.media.PickListEntry;
import org.dsi.ifc.media.PlaybackMode;
import org.dsi.ifc.media.Playposition;

/**
 * Only static members are declared here, and the class is final. Text and boolean fields go
 * through the encodeBase64 and encodeBoolean helpers, which are called unqualified and so come
 * from the superclass chain.
 */
public final class Transport_media extends TransportUtils {
   /**
    * Cached Class objects, one per packed type. Each stays null until the first pack call for its
    * type stores the result of loadClass, and every later call reuses it. The check-then-assign is
    * not synchronized.
    */
   static Class activeMediaClass;
   static Class audioStreamClass;
   static Class capabilitiesClass;
   static Class deviceInfoClass;
   static Class entryInfoClass;
   static Class listEntryClass;
   static Class listSizeClass;
   static Class mediaInfoClass;
   static Class pickListEntryClass;
   static Class playbackModeClass;
   static Class playpositionClass;

   /**
    * Fields are written in declaration order as decimal text. For example, deviceID 3, mediaID 7
    * and groupID 1 give "{org.dsi.ifc.media.ActiveMedia:3:7:1}". A reader must rely on position,
    * because the fields carry no names.
    */
   public static void packActiveMedia(Buffer buffer, ActiveMedia media) {
      if(media == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         // getName yields the fully qualified name, so the record tag matches the string passed to
         // loadClass. If the class cannot be resolved, the error is thrown after "{" is already in
         // the buffer, which leaves a partial record behind.
         buffer.append((activeMediaClass != null?activeMediaClass:(activeMediaClass = loadClass("org.dsi.ifc.media.ActiveMedia"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(media.deviceID));
         buffer.append(":");
         buffer.append(Long.toString(media.mediaID));
         buffer.append(":");
         buffer.append(Integer.toString(media.groupID));
         buffer.append("}");
      }

   }

   /**
    * The element count is never written. For two elements, the second null, the output is
    * "{org.dsi.ifc.media.ActiveMedia[]:{org.dsi.ifc.media.ActiveMedia:3:7:1}:$}". An empty array
    * gives just "{org.dsi.ifc.media.ActiveMedia[]}". A reader has to match braces, because the
    * nested records contain colons of their own.
    */
   public static void packActiveMediaArray(Buffer buffer, ActiveMedia[] medias) {
      if(medias == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         // The "[]" suffix is the only thing that tells an array record apart from a single record
         // of the same type.
         buffer.append((activeMediaClass != null?activeMediaClass:(activeMediaClass = loadClass("org.dsi.ifc.media.ActiveMedia"))).getName() + "[]");
         int i = 0;

         while(i < medias.length) {
            // The separator goes before each element rather than after it, so no trailing colon
            // appears before the closing brace.
            buffer.append(":");
            // A null slot becomes "$" through the single-value packer, so nulls inside an array
            // stay in position and are not skipped.
            packActiveMedia(buffer, medias[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * All five int fields are written with Integer.toString, in the order languageCode,
    * numChannels, audioCoding, samplingRate, audioLanguageExtension. A negative value keeps its
    * minus sign.
    */
   public static void packAudioStream(Buffer buffer, AudioStream stream) {
      if(stream == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((audioStreamClass != null?audioStreamClass:(audioStreamClass = loadClass("org.dsi.ifc.media.AudioStream"))).getName());
         buffer.append(":");
         buffer.append(Integer.toString(stream.languageCode));
         buffer.append(":");
         buffer.append(Integer.toString(stream.numChannels));
         buffer.append(":");
         buffer.append(Integer.toString(stream.audioCoding));
         buffer.append(":");
         buffer.append(Integer.toString(stream.samplingRate));
         buffer.append(":");
         buffer.append(Integer.toString(stream.audioLanguageExtension));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout as the other packers, with each element written by
    * packAudioStream.
    */
   public static void packAudioStreamArray(Buffer buffer, AudioStream[] streams) {
      if(streams == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((audioStreamClass != null?audioStreamClass:(audioStreamClass = loadClass("org.dsi.ifc.media.AudioStream"))).getName() + "[]");
         int i = 0;

         while(i < streams.length) {
            buffer.append(":");
            packAudioStream(buffer, streams[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * Writes eighteen flags, each through encodeBoolean, in a fixed order from skipFwd to
    * listHandling. Decoding depends entirely on position, so inserting or reordering a flag here
    * shifts the meaning of every flag after it.
    */
   public static void packCapabilities(Buffer buffer, Capabilities capabilities) {
      if(capabilities == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((capabilitiesClass != null?capabilitiesClass:(capabilitiesClass = loadClass("org.dsi.ifc.media.Capabilities"))).getName());
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.skipFwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.skipBwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.browseWhilePlay));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.fastFwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.fastBwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.sloMoFwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.sloMoBwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.stillFwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.stillBwd));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.play));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.resume));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.pause));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.stop));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.setEntry));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.setTimePos));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.playbackModes));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.detailInfos));
         buffer.append(":");
         buffer.append(encodeBoolean(capabilities.listHandling));
         buffer.append("}");
      }

   }

   /**
    * Each element is written by packCapabilities, so every non-null element adds its eighteen flag
    * tokens inside its own braces.
    */
   public static void packCapabilitiesArray(Buffer buffer, Capabilities[] capabilitiesArray) {
      if(capabilitiesArray == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((capabilitiesClass != null?capabilitiesClass:(capabilitiesClass = loadClass("org.dsi.ifc.media.Capabilities"))).getName() + "[]");
         int i = 0;

         while(i < capabilitiesArray.length) {
            buffer.append(":");
            packCapabilities(buffer, capabilitiesArray[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * deviceID is written as a long, while deviceType, resources, numSlots and flags are written as
    * ints.
    */
   public static void packDeviceInfo(Buffer buffer, DeviceInfo info) {
      if(info == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((deviceInfoClass != null?deviceInfoClass:(deviceInfoClass = loadClass("org.dsi.ifc.media.DeviceInfo"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(info.deviceID));
         buffer.append(":");
         buffer.append(Integer.toString(info.deviceType));
         buffer.append(":");
         buffer.append(Integer.toString(info.resources));
         buffer.append(":");
         buffer.append(Integer.toString(info.numSlots));
         buffer.append(":");
         buffer.append(Integer.toString(info.flags));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packDeviceInfo.
    */
   public static void packDeviceInfoArray(Buffer buffer, DeviceInfo[] infos) {
      if(infos == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((deviceInfoClass != null?deviceInfoClass:(deviceInfoClass = loadClass("org.dsi.ifc.media.DeviceInfo"))).getName() + "[]");
         int i = 0;

         while(i < infos.length) {
            buffer.append(":");
            packDeviceInfo(buffer, infos[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * This is the widest record here, with sixteen fields. The text fields filename, title, album,
    * artist, genre, year and comments go through encodeBase64, while the numeric fields use
    * decimal toString. Note that year is passed to encodeBase64 like the text fields, not
    * formatted as a number.
    */
   public static void packEntryInfo(Buffer buffer, EntryInfo info) {
      if(info == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((entryInfoClass != null?entryInfoClass:(entryInfoClass = loadClass("org.dsi.ifc.media.EntryInfo"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(info.entryID));
         buffer.append(":");
         // Text fields are handed to encodeBase64 rather than appended raw, so whatever that
         // helper emits for a null or empty string ends up in this field slot.
         buffer.append(encodeBase64(info.filename));
         buffer.append(":");
         buffer.append(Integer.toString(info.contentType));
         buffer.append(":");
         buffer.append(encodeBase64(info.title));
         buffer.append(":");
         buffer.append(Long.toString(info.trackNo));
         buffer.append(":");
         buffer.append(Long.toString(info.numTracks));
         buffer.append(":");
         buffer.append(encodeBase64(info.album));
         buffer.append(":");
         buffer.append(encodeBase64(info.artist));
         buffer.append(":");
         buffer.append(encodeBase64(info.genre));
         buffer.append(":");
         buffer.append(encodeBase64(info.year));
         buffer.append(":");
         buffer.append(encodeBase64(info.comments));
         buffer.append(":");
         buffer.append(Long.toString(info.playtime));
         buffer.append(":");
         buffer.append(Long.toString(info.avgBitrate));
         buffer.append(":");
         buffer.append(Long.toString(info.samplingrate));
         buffer.append(":");
         buffer.append(Integer.toString(info.rating));
         buffer.append(":");
         buffer.append(Integer.toString(info.flags));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packEntryInfo.
    */
   public static void packEntryInfoArray(Buffer buffer, EntryInfo[] infos) {
      if(infos == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((entryInfoClass != null?entryInfoClass:(entryInfoClass = loadClass("org.dsi.ifc.media.EntryInfo"))).getName() + "[]");
         int i = 0;

         while(i < infos.length) {
            buffer.append(":");
            packEntryInfo(buffer, infos[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * Six fields are written. filename and title go through encodeBase64, and the rest are decimal
    * numbers. entryID is written as a long, and secLength as an int.
    */
   public static void packListEntry(Buffer buffer, ListEntry entry) {
      if(entry == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((listEntryClass != null?listEntryClass:(listEntryClass = loadClass("org.dsi.ifc.media.ListEntry"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(entry.entryID));
         buffer.append(":");
         buffer.append(encodeBase64(entry.filename));
         buffer.append(":");
         buffer.append(encodeBase64(entry.title));
         buffer.append(":");
         buffer.append(Integer.toString(entry.contentType));
         buffer.append(":");
         buffer.append(Integer.toString(entry.secLength));
         buffer.append(":");
         buffer.append(Integer.toString(entry.flags));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packListEntry.
    */
   public static void packListEntryArray(Buffer buffer, ListEntry[] entries) {
      if(entries == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((listEntryClass != null?listEntryClass:(listEntryClass = loadClass("org.dsi.ifc.media.ListEntry"))).getName() + "[]");
         int i = 0;

         while(i < entries.length) {
            buffer.append(":");
            packListEntry(buffer, entries[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * Two fields are written: the count as a long and the flags as an int. For example, count 42
    * with flags 0 gives "{org.dsi.ifc.media.ListSize:42:0}".
    */
   public static void packListSize(Buffer buffer, ListSize size) {
      if(size == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((listSizeClass != null?listSizeClass:(listSizeClass = loadClass("org.dsi.ifc.media.ListSize"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(size.listSizeCount));
         buffer.append(":");
         buffer.append(Integer.toString(size.listSizeFlags));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packListSize.
    */
   public static void packListSizeArray(Buffer buffer, ListSize[] sizes) {
      if(sizes == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((listSizeClass != null?listSizeClass:(listSizeClass = loadClass("org.dsi.ifc.media.ListSize"))).getName() + "[]");
         int i = 0;

         while(i < sizes.length) {
            buffer.append(":");
            packListSize(buffer, sizes[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * deviceID and mediaID are written as longs, and mediaType and flags as ints. uniqueMediaID and
    * name go through encodeBase64 like the other text fields.
    */
   public static void packMediaInfo(Buffer buffer, MediaInfo info) {
      if(info == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((mediaInfoClass != null?mediaInfoClass:(mediaInfoClass = loadClass("org.dsi.ifc.media.MediaInfo"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(info.deviceID));
         buffer.append(":");
         buffer.append(Long.toString(info.mediaID));
         buffer.append(":");
         buffer.append(Integer.toString(info.mediaType));
         buffer.append(":");
         buffer.append(encodeBase64(info.uniqueMediaID));
         buffer.append(":");
         buffer.append(encodeBase64(info.name));
         buffer.append(":");
         buffer.append(Integer.toString(info.flags));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packMediaInfo.
    */
   public static void packMediaInfoArray(Buffer buffer, MediaInfo[] infos) {
      if(infos == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((mediaInfoClass != null?mediaInfoClass:(mediaInfoClass = loadClass("org.dsi.ifc.media.MediaInfo"))).getName() + "[]");
         int i = 0;

         while(i < infos.length) {
            buffer.append(":");
            packMediaInfo(buffer, infos[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * Four fields are written: entryID as a long, name and additionalInfo through encodeBase64, and
    * additionalInfoEntryFlags as an int.
    */
   public static void packPickListEntry(Buffer buffer, PickListEntry entry) {
      if(entry == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((pickListEntryClass != null?pickListEntryClass:(pickListEntryClass = loadClass("org.dsi.ifc.media.PickListEntry"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(entry.entryID));
         buffer.append(":");
         buffer.append(encodeBase64(entry.name));
         buffer.append(":");
         buffer.append(encodeBase64(entry.additionalInfo));
         buffer.append(":");
         buffer.append(Integer.toString(entry.additionalInfoEntryFlags));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packPickListEntry.
    */
   public static void packPickListEntryArray(Buffer buffer, PickListEntry[] entries) {
      if(entries == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((pickListEntryClass != null?pickListEntryClass:(pickListEntryClass = loadClass("org.dsi.ifc.media.PickListEntry"))).getName() + "[]");
         int i = 0;

         while(i < entries.length) {
            buffer.append(":");
            packPickListEntry(buffer, entries[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * All four fields are ints, written in the order modeID, scope, modeFlag, extraTag.
    */
   public static void packPlaybackMode(Buffer buffer, PlaybackMode mode) {
      if(mode == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((playbackModeClass != null?playbackModeClass:(playbackModeClass = loadClass("org.dsi.ifc.media.PlaybackMode"))).getName());
         buffer.append(":");
         buffer.append(Integer.toString(mode.modeID));
         buffer.append(":");
         buffer.append(Integer.toString(mode.scope));
         buffer.append(":");
         buffer.append(Integer.toString(mode.modeFlag));
         buffer.append(":");
         buffer.append(Integer.toString(mode.extraTag));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packPlaybackMode.
    */
   public static void packPlaybackModeArray(Buffer buffer, PlaybackMode[] modes) {
      if(modes == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((playbackModeClass != null?playbackModeClass:(playbackModeClass = loadClass("org.dsi.ifc.media.PlaybackMode"))).getName() + "[]");
         int i = 0;

         while(i < modes.length) {
            buffer.append(":");
            packPlaybackMode(buffer, modes[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   /**
    * entryID is written as a long, then timePosition and totalPlayTime as ints. For example, entry
    * 5 at position 30 of 240 gives "{org.dsi.ifc.media.Playposition:5:30:240}".
    */
   public static void packPlayposition(Buffer buffer, Playposition playposition) {
      if(playposition == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((playpositionClass != null?playpositionClass:(playpositionClass = loadClass("org.dsi.ifc.media.Playposition"))).getName());
         buffer.append(":");
         buffer.append(Long.toString(playposition.entryID));
         buffer.append(":");
         buffer.append(Integer.toString(playposition.timePosition));
         buffer.append(":");
         buffer.append(Integer.toString(playposition.totalPlayTime));
         buffer.append("}");
      }

   }

   /**
    * Follows the same array layout, with each element written by packPlayposition.
    */
   public static void packPlaypositionArray(Buffer buffer, Playposition[] playpositions) {
      if(playpositions == null) {
         buffer.append("$");
      } else {
         buffer.append("{");
         buffer.append((playpositionClass != null?playpositionClass:(playpositionClass = loadClass("org.dsi.ifc.media.Playposition"))).getName() + "[]");
         int i = 0;

         while(i < playpositions.length) {
            buffer.append(":");
            packPlayposition(buffer, playpositions[i]);
            ++i;
         }

         buffer.append("}");
      }

   }

   // Resolves a class by name, turning a missing class into a linkage error.
   static Class loadClass(String className) {
      try {
         // The one-argument Class.forName uses the caller's class loader and initializes the class
         // if it has not been initialized yet.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // NoClassDefFoundError is unchecked, so the pack methods need no throws clause. Only the
         // message of the ClassNotFoundException is kept; it is not attached as the cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
