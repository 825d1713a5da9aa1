/*
 * Queues events from any thread and delivers them in order on one daemon thread that the
 * constructor starts. queueEvent and stop share the queue and the running flag under the object's
 * lock. After stop, new events are ignored and the thread exits.
 */
package de.evrirel.osgi.util.eventing;

import de.evrirel.osgi.util.log.ILogger;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Hands queued events, one after the other, to its listeners on its own thread.
 */
public class EventDispatcher implements Runnable {
	private ILogger myLogger;
	private LinkedList myQueue = new LinkedList();
	private Vector myListeners = new Vector();
	private boolean isRunning = true;

	public EventDispatcher(ILogger logger, String name) {
		myLogger = logger;
		Thread thread = new Thread(this, name);
		thread.setDaemon(true);
		thread.start();
	}

	public void addListener(EventListener listener) {
		myListeners.add(listener);
	}

	public synchronized void queueEvent(Event evt) {
		if (isRunning) {
			myQueue.addLast(evt);
			notify();
		}
	}

	/**
	 * Drops the queued events; the event being handled is finished.
	 */
	public synchronized void stop() {
		isRunning = false;
		myQueue.clear();
		notify();
	}

	public void run() {
		while (true) {
			Event evt;
			synchronized (this) {
				while (isRunning && myQueue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!isRunning) {
					return;
				}
				evt = (Event) myQueue.removeFirst();
			}
			// Listeners are copied outside the lock before delivery, so a listener added meanwhile
			// only gets later events, and queueEvent is not blocked.
			Object[] listeners = myListeners.toArray();
			for (int i = 0; i < listeners.length; i++) {
				// A failing listener is logged and the remaining listeners still get the event.
				try {
					((EventListener) listeners[i]).onEvent(evt);
				} catch (RuntimeException e) {
					myLogger.logError("EventDispatcher: listener failed on " + evt.getClass().getName(), e);
				}
			}
		}
	}
}
