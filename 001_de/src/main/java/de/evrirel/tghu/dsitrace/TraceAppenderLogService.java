package de.evrirel.tghu.dsitrace;

import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogService;

/**
 * LogService of the trace server: each log call becomes a trace event of its log channel.
 * <p>Event: <code>time:LOG:channel:level:message</code>, the message in Base64.</p>
 */
public class TraceAppenderLogService implements LogService {

  /** Channel of log calls without a channel reference. */
  static final String DEFAULT_CHANNEL = "dsitrace";

  private final TraceServer fServer;

  TraceAppenderLogService(TraceServer server) {
    fServer = server;
  }

  /**
   * @return a reference that names the log channel in the log calls
   */
  public static ServiceReference newLogChannelServiceReference(String channel) {
    return new LogChannelReference(channel);
  }

  public void log(int level, String message) {
    log(null, level, message, null);
  }

  public void log(int level, String message, Throwable exception) {
    log(null, level, message, exception);
  }

  public void log(ServiceReference sr, int level, String message) {
    log(sr, level, message, null);
  }

  public void log(ServiceReference sr, int level, String message, Throwable exception) {
    final String channel = (sr instanceof LogChannelReference) ? ((LogChannelReference) sr).fChannel : DEFAULT_CHANNEL;
    final Buffer event = TraceServer.newEvent("LOG", channel);
    event.append(":");
    event.append(Integer.toString(level));
    event.append(":");
    event.append(TransportUtils.encodeBase64(exception == null ? message : message + " " + exception));
    fServer.trace(event);
  }

  /**
   * Names a log channel; it stands for no registered service.
   */
  static class LogChannelReference implements ServiceReference {
    final String fChannel;

    LogChannelReference(String channel) {
      fChannel = channel;
    }

    public Object getProperty(String key) {
      return "channel".equals(key) ? fChannel : null;
    }

    public String[] getPropertyKeys() {
      return new String[] {"channel"};
    }

    public Bundle getBundle() {
      return null;
    }

    public Bundle[] getUsingBundles() {
      return null;
    }

    public boolean isAssignableTo(Bundle bundle, String className) {
      return false;
    }

    public int compareTo(Object other) {
      return 0;
    }
  }
}
