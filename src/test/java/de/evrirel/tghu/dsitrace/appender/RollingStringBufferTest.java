/*
 * Checks that RollingStringBuffer keeps the first events and drops whole older events of the rest,
 * replayed through writeTraceEventBuffer and read as UTF-8.
 */
package de.evrirel.tghu.dsitrace.appender;

import static org.junit.Assert.assertEquals;

import de.evrirel.tghu.dsitrace.Buffer;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class RollingStringBufferTest {

  static Buffer event(String text) {
    return new Buffer(8).append(text);
  }

  static String replay(RollingStringBuffer buffer) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    buffer.writeTraceEventBuffer(out, true);
    return out.toString("UTF-8");
  }

  @Test
  public void keepsFirstEventsAndDropsOldestWholeEventsOfTheRest() throws Exception {
    RollingStringBuffer buffer = new RollingStringBuffer(6, 9);
    buffer.append(event("a1"), '\n');
    buffer.append(event("b2"), '\n');
    buffer.append(event("c3"), '\n');
    buffer.append(event("d4"), '\n');
    buffer.append(event("e5"), '\n');
    buffer.append(event("f6"), '\n');
    // Each event takes three bytes with its line feed; of six, c3 alone is dropped.
    assertEquals("a1\nb2\nd4\ne5\nf6\n", replay(buffer));
    buffer.append(event("g7"), '\n');
    // After g7 only the first two events and g7 are left.
    assertEquals("a1\nb2\ng7\n", replay(buffer));
  }
}
