/*
 * Converts address-book entries between PortalADBEntry objects and DataGroup/DataField trees, in
 * both directions. Outbound, adbEntriesToXml builds an ADDRESS_LIST group from removed-id fields
 * plus one ADDRESS_LIST_ENTRY group per entry built by adbEntryToXml, which hands each nested
 * structure to a private ...ToXml helper. Inbound, xmlToRemovedEntries and xmlToAdbEntries read
 * that same group back, and xmlToAdbEntry sends each nested group, by its id, to a private
 * xmlTo... helper. Numeric text goes through parseInt/parseLong, which log and return a default
 * instead of throwing. The static ALWAYS_FILL_FULL_STRUCTURE flag is read by xmlToAdbEntry and
 * xmlToNavigationData and decides whether missing nested slots are padded.
 */
package de.evrirel.myaudi.impl.leansoap;

import com.evrirel.car2x.service.data.DataField;
import com.evrirel.car2x.service.data.DataGroup;

import de.evrirel.connector.types.MainUnitConstants;
import de.evrirel.connector.util.XmlGenerator;
import de.evrirel.osgi.util.DsiUtil;
import de.evrirel.osgi.util.log.ILogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.StringTokenizer;

import org.dsi.ifc.myaudi.PortalADBEntry;
import org.dsi.ifc.myaudi.PortalAddressData;
import org.dsi.ifc.myaudi.PortalLocation;
import org.dsi.ifc.myaudi.PortalMessagingData;
import org.dsi.ifc.myaudi.PortalNavigationData;
import org.dsi.ifc.myaudi.PortalPersonalData;
import org.dsi.ifc.myaudi.PortalPhoneData;

public class AdbEntryFactory
{
  // if true, nested structures are padded with empty placeholder elements
  static boolean ALWAYS_FILL_FULL_STRUCTURE = false;
  
  // Transformation methods
  
  public static DataGroup adbEntriesToXml(PortalADBEntry[] entries, long[] removedEntryIds, ILogger logger)
  {
    // The removed ids and the entries go into one group: ids as its fields, entries as its child
    // groups, which is the layout the two xmlTo... readers expect.
    DataGroup xmlAdbEntries = XmlGenerator.createGroup("ADDRESS_LIST");
    
    ArrayList addressRemovedDataFields = new ArrayList();
    ArrayList addressListEntryGroups = new ArrayList();
    
    // A null array adds nothing, so null inputs still yield a valid, possibly empty, ADDRESS_LIST
    // group.
    if (removedEntryIds != null)
    {
      for(int i = 0; i < removedEntryIds.length; i++)
      {
        // Each removed id becomes its own ADDRESS_REMOVED field; xmlToRemovedEntries collects
        // every field with that id.
        addressRemovedDataFields.add(XmlGenerator.createDataField("ADDRESS_REMOVED", removedEntryIds[i], ""));
      }
    }
    
    
    if (entries != null)
    {
      for(int i = 0; i < entries.length; i++)
      {
        // Each entry must be non-null, because adbEntryToXml reads its fields directly.
        addressListEntryGroups.add(adbEntryToXml(entries[i]));
      }
    }
    
    xmlAdbEntries.setField((DataField[])addressRemovedDataFields.toArray(new DataField[0]));
    xmlAdbEntries.setGroup((DataGroup[])addressListEntryGroups.toArray(new DataGroup[0]));
    
    return xmlAdbEntries;
  }
  

