package de.evrirel.osgi.util;

/**
 * Measures the time between start and stop.
 */
public class StopWatch {
	private long myStart;
	private long myStop;

	public void start() {
		myStart = System.currentTimeMillis();
	}

	public void stop() {
		myStop = System.currentTimeMillis();
	}

	public String getTimeString() {
		return (myStop - myStart) + " ms";
	}
}
