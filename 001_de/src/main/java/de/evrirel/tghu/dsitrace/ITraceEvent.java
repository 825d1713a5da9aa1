package de.evrirel.tghu.dsitrace;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One trace event: a line of text sent to the appenders.
 */
public interface ITraceEvent {

  /**
   * Writes the event (without end marker) to the stream.
   */
  void writeBytesTo(OutputStream out) throws IOException;
}