  public static long[] xmlToRemovedEntries(DataGroup xmlAdbEntries, ILogger logger)
  {
    // xmlAdbEntries and its field array must be non-null; no null check is done here.
    DataField[] xmlAddressListDatafields = xmlAdbEntries.getField();
    
    int countRemovedEntries = 0;
    // First pass only counts matches so the result array can be sized exactly; the second pass
    // must use the identical filter, or the index in the fill loop would run past the array or
    // leave slots unfilled.
    for(int i = 0; i < xmlAddressListDatafields.length; i++)
    {
      // only those with an ID, as they are read below
      if (xmlAddressListDatafields[i].getValue() != null &&
          xmlAddressListDatafields[i].getValue().length() != 0 &&
          "ADDRESS_REMOVED".equals(xmlAddressListDatafields[i].getId()))
        countRemovedEntries++;
    }    
    
    long[] removedEntries = new long[countRemovedEntries];
    for(int i = 0; i < xmlAddressListDatafields.length; i++)
    {
      if (xmlAddressListDatafields[i].getValue() != null && 
          xmlAddressListDatafields[i].getValue().length() != 0 &&
          "ADDRESS_REMOVED".equals(xmlAddressListDatafields[i].getId()))
      {
        // A non-numeric value is logged and stored as 0 instead of aborting the whole list.
        long removedEntryId = parseLong(xmlAddressListDatafields[i].getValue(), 0, logger);
        // Counting down maps matches to ascending slots: with 3 matches, count goes 3, 2, 1 and
        // the index length - count gives 0, 1, 2, so document order is kept.
        removedEntries[removedEntries.length - countRemovedEntries] = removedEntryId;
        countRemovedEntries--;
      }
    }         
    
    return removedEntries;
  }
  
  
  public static PortalADBEntry[] xmlToAdbEntries(DataGroup xmlAdbEntries, ILogger logger)
  {
    DataGroup[] xmlAddressListGroups = xmlAdbEntries.getGroup();
    
    int countEntries = 0;
    // Only ADDRESS_LIST_ENTRY groups count; other child groups are skipped in both passes, keeping
    // count and fill in step.
    for(int i = 0; i < xmlAddressListGroups.length; i++)
    {
      if ("ADDRESS_LIST_ENTRY".equals(xmlAddressListGroups[i].getId()))
        countEntries++;
    }
    
    PortalADBEntry[] adbEntries = new PortalADBEntry[countEntries];
    for(int i = 0; i < xmlAddressListGroups.length; i++)
    {
      if ("ADDRESS_LIST_ENTRY".equals(xmlAddressListGroups[i].getId()))
      {
        PortalADBEntry adbEntry = xmlToAdbEntry(xmlAddressListGroups[i], logger);
        // Same countdown indexing as in xmlToRemovedEntries: for 2 entries the slots filled are
        // 2-2=0, then 2-1=1.
        adbEntries[adbEntries.length - countEntries] = adbEntry;
        countEntries--;
      }
    }     
    
    return adbEntries;
  }
  
  
  /**
   * Builds one entry from its column fields and nested groups; on return personalData is never
   * null and all four array fields are non-null, possibly empty.
   */
  public static PortalADBEntry xmlToAdbEntry(DataGroup xmlAdbEntry, ILogger logger)
  {
    PortalADBEntry portalAdbEntry = new PortalADBEntry();
    DataGroup[] xmlNestedGroups = xmlAdbEntry.getGroup();
    DataField[] xmlColumnDatafields = xmlAdbEntry.getField();
    
    // Set before the loop so an entry without a VOICE_TAG_ID field keeps the no-voice-tag value.
    portalAdbEntry.voiceTagID = MainUnitConstants.VOICETAG_NO_VOICE_TAG;
        
    for(int i = 0; i < xmlColumnDatafields.length; i++)
    {
      // Null or empty values are skipped, so those members keep the defaults of a new
      // PortalADBEntry.
      if (xmlColumnDatafields[i].getValue() != null && 
          xmlColumnDatafields[i].getValue().length() != 0)
      {
        if ("ENTRY_ID".equals(xmlColumnDatafields[i].getId()))
        {
          portalAdbEntry.entryID = parseLong(xmlColumnDatafields[i].getValue(), 0, logger);
        }
        else if ("ENTRY_TYPE".equals(xmlColumnDatafields[i].getId()))
        {
          portalAdbEntry.entryType = parseInt(xmlColumnDatafields[i].getValue(), 0, logger);
        }
        else if ("GENERAL_DESC".equals(xmlColumnDatafields[i].getId()))
        {
          // GENERAL_DESC is read into additionalDescription; generalDescription is instead built
          // from the personal names further down.
          portalAdbEntry.additionalDescription = xmlColumnDatafields[i].getValue();
        }
        else if ("PREF_NUMBER".equals(xmlColumnDatafields[i].getId()))
        {
          portalAdbEntry.preferedNumber = parseInt(xmlColumnDatafields[i].getValue(), 0, logger);
        }
        else if ("VOICE_TAG_ID".equals(xmlColumnDatafields[i].getId()))
        {
          // An unparseable value also falls back to the no-voice-tag constant via the default
          // argument.
          portalAdbEntry.voiceTagID = parseInt(xmlColumnDatafields[i].getValue(), MainUnitConstants.VOICETAG_NO_VOICE_TAG, logger); // "-1" if not stated differently by backend!
          // A parsed 0 is logged and replaced, so the only values kept are nonzero numbers or the
          // no-voice-tag constant.
          if (portalAdbEntry.voiceTagID == 0) // must not be "0" !
          {
            logger.logError("AdbEntryFactory: received invalid voiceTagID==" + portalAdbEntry.voiceTagID + " from backend - ignored");
            portalAdbEntry.voiceTagID = MainUnitConstants.VOICETAG_NO_VOICE_TAG;
          }
        }
      }
    }    
    
    // temp. lists for nested structures
    LinkedList tmpPhoneDataList = new LinkedList();
    // Collected in lists first because their final sizes are capped or padded only after all
    // groups are seen.
    LinkedList tmpNavigationDataList = new LinkedList();
    LinkedList tmpAddressDataList = new LinkedList();
    
    // parse nested structures
    for(int i = 0; i < xmlNestedGroups.length; i++)
    {
      // Group ids are matched exactly; unknown ids are ignored.
      if ("ADDR_DATA".equals(xmlNestedGroups[i].getId()))
      {
        tmpAddressDataList.add(xmlToAddressData(xmlNestedGroups[i], logger));
      }
      else if ("MSG_DATA".equals(xmlNestedGroups[i].getId()))
      {
        PortalMessagingData pmd = xmlToMessagingData(xmlNestedGroups[i], logger);
        // Each MSG_DATA replaces the array, so with several groups only the last one is kept, as a
        // one-element array.
        portalAdbEntry.messagingData = new PortalMessagingData[] {pmd};
      }
      else if ("NAV_DATA".equals(xmlNestedGroups[i].getId()))
      {
        PortalNavigationData pnd = xmlToNavigationData(xmlNestedGroups[i], logger);
        // Navigation data whose coordinates were missing or incomplete comes back with a null
        // naviLocation and is dropped here unless padding is on.
        if (ALWAYS_FILL_FULL_STRUCTURE == true || pnd.naviLocation != null)
        {
          tmpNavigationDataList.add(pnd);
        }
      }
      else if ("PERS_DATA".equals(xmlNestedGroups[i].getId()))
      {
        PortalPersonalData ppd = xmlToPersonalData(xmlNestedGroups[i], logger);
        // A later PERS_DATA group overwrites an earlier one, including the derived
        // generalDescription.
        portalAdbEntry.personalData = ppd;
        
        // fill generalDescription from lastName/firstName
        portalAdbEntry.generalDescription= "";
        // Example: lastName "L" and firstName "F" give "L, F"; only firstName gives "F"; neither
        // gives "". Empty names never reach here as non-null, since xmlToPersonalData skips empty
        // values.
        if (ppd.lastName != null)
        {
          portalAdbEntry.generalDescription = ppd.lastName;
        }
        if (ppd.firstName != null && ppd.firstName.length() > 0)
        {
          if (portalAdbEntry.generalDescription.length() > 0)
          {
            portalAdbEntry.generalDescription = portalAdbEntry.generalDescription + ", " + ppd.firstName;
          }
          else
          {
            portalAdbEntry.generalDescription = ppd.firstName;
          }
        }
      }
      else if ("PHONE_DATA".equals(xmlNestedGroups[i].getId()))
      {
        // Phone groups are kept in document order; the cap below trims from the front.
        tmpPhoneDataList.add(xmlToPhoneData(xmlNestedGroups[i], logger));
      }
    } 
    
    // fill empty structures to slots
    while(ALWAYS_FILL_FULL_STRUCTURE == true && tmpPhoneDataList.size() < 5)    
    {
      // Placeholder with an empty number and type 0.
      PortalPhoneData ppd = new PortalPhoneData("", (long)0);
      tmpPhoneDataList.add(ppd);
    }
      
    // resize to prescribed maximum (5)
    while(tmpPhoneDataList.size() > 5)    
    {
      // Dropping from the front keeps the last five: with 7 PHONE_DATA groups, the first two are
      // discarded.
      tmpPhoneDataList.remove(0); // remove first element
    }        
       
    // turn into arrays    
    portalAdbEntry.phoneData = (PortalPhoneData[])tmpPhoneDataList.toArray(new PortalPhoneData[0]);
    
    // fill empty structures to slots
    while(ALWAYS_FILL_FULL_STRUCTURE == true && tmpNavigationDataList.size() < 2)    
    {
      // Placeholder navigation slot with an empty PortalLocation, so it is non-null even though no
      // coordinates were received.
      PortalNavigationData pnd = new PortalNavigationData((long)32, false, new PortalLocation(), (long)0, "", "", "");
      tmpNavigationDataList.add(pnd);
    }      
       
    // resize to prescribed maximum (2)
    while(tmpNavigationDataList.size() > 2)    
    {
      // Keeps the last two navigation entries, as with phone data.
      tmpNavigationDataList.remove(0); // remove first element
    }      
    
    // turn into arrays
    portalAdbEntry.navigationData = (PortalNavigationData[])tmpNavigationDataList.toArray(new PortalNavigationData[0]); 
    
    // fill empty structures to slots
    while(ALWAYS_FILL_FULL_STRUCTURE == true && tmpAddressDataList.size() < 2)    
    {    
      // Placeholder address slot; its first argument is 16, where the navigation placeholder uses
      // 32.
      PortalAddressData pad = new PortalAddressData((long)16, "", "", "", "", "", "", "");
      tmpAddressDataList.add(pad);
    }      
       
    // resize to prescribed maximum (2)
    while(tmpAddressDataList.size() > 2)    
    {
      // Keeps the last two address entries.
      tmpAddressDataList.remove(0); // remove first element
    }      
    
    // turn into arrays
    portalAdbEntry.addressData = (PortalAddressData[])tmpAddressDataList.toArray(new PortalAddressData[0]); 
    
    // A missing PERS_DATA group is logged and replaced by an empty object, so callers can read
    // personalData without a null check; generalDescription is not set in that case.
    if (portalAdbEntry.personalData == null)
    {
      portalAdbEntry.personalData = new PortalPersonalData();
      logger.logError("AdbEntryFactory: no personal data element received from backend!");
    }
    
    // Guarantees a non-null messagingData array, which adbEntryToXml also tolerates when writing.
    if (portalAdbEntry.messagingData == null)
      portalAdbEntry.messagingData = new PortalMessagingData[0];
    
    return portalAdbEntry;
  }
  
  
  
  
  
  
  /**
   * Reads one NAV_DATA group; the raw "lat;lon" string is kept in geoPosition and also parsed into
   * naviLocation.
   */
  private static PortalNavigationData xmlToNavigationData(DataGroup xmlNavigationData, ILogger logger)
  {
    PortalNavigationData pnd = new PortalNavigationData();
        
    DataField[] xmlColumnDatafields = xmlNavigationData.getField();    
    for(int i = 0; i < xmlColumnDatafields.length; i++)
    {
      if (xmlColumnDatafields[i].getValue() != null && 
          xmlColumnDatafields[i].getValue().length() != 0)
      {
        if ("GEOPOS_LAT".equals(xmlColumnDatafields[i].getId()))
        {
          // LAT is prepended and LON appended around a single ";", so either field order gives
          // "lat;lon": LON "11.5" then LAT "48.1" goes ";11.5" then "48.1;11.5".
          if (pnd.geoPosition == null)
            pnd.geoPosition = ";";
          
          pnd.geoPosition = xmlColumnDatafields[i].getValue() + pnd.geoPosition;
        }
        else if ("GEOPOS_LON".equals(xmlColumnDatafields[i].getId()))
        {
          if (pnd.geoPosition == null)
            pnd.geoPosition = ";";
          
          pnd.geoPosition = pnd.geoPosition + xmlColumnDatafields[i].getValue();
        }
        else if ("LOCALITY".equals(xmlColumnDatafields[i].getId()))
        {
          pnd.locality = xmlColumnDatafields[i].getValue();
        }
        else if ("TYPE".equals(xmlColumnDatafields[i].getId()))
        {
          // TYPE means different things per group; here it is the navigation type, in
          // xmlToMessagingData the message type and in xmlToAddressData the address type.
          pnd.naviType = parseLong(xmlColumnDatafields[i].getValue(), 0, logger);
        }
        else if ("STREET".equals(xmlColumnDatafields[i].getId()))
        {
          pnd.street = xmlColumnDatafields[i].getValue();
        }
        else if ("VERSION".equals(xmlColumnDatafields[i].getId()))
        {
          pnd.version = parseLong(xmlColumnDatafields[i].getValue(), 0, logger);
        }
      }
    }
        
    String geoPosiiton = pnd.geoPosition;
    PortalLocation defaultLocation = new PortalLocation();
    
    // With no coordinate fields, geoPosition stays null and naviLocation is null unless padding is
    // on, which makes xmlToAdbEntry drop this entry.
    if (geoPosiiton != null && geoPosiiton.length() > 0)
    {
      // geoPosition has the form "lat;lon"
      StringTokenizer st = new StringTokenizer(geoPosiiton, "; ", false);
      if (st.countTokens() > 1)
      {
        try
        {
          // Latitude is the first token and longitude the second, but PortalLocation takes them as
          // (lon, lat). Both are converted with DsiUtil.toTicks.
          int lat = DsiUtil.toTicks(Float.parseFloat(st.nextToken()));
          int lon = DsiUtil.toTicks(Float.parseFloat(st.nextToken()));
          
          pnd.naviLocation = new PortalLocation(lon,lat);
          
        }
        catch(NumberFormatException nfe)
        {
          logger.logError("AdbEntryFactory: DATAFORMAT ERROR NumberFormatException while parsing geoposition: " + nfe.getMessage() + " - ignored.");
          // On a parse error the location becomes an empty PortalLocation rather than null,
          // whatever the flag, so this entry is still kept by xmlToAdbEntry.
          pnd.naviLocation = defaultLocation;
        }
      }
      else
      {
        pnd.naviLocation = ALWAYS_FILL_FULL_STRUCTURE == true ? defaultLocation : null;
      }
    }
    else
    {
      pnd.naviLocation = ALWAYS_FILL_FULL_STRUCTURE == true ? defaultLocation : null;
    }    
    
    return pnd;
  }
  
  
  
