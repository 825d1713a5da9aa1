/*
 * Runs a timer on a new daemon thread for each start call and, on that thread, notifies every
 * observer if stop was not called before the timeout elapsed.
 */
package de.evrirel.tghu.dsitrace.appender;

import java.util.Vector;

/**
 * Tells its observers when the timeout runs out before it is stopped.
 */
public class Watchdog implements Runnable {

  private final Vector observers = new Vector(1);

  private final long timeout;

  private boolean stopped = false;

  public Watchdog(long timeout) {
    this.timeout = timeout;
  }

  public void addTimeoutObserver(TimeoutObserver observer) {
    observers.addElement(observer);
  }

  public synchronized void start() {
    stopped = false;
    Thread t = new Thread(this, "DSITracer-Watchdog");
    t.setDaemon(true);
    t.start();
  }

  public synchronized void stop() {
    stopped = true;
    notifyAll();
  }

  /**
   * The whole run holds the lock, but wait releases it so stop can set the flag and wake the
   * thread; an interrupt just rechecks the remaining time.
   */
  public synchronized void run() {
    final long until = System.currentTimeMillis() + timeout;
    long now;
    while (!stopped && until > (now = System.currentTimeMillis())) {
      try {
        wait(until - now);
      } catch (InterruptedException e) {
        // check again
      }
    }
    if (!stopped) {
      for (int i = 0; i < observers.size(); i++) {
        ((TimeoutObserver) observers.elementAt(i)).timeoutOccured(this);
      }
    }
  }
}
