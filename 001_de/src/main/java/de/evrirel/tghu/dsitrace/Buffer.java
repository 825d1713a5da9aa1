package de.evrirel.tghu.dsitrace;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Text buffer the Transport classes pack DSI values into; the text of a trace event.
 */
public class Buffer implements ITraceEvent {

  private final StringBuffer fText;

  public Buffer(int capacity) {
    fText = new StringBuffer(capacity);
  }

  public Buffer append(String s) {
    fText.append(s);
    return this;
  }

  public Buffer append(char c) {
    fText.append(c);
    return this;
  }

  public void writeBytesTo(OutputStream out) throws IOException {
    out.write(fText.toString().getBytes("UTF-8"));
  }

  public String toString() {
    return fText.toString();
  }
}