  /**
   * Fields absent or empty in PHONE_DATA keep the defaults of a new PortalPhoneData.
   */
  private static PortalPhoneData xmlToPhoneData(DataGroup xmlPhoneData, ILogger logger)
  {
    PortalPhoneData ppd = new PortalPhoneData();
    
    DataField[] xmlColumnDatafields = xmlPhoneData.getField();    
    for(int i = 0; i < xmlColumnDatafields.length; i++)
    {
      if (xmlColumnDatafields[i].getValue() != null && 
          xmlColumnDatafields[i].getValue().length() != 0)
      {
        if ("PHONE_NUMBER".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.number = xmlColumnDatafields[i].getValue();
        }
        else if ("PHONE_TYPE".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.type = parseLong(xmlColumnDatafields[i].getValue(), 0, logger);
        }
      }
    }    
    return ppd;
  }
  
  
  private static PortalPersonalData xmlToPersonalData(DataGroup xmlPersonalData, ILogger logger)
  {
    PortalPersonalData ppd = new PortalPersonalData();
    
    DataField[] xmlColumnDatafields = xmlPersonalData.getField();    
    for(int i = 0; i < xmlColumnDatafields.length; i++)
    {
      if (xmlColumnDatafields[i].getValue() != null && 
          xmlColumnDatafields[i].getValue().length() != 0)
      {
        if ("FIRSTNAME".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.firstName = xmlColumnDatafields[i].getValue();
        }
        else if ("FIRSTNAME_SND".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.firstNameSnd = xmlColumnDatafields[i].getValue();
          // The phonetic first name "-1" is treated as invalid, logged and cleared to null; any
          // other value is kept unchanged.
          if (ppd.firstNameSnd != null && ppd.firstNameSnd.compareToIgnoreCase("-1") == 0) // should not be -1!
          {
            logger.logError("AdbEntryFactory: received invalid firstNameSnd==" + ppd.firstNameSnd + " from backend - ignored");
            ppd.firstNameSnd = null;
          }
        }
        else if ("LASTNAME".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.lastName = xmlColumnDatafields[i].getValue();
        }
        else if ("LASTNAME_SND".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.lastNameSnd = xmlColumnDatafields[i].getValue();
          // Same "-1" rule for the phonetic last name.
          if (ppd.lastNameSnd != null && ppd.lastNameSnd.compareToIgnoreCase("-1") == 0) // should not be -1!
          {
            logger.logError("AdbEntryFactory: received invalid lastNameSnd==" + ppd.lastNameSnd + " from backend - ignored");            
            ppd.lastNameSnd = null;
          }
        }
        else if ("ORGANAME".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.organizationName = xmlColumnDatafields[i].getValue();
        }
        else if ("POSITION".equals(xmlColumnDatafields[i].getId()))
        {
          ppd.position = xmlColumnDatafields[i].getValue();
        }
      }
    }    
    return ppd;
  }  
  
  
  /**
   * Only EMAIL, TYPE and URL are read; other ids are ignored and unset members keep their
   * defaults.
   */
  private static PortalMessagingData xmlToMessagingData(DataGroup xmlMessagingData, ILogger logger)
  {
    PortalMessagingData pmd = new PortalMessagingData();
    
    DataField[] xmlColumnDatafields = xmlMessagingData.getField();    
    for(int i = 0; i < xmlColumnDatafields.length; i++)
    {
      if (xmlColumnDatafields[i].getValue() != null && 
          xmlColumnDatafields[i].getValue().length() != 0)
      {
        if ("EMAIL".equals(xmlColumnDatafields[i].getId()))
        {
          pmd.email = xmlColumnDatafields[i].getValue();
        }
        else if ("TYPE".equals(xmlColumnDatafields[i].getId()))
        {
          pmd.messageType = parseLong(xmlColumnDatafields[i].getValue(), 0, logger);
        }
        else if ("URL".equals(xmlColumnDatafields[i].getId()))
        {
          pmd.url = xmlColumnDatafields[i].getValue();
        }
      }
    }    
    return pmd;
  }  
  
  
  /**
   * Maps each known column id to one PortalAddressData member; TYPE is parsed as a long with 0 on
   * error, and every other field is copied as text.
   */
  private static PortalAddressData xmlToAddressData(DataGroup xmlAddressData, ILogger logger)
  {
    PortalAddressData pad = new PortalAddressData();
    
    DataField[] xmlColumnDatafields = xmlAddressData.getField();    
    for(int i = 0; i < xmlColumnDatafields.length; i++)
    {
      if (xmlColumnDatafields[i].getValue() != null && 
          xmlColumnDatafields[i].getValue().length() != 0)
      {
        if ("TYPE".equals(xmlColumnDatafields[i].getId()))
        {
          pad.addressType = parseLong(xmlColumnDatafields[i].getValue(), 0, logger);
        }
        else if ("COUNTRY".equals(xmlColumnDatafields[i].getId()))
        {
          pad.country = xmlColumnDatafields[i].getValue();
        }
        else if ("LOCALITY".equals(xmlColumnDatafields[i].getId()))
        {
          pad.locality = xmlColumnDatafields[i].getValue();
        }
        else if ("POSTAL".equals(xmlColumnDatafields[i].getId()))
        {
          pad.postalCode = xmlColumnDatafields[i].getValue();
        }        
        else if ("POBOX".equals(xmlColumnDatafields[i].getId()))
        {
          pad.postOfficeBox = xmlColumnDatafields[i].getValue();
        }
        else if ("REGION".equals(xmlColumnDatafields[i].getId()))
        {
          pad.region = xmlColumnDatafields[i].getValue();
        }
        else if ("STREET".equals(xmlColumnDatafields[i].getId()))
        {
          pad.street = xmlColumnDatafields[i].getValue();
        }
        else if ("UNSTRUCTURED".equals(xmlColumnDatafields[i].getId()))
        {
          pad.unstructured = xmlColumnDatafields[i].getValue();
        }
      }
    }    
    return pad;    
  }
    
