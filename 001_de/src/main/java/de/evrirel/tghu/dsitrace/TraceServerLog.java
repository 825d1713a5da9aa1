/*
 * Static console log of the trace server: debug lines go to standard output, and warnings and
 * errors go to standard error with an optional stack trace.
 */
package de.evrirel.tghu.dsitrace;

/**
 * The trace server's own log, written to the console.
 */
public final class TraceServerLog {

  private TraceServerLog() {
  }

  public static void debug(String message) {
    System.out.println("[DSITracer] " + message);
  }

  /**
   * Warnings are written exactly as errors.
   */
  public static void warn(String message, Throwable t) {
    error(message, t);
  }

  public static void error(String message) {
    error(message, null);
  }

  public static void error(String message, Throwable t) {
    System.err.println("[DSITracer] " + message);
    if (t != null) {
      t.printStackTrace();
    }
  }
}
