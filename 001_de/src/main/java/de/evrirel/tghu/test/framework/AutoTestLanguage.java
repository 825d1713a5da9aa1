/*
 * Steps through the available languages on a timer. Run starts a 30-second timer, and each firing
 * switches to the language at languageCounter, waits a second, takes a screenshot and advances the
 * counter.
 */
package de.evrirel.tghu.test.framework;

import de.evrirel.atip.log.LogChannel;
import de.evrirel.atip.timer.Timer;
import de.evrirel.atip.timer.TimerListener;

/**
 * <P>
 * Der AutoTestLanguage ermoeglicht es, sich die vorhandenen Sprache durchklicken zu lassen
 * 
 */
public class AutoTestLanguage implements TimerListener, ITest
{

	/** field */
	private Timer languageTimer;

	private AutoTestUtils testUtils;

	private final LogChannel logChannel;

	private int languageCounter;

	/** constructor */
	public AutoTestLanguage(LogChannel log)
	{
		logChannel = log;

		// Fetched once at construction from the framework's static getter.
		testUtils = AutoTestFramework.getTestUtils();
	}

	public void run(AutoTestObserver aTstObs)
	{
		logChannel.log(10000000, "TestSidebar#run()");
		languageTimer = new Timer("languageTimer", 30 * 1000, false, this);
		languageTimer.start();
	}

	public void cancelTimer(Timer timer)
	{
	}

	public void fireTimer(Timer timer)
	{
		logChannel.log(100000000, "TestSidebar#fireTimer(): %1", timer.getName());
		if (timer.getName().equals("languageTimer"))
		{
			testUtils.changeLanguage(languageCounter);
			testUtils.sleep(1000);
			testUtils.takeScreenshot();
			languageCounter++;
		}
	}

	public int getResult()
	{
		return 0;
	}

	public void cancel()
	{
		logChannel.log(10000000, "TestSidebar#cancel()");
		// languageTimer is assigned only in run, so cancel needs run to have been called first.
		languageTimer.cancel();
	}

	public void setObject(Object obj)
	{
		
	}
}