  /**
   * Writes the five column fields always, even when a value is null, then nested groups in this
   * order: address, messaging, navigation, personal, phone. The reader does not depend on that
   * order, except that a later duplicate wins.
   */
  public static DataGroup adbEntryToXml(PortalADBEntry portalAdbEntry)
  {
    DataGroup xmlAdbEntry = XmlGenerator.createGroup("ADDRESS_LIST_ENTRY");
    
    ArrayList columnDatafields = new ArrayList();
    ArrayList nestedGroups = new ArrayList();
    
    // entry data
    columnDatafields.add(XmlGenerator.createDataField("ENTRY_ID", portalAdbEntry.entryID, ""));
    columnDatafields.add(XmlGenerator.createDataField("ENTRY_TYPE", portalAdbEntry.entryType, ""));
    columnDatafields.add(XmlGenerator.createDataField("GENERAL_DESC", portalAdbEntry.generalDescription, ""));
    columnDatafields.add(XmlGenerator.createDataField("PREF_NUMBER", portalAdbEntry.preferedNumber, ""));
    columnDatafields.add(XmlGenerator.createDataField("VOICE_TAG_ID", portalAdbEntry.voiceTagID, ""));
    
    // address data
    PortalAddressData[] pad = portalAdbEntry.addressData;
    if (pad != null)
    {
      for(int i = 0; i < pad.length; i++)
      {
        // Array elements must be non-null; the ...ToXml helpers read their members directly.
        DataGroup xmlAddressData = addressDataToXml(pad[i]);
        nestedGroups.add(xmlAddressData);
      }
    }
    
    // messaging data
    PortalMessagingData[] pmd = portalAdbEntry.messagingData;
    if (pmd != null && pmd.length > 0)
    {
      // Only the first messaging element is written, matching xmlToAdbEntry, which keeps one.
      DataGroup xmlMessagingData = messagingDataToXml(pmd[0]);
      nestedGroups.add(xmlMessagingData);
    }
    
    // navigation data
    PortalNavigationData[] pnd = portalAdbEntry.navigationData;
    if (pnd != null)
    {
      for(int i = 0; i < pnd.length; i++)
      {
        DataGroup xmlNavigationData = navigationDataToXml(pnd[i]);
        nestedGroups.add(xmlNavigationData);
      }
    }    

    // personal data
    PortalPersonalData ppd = portalAdbEntry.personalData;
    if (ppd != null)
    {
      DataGroup xmlPersonalData = personalDataToXml(ppd);
      nestedGroups.add(xmlPersonalData);
    }    
    
    // phone data
    PortalPhoneData[] ppdArray = portalAdbEntry.phoneData;
    if (ppdArray != null)
    {
      for(int i = 0; i < ppdArray.length; i++)
      {
        DataGroup xmlPhoneData = phoneDataToXml(ppdArray[i]);
        nestedGroups.add(xmlPhoneData);
      }
    }           
    
    xmlAdbEntry.setField((DataField[])columnDatafields.toArray(new DataField[0]));
    xmlAdbEntry.setGroup((DataGroup[])nestedGroups.toArray(new DataGroup[0]));
    
    return xmlAdbEntry;
  }
  
  
  
