/*
 * Runs an external command-line tool on a background thread after a delay and sends each line it
 * prints to a "mmecli" log channel. start fetches the LogService and, if it is a
 * TraceAppenderLogService, creates that channel; it then reads the executable, the '@'-separated
 * arguments and the delay from the properties. The thread sleeps, then runs an ExecTask that uses
 * this object as the factory for line handlers, whose handlers call log at the level the task asks
 * for. stop interrupts the thread and drops the channel, after which lines are discarded.
 */
package de.evrirel.tghu.dsitrace.extension;

import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;
import de.evrirel.tghu.dsitrace.IRunnableExtension;
import de.evrirel.tghu.dsitrace.TraceAppenderLogService;
import de.evrirel.tghu.dsitrace.extension.mmecli.ExecTask;
import de.evrirel.tghu.dsitrace.extension.mmecli.IMessageLineHandler;
import de.evrirel.tghu.dsitrace.extension.mmecli.IMessageLineHandlerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogService;

public class MMEEventLoggerExtension implements IRunnableExtension, IMessageLineHandlerFactory {
  private static final String MMECLI_EXECUTABLE = "/bin/mmecli";
  private static final String PROP_EXECUTABLE = "executable";
  private static final String PROP_ARGUMENTS = "args";
  private static final String PROP_START_DELAY = "startDelay";

  private LogService fLog;
  private ServiceReference fLogChannel;
  /**
   * Default of 60000 ms, one minute; replaced only by a positive startDelay property.
   */
  private long fStartDelay = 1000 * 60;
  private Thread fThread;

  public void start(IExtensionPointRegistry registry, Properties properties) throws Exception {

    LogService log = (LogService) registry.getExtensionPoint(
        logServiceClass == null
        ? (logServiceClass = classForName("org.osgi.service.log.LogService")) 
            : logServiceClass
        );

    // Without a TraceAppenderLogService and a channel, fLog stays null and every log call does
    // nothing.
    if (log != null && log instanceof TraceAppenderLogService) {
      fLogChannel = TraceAppenderLogService.newLogChannelServiceReference("mmecli");
      if (fLogChannel != null)
        fLog = log;
    }

    // Defaults are /bin/mmecli and "-e"; surrounding whitespace is trimmed.
    final String exec = properties.getProperty(PROP_EXECUTABLE, MMECLI_EXECUTABLE).trim();
    String a = properties.getProperty(PROP_ARGUMENTS, "-e").trim();

    // arguments are separated by '@'
    ArrayList l = new ArrayList();
    // For example "-e@-v" gives {"-e", "-v"}; the default "-e" gives one argument, and
    // StringTokenizer drops empty parts between repeated '@'.
    for (StringTokenizer t = new StringTokenizer(a, "@", false); t.hasMoreTokens();)
      l.add(t.nextToken());
    final String[] args = (String[]) l.toArray(new String[l.size()]);

    String sd = properties.getProperty(PROP_START_DELAY);
    // A non-numeric or non-positive value is ignored and the default kept.
    if (sd != null) {
      try {
        long longSd = Long.parseLong(sd);
        if (longSd > 0)
          fStartDelay = longSd;
      } catch (Exception e) {
        // nop
      }
    }

    fThread = new Thread(new Runnable() {
      public void run() {

        // An interrupt during the delay ends the thread before the tool is launched.
        try { Thread.sleep(fStartDelay); } catch (InterruptedException e1) { return; }

        ExecTask task = new ExecTask();
        task.setExecutable(exec);
        task.addArguments(args);
        // The task obtains its line handlers from this object through createHandler.
        task.setMessageLineHandlerFactory(MMEEventLoggerExtension.this);

        task.execute();
      }});
    fThread.start();
  }

  public void stop(IExtensionPointRegistry exPointRegistry) throws Exception {
    // no launch after stop; a running tool is ended
    if (fThread != null) fThread.interrupt();
    // With fLog cleared, log calls from handlers still running become no-ops.
    fLog = null;
    fLogChannel = null;
  }

  /**
   * Flat log message.
   * @param level the LogService log level
   * @param message to log
   */
  public void log(int level, String message) {
    if (fLog != null) fLog.log(fLogChannel, level, message);
  }

  /**
   * Flat log message with exception.
   * @param level the LogService log level
   * @param message to log
   * @param exception to log
   */
  public void log(int level, String message, Throwable exception) {
    if (fLog != null) fLog.log(fLogChannel, level, message, exception);
  }

  /**
   * Each handler is bound to the single level passed here; the task chooses which level to
   * request.
   */
  public IMessageLineHandler createHandler(int logLevel) {
    return new DefaultLineHandler(logLevel);
  }

  private final class DefaultLineHandler implements IMessageLineHandler {
    private int level;

    public DefaultLineHandler(int level) {
      this.level = level;
    }

    public void handleMessageLine(String message) {
      log(level, message);
    }

    /**
     * Lines go straight to log, so nothing is buffered and flush has no work.
     */
    public void handleFlush() throws IOException {
    }
  }

  static Class logServiceClass;
  static Class classForName(String fClassName) {
		try {
			return Class.forName(fClassName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
