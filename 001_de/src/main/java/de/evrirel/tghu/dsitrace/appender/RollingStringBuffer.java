package de.evrirel.tghu.dsitrace.appender;

import de.evrirel.tghu.dsitrace.ITraceEvent;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps trace events while no client is connected: the first events up to the fix size, then the latest events up
 * to the rolling size (the oldest are dropped).
 */
public class RollingStringBuffer {

  private final int fixSize;

  private final int rollingSize;

  private final StringBuffer fixed = new StringBuffer();

  private final StringBuffer rolling = new StringBuffer();

  /** Set once an event went past the fix part or the events were written: later events roll. */
  private boolean fixClosed;

  public RollingStringBuffer(int fixSize, int rollingSize) {
    this.fixSize = fixSize;
    this.rollingSize = rollingSize;
  }

  public synchronized void append(ITraceEvent event, char separator) {
    final String text = event.toString() + separator;
    // Once closed, the fix part takes no more events, even if there is room.
    if (!fixClosed && fixed.length() + text.length() <= fixSize) {
      fixed.append(text);
      return;
    }
    fixClosed = true;
    rolling.append(text);
    if (rolling.length() > rollingSize) {
      // drop whole events from the front
      final int end = rolling.toString().indexOf(separator, rolling.length() - rollingSize - 1);
      rolling.delete(0, end + 1);
    }
  }

  /**
   * Writes the kept events to the stream; the rolling part is emptied, the fix part stays.
   */
  public synchronized void writeTraceEventBuffer(OutputStream out, boolean flush) throws IOException {
    out.write(fixed.toString().getBytes("UTF-8"));
    out.write(rolling.toString().getBytes("UTF-8"));
    rolling.setLength(0);
    // Each later write repeats the same fix part.
    fixClosed = true;
    if (flush) {
      out.flush();
    }
  }
}
