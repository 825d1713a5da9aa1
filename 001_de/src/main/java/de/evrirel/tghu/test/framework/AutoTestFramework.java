/*
 * Runs the configured automated tests one after another, then signals that they are finished. The
 * constructor creates a single key-presser test only when the TestKeyPresserDuration property is
 * set, and pairs it with that value as its duration; otherwise tests stays null and run only logs
 * an error. Each test runs synchronously inside an AutoTestObserver, and all observers share one
 * sync object. Afterwards a finish marker file is written and uploaded by FTP, along with an
 * optional log file.
 */
package de.evrirel.tghu.test.framework;

import de.evrirel.atip.base.Framework;
import de.evrirel.atip.log.LogChannel;
import de.evrirel.tghu.test.ftp.FTPManager;
import de.evrirel.tghu.test.ftp.LogFile;

import java.io.File;

/**
 * <P>
 * Die Implementierung des Framework Interface fuer den Automatischen Test
 * 
 */
public class AutoTestFramework implements Runnable
{
	private String screenShotFolder = System.getProperty("ScreenShotFolder", "");
	
	private String testKeyPresserDuration = System.getProperty("TestKeyPresserDuration", "");

	private int[] testDurations;

	private String testFinished = "TestFinished.txt";
	
	private String ftpLogFile = System.getProperty("FTPLogFile", "");

	/** fields */
	private ITest[] tests;

	private final LogChannel logChannel;

	private final AutoTestSyncer syncObject = new AutoTestSyncer();
	
	/** constructor */
	public AutoTestFramework()
	{
		logChannel = Framework.getLogChannel("Test.Framework");

		// AutoTestKeyPresser is triggered by lsd.sh:
		if(testKeyPresserDuration.equals(""))
		{
			logChannel.log(10000, "AutoTestFramework#cTor - Startup script lsd.sh is corrupt!"); 
			System.out.println("AutoTestFramework#cTor - ERROR: Startup script lsd.sh is corrupt!"); 
		}
		else
		{
			tests = new ITest[1];
			testDurations = new int[1];
			tests[0] = new AutoTestKeyPresser();
			// Parsed through Integer, so a non-numeric property value throws NumberFormatException
			// out of the constructor; for example "60000" gives 60000.
			testDurations[0] = new Integer(testKeyPresserDuration).intValue();
		}
	}

	/**
	 * Passes the given object to every test.
	 */
	public void setObject(Object obj)
	{
		if (tests != null)
		{
			for (int i = 0; i < tests.length; i++)
			{
				// The key presser's run blocks until it receives a keyboard handler through this
				// call.
				tests[i].setObject(obj);
			}
		}
	}

	/* (non Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		if (tests != null)
		{
			try
			{
				for (int i = 0; i < tests.length; i++)
				{
					logChannel.log(1000000, "Executing test...");
					// The durations array is indexed in step with tests, and observer.run is
					// called directly, so tests execute one at a time on this thread.
					AutoTestObserver observer = new AutoTestObserver(logChannel, tests[i], syncObject, testDurations[i]);
					observer.run();
				}
			}
			catch (InterruptedException ie)
			{
				// An interrupt skips any remaining tests, but the finish marker below is still
				// written and uploaded.
				System.out.println("AutoTestFramework#run - A test was interrupted in a critical way!");
				logChannel.log(1000, "A test was interrupted in a critical way!");
			}
		}
		else
		{
			logChannel.log(10000, "No test for running available!"); 
			System.out.println("AutoTestFramework#run - ERROR: No test for running available!"); 
		}
		
		// write the testFinished.txt in screenshot-folder, that a job can know, if tests are finished
		// and then start a FTP-job to uplod this file:
		LogFile logFile = new LogFile(screenShotFolder + testFinished);
		// Folder and file name are joined without a separator, so ScreenShotFolder must end in
		// one; for example "shots/" gives "shots/TestFinished.txt".
		logFile.write("Test finished");
		logFile.close();
		System.out.println("AutoTestFramework#run Test finished");

		FTPManager ftp = new FTPManager(true);
		if (ftp.isWorkingDirectoryOK())
		{
			ftp.upload(screenShotFolder + testFinished, testFinished);
			
			// testKeyLog upload:
			if(!ftpLogFile.equals(""))
			{
				boolean result = ftp.upload(screenShotFolder + ftpLogFile, ftpLogFile);
				if(result)
				{
					File lFile = new File(screenShotFolder + ftpLogFile);
					// The local log is removed only after upload returned true, so a failed
					// transfer leaves it in place.
					lFile.delete();
				}
			}
		}
		ftp.disconnect();
		
		logChannel.log(1000000, "All tests finised!");
	}	

	/**
	 * @return The Framework LogChannel
	 */
	public LogChannel getLogChannel()
	{
		return logChannel;
	}
	
	/**
	 * @return Always null.
	 */
	public static AutoTestUtils getTestUtils()
	{
		return null;
	}
}
