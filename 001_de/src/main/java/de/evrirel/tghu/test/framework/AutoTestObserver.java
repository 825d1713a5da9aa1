package de.evrirel.tghu.test.framework;

import de.evrirel.atip.log.LogChannel;

/**
 * <P>
 * Fuehrt einen Test aus und bricht ihn ab, wenn seine Zeit um ist.
 * 
 */
public class AutoTestObserver
{
	/** fields */
	private final LogChannel logChannel;

	private final ITest test;

	private final AutoTestSyncer syncObject;

	/** duration of the test in seconds */
	private final int duration;

	private boolean finished;

	/** constructor */
	public AutoTestObserver(LogChannel log, ITest test, AutoTestSyncer syncObject, int duration)
	{
		this.logChannel = log;
		this.test = test;
		this.syncObject = syncObject;
		this.duration = duration;
	}

	/**
	 * Runs the test on its own thread and waits until it ends or its duration is over.
	 */
	public void run() throws InterruptedException
	{
		Thread testThread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					test.run(AutoTestObserver.this);
				}
				catch (InterruptedException ie)
				{
					logChannel.log(1000000, "Test stopped.");
				}
			}
		}, "AutoTest");
		testThread.start();

		long end = System.currentTimeMillis() + duration * 1000L;
		boolean timeOver;
		synchronized (syncObject)
		{
			long left = end - System.currentTimeMillis();
			while (!finished && left > 0)
			{
				syncObject.wait(left);
				left = end - System.currentTimeMillis();
			}
			timeOver = !finished;
		}
		if (timeOver)
		{
			logChannel.log(1000000, "Test time is over, cancelling test.");
			test.cancel();
			testThread.interrupt();
		}
		testThread.join();
	}

	/**
	 * Ends the test: called by the test when it is done.
	 */
	public void cancelTest()
	{
		synchronized (syncObject)
		{
			finished = true;
			syncObject.notifyAll();
		}
	}
}
