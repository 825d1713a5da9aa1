/*
 * Plays key panel recordings through KeyPanelPlayer into a DSIKeyPanelPlayerAdapter whose listener
 * is an ExtensionsTest.Keys, so each test reads what reached the listener; the recordings are temp
 * files made by ExtensionsTest.file.
 */
package de.evrirel.tghu.emulator.keypanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.evrirel.tghu.dsitrace.ExtensionsTest;

import java.io.File;

import org.dsi.ifc.keypanel.KeyInfo;
import org.junit.Test;

/**
 * The lines of a key panel recording.
 */
public class KeyPanelPlayerTest {

  ExtensionsTest.Keys keys = new ExtensionsTest.Keys();

  KeyPanelPlayer player(double speed) throws Exception {
    DSIKeyPanelPlayerAdapter adapter = new DSIKeyPanelPlayerAdapter();
    adapter.setNotification(keys);
    return new KeyPanelPlayer(adapter, speed, true);
  }

  static File rec(String text) throws Exception {
    return ExtensionsTest.file(text);
  }

  @Test
  public void playsKeysAndEncoderSkippingCommentsAndPausingByTheSpeed() throws Exception {
    long start = System.currentTimeMillis();
    // The comment line, the blank line and the leading spaces are skipped, and pause:400 at speed
    // 2.0 takes at least 200 ms.
    player(2.0).play(null, rec("# KeyInfo:1:1:1\n\nKeyInfo:1:22:1\n  pause:400\nEncoderInfo:1:16:-3\n"));
    assertTrue(System.currentTimeMillis() - start >= 200);
    assertEquals("[key 1:22:1, encoder 1:16:-3]", keys.got.toString());
  }

  @Test
  public void badLineStopsThePlayWithItsLineNumber() throws Exception {
    try {
      player(1.0).play(null, rec("KeyInfo:1:22:1\nLight:1:2\nKeyInfo:1:23:1\n"));
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("illegal command in line 2", e.getMessage());
    }
    assertEquals("[key 1:22:1]", keys.got.toString());
  }

  @Test
  public void loopCommentReplaysTheFile() throws Exception {
    // "#loop" replays the file without end, so this listener throws on the third key to stop the
    // play.
    keys = new ExtensionsTest.Keys() {
      public void updateKey(KeyInfo info, int validFlag) {
        super.updateKey(info, validFlag);
        if (got.size() == 3) {
          throw new IllegalStateException("enough");
        }
      }
    };
    KeyPanelPlayer player = player(1.0);
    try {
      player.play(null, rec("#loop\nKeyInfo:1:22:1\n"));
      fail();
    } catch (IllegalStateException e) {
      assertEquals(3, keys.got.size());
    }
  }
}