  private static DataGroup phoneDataToXml(PortalPhoneData portalPhoneData)
  {
    DataGroup xmlPhoneData = XmlGenerator.createGroup("PHONE_DATA");
    
    ArrayList columnDatafields = new ArrayList();
    
    columnDatafields.add(XmlGenerator.createDataField("PHONE_NUMBER", portalPhoneData.getNumber(), ""));
    columnDatafields.add(XmlGenerator.createDataField("PHONE_TYPE", portalPhoneData.getType(), ""));
    
    xmlPhoneData.setField((DataField[])columnDatafields.toArray(new DataField[0]));
    
    return xmlPhoneData;
  }
  
  
  private static DataGroup personalDataToXml(PortalPersonalData portalPersonalData)
  {
    DataGroup xmlPersonalData = XmlGenerator.createGroup("PERS_DATA");
    
    ArrayList columnDatafields = new ArrayList();
    
    columnDatafields.add(XmlGenerator.createDataField("FIRSTNAME", portalPersonalData.getFirstName(), ""));
    columnDatafields.add(XmlGenerator.createDataField("FIRSTNAME_SND", portalPersonalData.getFirstNameSnd(), ""));
    columnDatafields.add(XmlGenerator.createDataField("LASTNAME", portalPersonalData.getLastName(), ""));
    columnDatafields.add(XmlGenerator.createDataField("LASTNAME_SND", portalPersonalData.getLastNameSnd(), ""));
    columnDatafields.add(XmlGenerator.createDataField("ORGANAME", portalPersonalData.getOrganizationName(), ""));
    columnDatafields.add(XmlGenerator.createDataField("POSITION", portalPersonalData.getPosition(), ""));
    
    xmlPersonalData.setField((DataField[])columnDatafields.toArray(new DataField[0]));
    
    return xmlPersonalData;
  }
  
  
  private static DataGroup navigationDataToXml(PortalNavigationData portalNavigationData)
  {
    DataGroup xmlNavigationData = XmlGenerator.createGroup("NAV_DATA");
    
    ArrayList columnDatafields = new ArrayList();
    
    // Only geoPosition is written, not naviLocation; without a ";" no GEOPOS fields are emitted,
    // and reading this back yields a null naviLocation, so the entry is dropped when padding is
    // off.
    if (portalNavigationData.getGeoPosition()!= null && portalNavigationData.getGeoPosition().indexOf(";") >= 0)
    {
      String geoPosition = portalNavigationData.getGeoPosition();
    
      // split string into two at the first index of ";"
      int indexOfSemicolon = geoPosition.indexOf(";");
      // Split at the first ";": "48.1;11.5" gives LAT "48.1" and LON "11.5".
      String latitudesString = geoPosition.substring(0, indexOfSemicolon);
      String longitudesString = geoPosition.substring(indexOfSemicolon + 1);
            
      columnDatafields.add(XmlGenerator.createDataField("GEOPOS_LAT", latitudesString, ""));
      columnDatafields.add(XmlGenerator.createDataField("GEOPOS_LON", longitudesString, ""));    
    }
    
    columnDatafields.add(XmlGenerator.createDataField("LOCALITY", portalNavigationData.getLocality(), ""));
    columnDatafields.add(XmlGenerator.createDataField("TYPE", portalNavigationData.getNaviType(), ""));
    columnDatafields.add(XmlGenerator.createDataField("STREET", portalNavigationData.getStreet(), ""));
    columnDatafields.add(XmlGenerator.createDataField("VERSION", portalNavigationData.getVersion(), ""));
    
    xmlNavigationData.setField((DataField[])columnDatafields.toArray(new DataField[0])); 
    
    return xmlNavigationData;
  }  
  
  
  private static DataGroup messagingDataToXml(PortalMessagingData portalMessagingData)
  {
    DataGroup xmlMessagingData = XmlGenerator.createGroup("MSG_DATA");
    
    ArrayList columnDatafields = new ArrayList();
    
    // Fields are written as stored; EMAIL, TYPE and URL are the same ids xmlToMessagingData reads.
    columnDatafields.add(XmlGenerator.createDataField("EMAIL", portalMessagingData.email, ""));
    columnDatafields.add(XmlGenerator.createDataField("TYPE", portalMessagingData.messageType, ""));
    columnDatafields.add(XmlGenerator.createDataField("URL", portalMessagingData.url, ""));
    
    xmlMessagingData.setField((DataField[])columnDatafields.toArray(new DataField[0]));   
    
    return xmlMessagingData;
  }  
  
  
  private static DataGroup addressDataToXml(PortalAddressData portalAddressData)
  {
    DataGroup xmlAddressData = XmlGenerator.createGroup("ADDR_DATA");
    
    ArrayList columnDatafields = new ArrayList();
    
    // Writes all eight address fields; the ids match those xmlToAddressData reads, so a round trip
    // keeps every non-empty value.
    columnDatafields.add(XmlGenerator.createDataField("TYPE", portalAddressData.addressType, ""));
    columnDatafields.add(XmlGenerator.createDataField("COUNTRY", portalAddressData.country, ""));
    columnDatafields.add(XmlGenerator.createDataField("LOCALITY", portalAddressData.locality, ""));
    columnDatafields.add(XmlGenerator.createDataField("POSTAL", portalAddressData.postalCode, ""));
    columnDatafields.add(XmlGenerator.createDataField("POBOX", portalAddressData.postOfficeBox, ""));
    columnDatafields.add(XmlGenerator.createDataField("REGION", portalAddressData.region, ""));
    columnDatafields.add(XmlGenerator.createDataField("STREET", portalAddressData.street, ""));
    columnDatafields.add(XmlGenerator.createDataField("UNSTRUCTURED", portalAddressData.unstructured, ""));
    
    xmlAddressData.setField((DataField[])columnDatafields.toArray(new DataField[0]));
    
    return xmlAddressData;
  }  
  
  
  private static int parseInt(String intString, int defaultValue, ILogger logger)
  {
    try
    {
      // Any NumberFormatException, including one for overflow or a null string, is logged with the
      // text and turned into the default; example: "12a" gives the default.
      return Integer.parseInt(intString);
    }
    catch (NumberFormatException e)
    {
      logger.logError("AdbEntryFactory: DATAFORMAT ERROR NumberFormatException while parsing \"" + intString + "\"" + " substituting default " + defaultValue);
      return defaultValue;
    }    
  }
  
  
  private static long parseLong(String longString, long defaultValue, ILogger logger)
  {
    try
    {
      // Same contract for longs: "99999999999999999999" overflows, is logged and yields
      // defaultValue; callers pass 0 as the default.
      return Long.parseLong(longString);
    }
    catch (NumberFormatException e)
    {
      logger.logError("AdbEntryFactory: DATAFORMAT ERROR NumberFormatException while parsing \"" + longString + "\"" + " substituting default " + defaultValue);
      return defaultValue;
    }    
  }
}
