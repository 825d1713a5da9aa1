package de.evrirel.tghu.dsitrace.extension;

import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;
import de.evrirel.tghu.dsitrace.TraceAppenderLogService;

import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogService;

/**
 * Abstract implementation of an IUserFunction that generates log messages on the
 * LogService defined by IExtensionPointRegistry.
 *
 */
public abstract class AbstractUserFunction implements IUserFunction {
  private LogService fLog;
  private ServiceReference fLogChannel;

  public static final int LOG_ERROR = LogService.LOG_ERROR;
  public static final int LOG_WARNING = LogService.LOG_WARNING;
  public static final int LOG_INFO = LogService.LOG_INFO;
  public static final int LOG_DEBUG = LogService.LOG_DEBUG;

  /**
   * Logging is switched on only when the registry yields a TraceAppenderLogService and a channel
   * reference for this class name can be created. Otherwise fLog stays null and both log methods
   * do nothing.
   */
  final void init(IExtensionPointRegistry registry) {
    LogService log = (LogService) registry.getExtensionPoint(
        logServiceClass == null
        ? (logServiceClass = classForName("org.osgi.service.log.LogService"))
            : logServiceClass);

    if (log == null)
      return;

    if (!(log instanceof TraceAppenderLogService))
      return;

    fLogChannel = TraceAppenderLogService.newLogChannelServiceReference(this.getClass().getName());
    if (fLogChannel != null)
      fLog = log;
  }

  /**
   * Flat log message.
   * @param level one of the LOG_ constants
   * @param message to log
   */
  public void log(int level, String message) {
    if (fLog != null) fLog.log(fLogChannel, level, message);
  }

  /**
   * Flat log message with exception.
   * @param level one of the LOG_ constants
   * @param message to log
   * @param exception to log
   */
  public void log(int level, String message, Throwable exception) {
    if (fLog != null) fLog.log(fLogChannel, level, message, exception);
  }

  /** implement IUserFunction interface */
  public abstract void execute(String command) throws Exception;

  /**
   * Looked up lazily on first use and then reused. The access is unsynchronized, so concurrent
   * first calls may both run the lookup.
   */
  static Class logServiceClass;
  static Class classForName(String fClassName) {
		try {
			return Class.forName(fClassName);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an Error rather than a checked exception, so callers need no
			// throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
