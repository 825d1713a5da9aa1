package de.evrirel.tghu.dsitrace;

/**
 * Text buffer the Transport classes pack DSI values into.
 */
public class Buffer {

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

  public String toString() {
    return fText.toString();
  }
}
