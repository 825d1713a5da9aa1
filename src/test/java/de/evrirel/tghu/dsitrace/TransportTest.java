/*
 * Checks the text packing of traced values: an object becomes {class:fields}, an array
 * {type[]:elements} or {type[]} when empty, null becomes "$", strings are Base64 and booleans
 * "true" or "false".
 */
package de.evrirel.tghu.dsitrace;

import static org.junit.Assert.assertEquals;

import org.dsi.ifc.profilemanager.ProfileInfo;
import org.junit.Test;

public class TransportTest {

  private static String b64(String s) {
    return TransportUtils.encodeBase64(s);
  }

  @Test
  public void packsNestedValueWithArrayNullStringAndBoolean() {
    ProfileInfo info = new ProfileInfo();
    info.num = 7;
    info.name = "Anna";
    info.pin = null;
    info.homeId = -1;
    info.pairingCode = "";
    info.accessRightsToProfile = new long[] {3, 4};
    info.openProfileVisible = true;
    Buffer b = new Buffer(64);
    // The null pin and the null array element both pack as "$", the empty pairingCode as an empty
    // field between two colons, and the long array nests as {long[]:3:4}.
    Transport_profilemanager.packProfileInfoArray(b, new ProfileInfo[] {info, null});
    assertEquals("{org.dsi.ifc.profilemanager.ProfileInfo[]:{org.dsi.ifc.profilemanager.ProfileInfo:7:"
        + "QW5uYQ==:$:-1::{long[]:3:4}:true}:$}", b.toString());
  }

  @Test
  public void packsArraysOfSimpleValues() {
    Buffer b = new Buffer(64);
    // A null array packs as "$", unlike the empty short array, which still names its type.
    TransportUtils.packIntArray(b, null);
    b.append(' ');
    TransportUtils.packShortArray(b, new short[0]);
    b.append(' ');
    TransportUtils.packByteArray(b, new byte[] {-1, 2});
    b.append(' ');
    TransportUtils.packStringArray(b, new String[] {"\u00e4", null});
    assertEquals("$ {short[]} {byte[]:-1:2} {java.lang.String[]:w6Q=:$}", b.toString());
  }

  @Test
  public void encodesBase64OfStringAndNull() {
    assertEquals("SGVhZCB1bml0", b64("Head unit"));
    assertEquals("$", b64(null));
    assertEquals("false", TransportUtils.encodeBoolean(false));
  }
}
