package de.evrirel.tghu.dsitrace.appender;

/**
 * Is told when a watchdog runs out.
 */
public interface TimeoutObserver {

  void timeoutOccured(Watchdog watchdog);
}
