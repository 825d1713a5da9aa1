/*
 * Base of trace appenders. The server sets the name and registry, passes configuration through
 * activateOptions, and delivers events through doAppend, which skips append once the closed flag
 * is set. Subclasses provide append, activateOptions and close, and the static helpers read
 * property values and log through TraceServerLog.
 */
package de.evrirel.tghu.dsitrace.appender;

import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;
import de.evrirel.tghu.dsitrace.ITraceEvent;
import de.evrirel.tghu.dsitrace.TraceServerLog;

import java.util.Properties;

/**
 * Base of the appenders the trace server hands its trace events to.
 */
public abstract class AppenderSkeleton {

  /** The name of the appender in the configuration. */
  protected String name;

  protected boolean closed = false;

  /** The trace server's extension points. */
  protected IExtensionPointRegistry registry;

  public void setName(String name) {
    this.name = name;
  }

  public void setRegistry(IExtensionPointRegistry registry) {
    this.registry = registry;
  }

  /**
   * Hands the event to the appender unless it is closed.
   */
  public void doAppend(ITraceEvent event) {
    if (!closed) {
      append(event);
    }
  }

  protected abstract void append(ITraceEvent event);

  public abstract void activateOptions(Properties props) throws Exception;

  public abstract void close();

  /**
   * Trims before parsing, so " 12 " gives 12. A null value gives the default silently; a
   * non-number such as "abc" logs a warning and gives the default.
   */
  protected static int toInt(String value, int dflt) {
    if (value != null) {
      try {
        return Integer.parseInt(value.trim());
      } catch (NumberFormatException e) {
        logWarning("[" + value + "] is not in proper int form.");
      }
    }
    return dflt;
  }

  /**
   * Only true or false, in any case, count; anything else, such as yes, gives the default without
   * a warning.
   */
  protected static boolean toBoolean(String value, boolean dflt) {
    if (value != null) {
      value = value.trim();
      if ("true".equalsIgnoreCase(value)) {
        return true;
      }
      if ("false".equalsIgnoreCase(value)) {
        return false;
      }
    }
    return dflt;
  }

  protected static void log(String message) {
    TraceServerLog.debug(message);
  }

  /**
   * Only the throwable's string form is appended, with no stack trace.
   */
  protected static void log(String message, Throwable t) {
    TraceServerLog.debug(message + " " + t);
  }

  protected static void logWarning(String message) {
    TraceServerLog.warn(message, null);
  }

  protected static void logWarning(String message, Throwable t) {
    TraceServerLog.warn(message, t);
  }

  protected static void logError(String message, Throwable t) {
    TraceServerLog.error(message, t);
  }
}
