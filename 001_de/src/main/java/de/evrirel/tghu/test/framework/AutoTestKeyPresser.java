package de.evrirel.tghu.test.framework;

import de.evrirel.atip.base.Framework;
import de.evrirel.atip.hmi.IRootWindow;
import de.evrirel.atip.hmi.view.Screen;
import de.evrirel.atip.log.LogChannel;
import de.evrirel.tghu.fwhmi.FwHMI;
import de.evrirel.tghu.fwhmi.IRootWindowImpl;
import de.evrirel.tghu.fwhmi.KbdHandlerDSI;
import de.evrirel.tghu.test.ftp.FTPManager;
import de.evrirel.tghu.test.ftp.LogFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.dsi.ifc.keypanel.Coordinate;
import org.dsi.ifc.keypanel.EncoderInfo;
import org.dsi.ifc.keypanel.KeyInfo;
import org.dsi.ifc.keypanel.TouchEvent;

/**
 * <P>
 * Der AutoTestKeyPresser ermoeglicht es, sich die Tasten auf der Tastatur aufrufen zu lassen.
 * 
 */
public class AutoTestKeyPresser implements ITest
{
	/** position of entities in file */
	private final int POS_KEYID = 0, POS_SCREENIDS = 1, POS_DOSCREENSHOT = 2, POS_RETRIES = 3, POS_COMMENT = 4, POS_ADDITIONAL = 5, POS_X = 6, POS_Y = 7;
	
	/** special key ids in the test file */
	private final int DDS_TURN = 90, WAIT = 91, TOUCH = 92, MOVE = 93;
	
	// Prefixes to write into the log
	private final String prefixTestStarted = "TestOutput - started";
	private final String prefixError = "TestOutput - Error: ";
	private final String prefixInfo = "TestOutput - Info: ";
	private final String prefixKeyPress = "TestOutput - key press: ";
	private final String prefixJoyStick = "TestOutput - joystick: ";
	private final String prefixTouchpadTouch = "TestOutput - touch: ";
	private final String prefixTouchpadMove = "TestOutput - move: ";
	private final String prefixDDSTurn = "TestOutput - DDS turn: ";
	private final String prefixWait = "TestOutput - wait: ";
	private final String prefixScreenID = "TestOutput - screen id: ";
	private final String prefixResult = "TestOutput - result: ";
	private final String prefixTestFinished = "TestOutput - finished";
	private final String prefixException = "TestOutput - Exception: ";

	/**
	 * One step per line, with fields separated by ':' in the order of the POS_ constants: key,
	 * screenIDs, doScreenshot, retries, comment, additional, x, y. For example
	 * "90::false:1:turn:-2" turns the DDS left by 2, with no screen check and no screenshot.
	 */
	private final String testFile = System.getProperty("TestFile", "");
	
    // define what to divide the parts of the testFile 
    private final String separator = ":";

    // define what to divide the sreenIDs
    private final char screenIDSeperator = ',';

    // define the time(in ms) to wait, so the screen change is ready (until screenshot) 
    private final int sreenChangeTime = Integer.valueOf(System.getProperty("ScreenChangeDelay", "3000")).intValue();
    
    /**
     * File names are appended directly to this path, so it must end in a separator, as the
     * fallback in checkScreenShotFolder does.
     */
    private String screenShotFolder = System.getProperty("ScreenShotFolder", "");

    // define a logFileName
    private String logFileName = System.getProperty("LogFileName", "TestKey.log");
    
    /** fields */
    private KbdHandlerDSI kbdHandlerDSI;
    
    private LogChannel log;
    
    /**
     * Incremented for every entry that asks for a screenshot, including failed ones, so file
     * numbers can have gaps.
     */
    private int currentScreenShotNumber = 0;

	/** constructor */
	public AutoTestKeyPresser()
	{
		log = Framework.getLogChannel("Test.Framework");
		checkScreenShotFolder();
	}
	
	/**
	 * check the screenshot folder
	 */
	private void checkScreenShotFolder()
	{
		// If the folder cannot be created, or the path is a plain file, screenshots and logs go to
		// the working directory.
		File f = new File(screenShotFolder);
		if(!f.exists())
		{
			f.mkdirs();
		}
		if(!f.exists() || !f.isDirectory())
		{
			screenShotFolder = "." + File.separator;
		}
	}

	public void cancel()
	{
	}

	public int getResult()
	{
		return 0;
	}

	public void run(AutoTestObserver aTstObs) throws InterruptedException
	{
		log.log(1000000, "AutoTestKeyPresser::run - waiting for kbd handler.");
		// warten auf KbdHandler (checked under the lock that setObject takes):
		synchronized (this)
		{
			// If setObject already ran, the null check skips wait, so a notify sent before this
			// point is not lost.
			if (kbdHandlerDSI == null)
			{
				wait();
			}
		}
		System.out.println("AutoTestKeyPresser#run");
		// run test
		log.log(1000000, "AutoTestKeyPresser::run - received kbd handler, continue running test.");

		FTPManager ftp = new FTPManager(true);
		
		log.log(10000000, "%1%2", screenShotFolder, logFileName);
		// open testKeyLog
		LogFile testKeyLogFile = new LogFile(screenShotFolder + logFileName);
		
		// start
		testKeyLogFile.write(prefixTestStarted + "\n\n");
        System.out.println(prefixTestStarted);

        // get the infos (keys to press) from file
        List testEntries = getTestEntries(testFile);
        // An empty list still runs through the finish line, log upload and cancelTest below.
        if (testEntries.isEmpty())
        {
            // nothing to run is no success
            testKeyLogFile.write(prefixError + "No test entries in testFile: " + testFile + "\n\n");
        }
        int currentTries = 0;
        int currentScreenID = 0;
        // for testTouchpad
		short x = 0; 
		short y = 0;
		int waitTime = 0;
        
        for(int i = 0; i < testEntries.size(); i++)
		{
			System.out.println("TestOutput: testEntries=" + testEntries.size() + ", i=" + i);
			currentTries = 0;
			TestEntry currentEntry = (TestEntry)testEntries.get(i);
			int keyID = currentEntry.getKey();
			System.out.println("keyID: " + keyID);
			// Retries of 0 or less send nothing for this entry; a missing or unreadable retries
			// field counts as 1.
			for(; currentTries < currentEntry.getRetries(); currentTries++)
			{
				// press the keys
				switch(keyID)
				{
					// DDS
					case DDS_TURN:
					{
						// Narrowed to byte, so values outside -128..127 wrap; for example 200
						// becomes -56 and turns left.
						byte counter = (byte)currentEntry.getAdditional();
						String strTurn = "right";
						if(counter < 0)
						{
							strTurn = "left";
						}
						String ddsTurn = prefixDDSTurn + keyID + " " + strTurn + counter + " " + currentEntry.getComment() + "\n";
						testKeyLogFile.write(ddsTurn);
						kbdHandlerDSI.updateEncoder(new EncoderInfo(1, 16, counter), 1);
					}
					break;
					
					// wait
					case WAIT:
					{
						// an empty or unreadable duration waits 0 ms
						int waitMs = currentEntry.getSreenIDs().length > 0 ? currentEntry.getSreenIDs()[0] : 0;
						// The duration is the first value of the screen-ID field, so "91:5000"
						// waits 5000 ms. Sleeping while holding this lock blocks setObject for
						// that time.
						String wait = prefixWait + waitMs + "ms\n\n";
						testKeyLogFile.write(wait);
                        synchronized (this)
                        {
                            Thread.sleep(waitMs); // Milliseconds
                        }
					}
					break;
					
					// touchpad
					case TOUCH:
					{
						// Narrowed to short, so coordinates outside the short range wrap.
						x = (short)currentEntry.getX();
						y = (short)currentEntry.getY();
						waitTime = currentEntry.getAdditional();
						String touch = prefixTouchpadTouch + "x: " + x + " y: " + y + " " + currentEntry.getComment() + "\n";
						testKeyLogFile.write(touch);
						kbdHandlerDSI.updateTouch(new TouchEvent(9, 1, x, y), 1);
						// A waitTime of 0 or less, including a missing additional field, holds the
						// touch for 50 ms.
						if(waitTime > 0)
						{
							Thread.sleep(waitTime);
						} 
						else
						{
							Thread.sleep(50);
						}
						// reset Touch:
						kbdHandlerDSI.updateTouch(new TouchEvent(9, 0, (short)32767, (short)32767), 1);
					}
					break;
					
					case MOVE:
					{
						x = (short)currentEntry.getX();
						y = (short)currentEntry.getY();
						waitTime = currentEntry.getAdditional();
						String move = prefixTouchpadMove + "x: " + x + " y: " + y + " " + currentEntry.getComment() + "\n";
						testKeyLogFile.write(move);
						System.out.println(move);
						kbdHandlerDSI.updateCoordinateRel(new Coordinate(9, x, y), 1);
						if(waitTime > 0)
						{
							Thread.sleep(waitTime);
						} 
						else
						{
							Thread.sleep(50);
						}
						// reset Touch:
						kbdHandlerDSI.updateTouch(new TouchEvent(9, 0, (short)32767, (short)32767), 1);
					}
					break;
					
					default:
					{
						waitTime = currentEntry.getAdditional();
						// differ between press key and joystick
						if(keyID > 22 && keyID <= 31)
						{
							// Ids 23..31 go out as joystick events, and the release is always sent
							// with id 23 whatever keyID is.
							String joystick = prefixJoyStick + keyID + " " + currentEntry.getComment() + "\n";
							testKeyLogFile.write(joystick);
							synchronized (this)
							{
								kbdHandlerDSI.updateKey(new KeyInfo(5, keyID, 1), 1);
								if(waitTime > 0)
								{
									Thread.sleep(waitTime);
								} 
								else
								{
									Thread.sleep(50);
								}
								kbdHandlerDSI.updateKey(new KeyInfo(5, 23, 1), 1);
							}
						} 
						else
						{
							String key = prefixKeyPress + keyID + " " + currentEntry.getComment() + "\n";
							testKeyLogFile.write(key);
							synchronized (this)
							{
								kbdHandlerDSI.updateKey(new KeyInfo(1, keyID, 1), 1);
								if(waitTime > 0)
								{
									Thread.sleep(waitTime);
								} 
								else
								{
									Thread.sleep(50);
								}
								kbdHandlerDSI.updateKey(new KeyInfo(1, keyID, 0), 1);
							}
						}
					}
					break;
				}

				// wait defined delay of time, so the display has time to change (and so to take the screenshot
				if(keyID != WAIT)
				{
					// Applied after every try, so an entry with 3 retries can wait up to 3 times
					// ScreenChangeDelay (default 3000 ms).
					Thread.sleep(sreenChangeTime);
				}
				// get the actual screenID, and write 
				if(keyID != WAIT && currentEntry.isScreenIDAvailable())
				{
					try
					{
						IRootWindow iRoot = IRootWindowImpl.getInstance(0);
						Screen current = iRoot.getCurrentScreen();
						currentScreenID = current.getID();
					} 
					catch (Exception ex)
					{
						System.out.println("AutoTestKeyPresser#run Exception: " + ex+ ", Nr.1");
						currentScreenID = 0; // unknown, not the one of an earlier step
					}
				}
				
				
				// WAIT and entries without expected IDs leave after one pass. Otherwise the press
				// repeats until the screen matches or retries run out; with retries 3 and a match
				// on the second try, the key is pressed twice.
				if(keyID == WAIT)
				{
					break;
				}
				else if(currentEntry.isScreenIDAvailable())
				{
					if(currentEntry.containsScreenID(currentScreenID))
					{
						break;
					}
				}
				else
				{
					break;
				}
			}

			// currentScreenID is the value from the last try, or 0 if reading it failed.
			if(keyID != WAIT)
			{
				// check for ScreenID
				testKeyLogFile.write(prefixScreenID + currentScreenID + "\n");
				String screenIdResult = "OK";
				if(currentEntry.isScreenIDAvailable())
				{
					// FAIL only when expected IDs exist and none equals the current screen; the
					// expected list is then appended to the log.
					screenIdResult = currentEntry.containsScreenID(currentScreenID)?"OK":"FAIL";
					testKeyLogFile.write(prefixResult + screenIdResult);
				} 
				else
				{
					testKeyLogFile.write(prefixResult + screenIdResult + ", No screen verfying!");
				}
				
				if("FAIL".equals(screenIdResult))
				{
					String strID = "";
					for(int j = 0; j < currentEntry.getSreenIDs().length; j++)
					{
						int iID = currentEntry.getSreenIDs()[j];
						strID += iID + " ";
					}
					testKeyLogFile.write(" recommended screenId: " + strID + "\n");
				}
				testKeyLogFile.write("\n\n");
			}

			if(currentEntry.doScreenShot())
			{
				try
				{
					// upload the saved screenshot:
					if (ftp.isWorkingDirectoryOK())
					{
						// For example, screenshot number 4 on screen 12 becomes
						// "4_screenShot_12.bmp" inside the folder.
						String bitmapFileName = screenShotFolder + currentScreenShotNumber + "_screenShot_" + currentScreenID + ".bmp";
						FwHMI.getInstance().takeScreenshot((short)0, bitmapFileName);
						// nach dem Erstellen des Screenshots warten, bis er im Dateisystem vorhanden ist:
						int j = 0;
						File delScrShot = null;
						// Polls at most 25 times, 100 ms apart (about 2.5 s); j*100 is the logged
						// wait.
						while(!((delScrShot = new File(bitmapFileName)).exists()) && j++ < 25)
						{
							Thread.sleep(100);
						}
						if(delScrShot.exists())
						{
							System.out.println("AutoTestKeyPresser#run Screenshot ready after: " + (j*100) + "ms.");
							// hochladen:
							if(!ftp.upload(bitmapFileName, currentScreenShotNumber + "_screenShot_" + currentScreenID + ".bmp"))
							{
								// Falls irgendwas nicht stimmt, den Test beenden, damit man die Fehlermeldung sieht:
								System.out.println("AutoTestKeyPresser#run ftpError! Test will be stopped!");
								// Setting i to the list size ends the outer loop after this entry;
								// the log is still finished and uploaded.
								i = testEntries.size();
							}
							// danach loeschen:
							delScrShot.delete();
						}
						else
						{
							System.out.println("AutoTestKeyPresser#run Screenshot: " + bitmapFileName + " war nicht erfolgreich!");
						}
					}
					// if it is not really existing or a successful file transport did not work:
					else
					{
						// Falls irgendwas nicht stimmt, den Test beenden, damit man die Fehlermeldung sieht:
						System.out.println("AutoTestKeyPresser#run ftpError! Test will be stopped!");
						// No screenshot is taken when the FTP directory is not usable, and the run
						// stops after this entry.
						i = testEntries.size();
					}
				} 
				catch (Exception ex)
				{
					// Any other failure here is only logged, and the run continues with the next
					// entry.
					testKeyLogFile.write(prefixException + ex);
					System.out.println(prefixException + ex);
				}
				currentScreenShotNumber++;
			}
		}
        
        // finished
		testKeyLogFile.write(prefixTestFinished + "\n");
        System.out.println(prefixTestFinished);
        
        // close Files
		testKeyLogFile.close();
		// testKeyLog upload:
		if (ftp.isWorkingDirectoryOK())
		{
			ftp.upload(screenShotFolder + logFileName, logFileName);
		}
		// The log close, upload and cancelTest are reached only when no InterruptedException has
		// left run earlier.
		ftp.disconnect();
	
		// stop the test via the observer
		aTstObs.cancelTest();

	}

	/**
	 * write the current models into the file
	 */
	private void writeModels(LogFile logFile, int screenID)
	{
		IRootWindow rootWindow = IRootWindowImpl.getInstance(0);
		if (rootWindow == null)
		{
			System.out.println(prefixError + "writeModels: rootWindow is null!");
			return;
		}
		Screen screen = rootWindow.getCurrentScreen();
		int[] ids = screen.getViewIDs();
		try
		{
			// One dump per view of the current screen; an exception stops at the failing view, and
			// earlier dumps stay written.
			for(int i = 0; i < ids.length; i++)
			{
				logFile.write(FwHMI.getInstance().getModel(ids[i]).dumpContent());
			}
		} 
		catch (Exception ex)
		{
			logFile.write(prefixException + "writeModels " + ex);
			System.out.println(prefixException + "writeModels " + ex);
		}
	}

	/**
	 * Takes over the keyboard handler and wakes up the waiting test.
	 */
	public void setObject(Object obj)
	{
		synchronized (this)
		{
			// Objects of other types are ignored and do not wake the waiting run.
			if (obj instanceof KbdHandlerDSI)
			{
				kbdHandlerDSI = (KbdHandlerDSI) obj;
				notify();
			}
		}
	}
	
	/**
	 * get the Test Entries
	 */
	private List getTestEntries(String testFile)
	{
		System.out.println("TestOutput - TestFileName: " + testFile);
		List list = new ArrayList();
		String line = null;
		int key;
		try
		{
			// If reading fails partway, the entries parsed so far are still returned.
			BufferedReader in = new BufferedReader(new FileReader(testFile));
			while((line = in.readLine()) != null)
			{
				key = getKeyFromLine(line);
				// Lines whose first field is not an integer, or is 0, are skipped, so key 0 can
				// never be a step.
				if(key != 0)
				{
					list.add(new TestEntry(key, getAdditional(line), getScreenIDsFromLine(line), getDoScreenShot(line), getRetries(line), getComment(line), getX(line), getY(line)));
				}
			}
			in.close();
		} 
		catch (Exception e)
		{
			System.out.println(prefixError + "Not able to read testFile: " + testFile);
		}
		return list;
	}
	
	/**
	 * get the key id from the given line
	 */
	private int getKeyFromLine(String line)
	{
		try
		{
			return Integer.parseInt(getPart(POS_KEYID, line, separator));
		} 
		catch (Exception e)
		{
			System.out.println(prefixInfo + "Not able to get key from line: " + line);
		}
		return 0;
	}
	/**
	 * get the additional value from the given line
	 */
	private int getAdditional(String line)
	{
		try
		{
		    return (Integer.valueOf(getPart(POS_ADDITIONAL, line, separator))).intValue();
		} 
		catch (Exception ex)
		{
		    return 0;
		}
	}

	/**
	 * get the screen ids from the given line
	 */
	private int[] getScreenIDsFromLine(String line)
	{
		try
		{
			ArrayList tempIDs = new ArrayList();
			// "12,14" gives [12,14]; an empty field or any non-integer part, such as "12,,14",
			// gives an empty array, which means no screen check.
			String screenIDs = getPart(POS_SCREENIDS, line, separator);
			String temp = "";
			for(int i = 0; i < screenIDs.length(); i++)
			{
				if(screenIDSeperator != screenIDs.charAt(i))
				{
					temp += screenIDs.charAt(i);
				}
				else
				{
					tempIDs.add(temp);
					temp = "";
				}
			}
			tempIDs.add(temp);
			
			int[] ret = new int[tempIDs.size()];
			for(int i = 0; i < ret.length; i++)
			{
				ret[i] = Integer.parseInt((String)tempIDs.get(i));
			}

			return ret;
		} 
		catch (Exception e)
		{
			System.out.println(prefixError + "Not able to get screen id's from line: " + line);
		}

		return new int[0];
	}
	
	/**
	 * get the X Coordinate from the given line
	 */
	private int getX(String line)
	{
		try
		{
		    return (Integer.valueOf(getPart(POS_X, line, separator))).intValue();
		} 
		catch (Exception ex)
		{
		    return 0;
		}
	}
	
	/**
	 * get the Y Coordinate from the given line
	 */
	private int getY(String line)
	{
		try
		{
		    return (Integer.valueOf(getPart(POS_Y, line, separator))).intValue();
		} 
		catch (Exception ex)
		{
		    return 0;
		}
	}
	

	/**
	 * get the screenshot flag from the given line
	 */
	private boolean getDoScreenShot(String line)
	{
		try
		{
		    return (Boolean.valueOf(getPart(POS_DOSCREENSHOT, line, separator))).booleanValue();
		} 
		catch (Exception ex)
		{
		    return false;
		}
	}

	/**
	 * get the number of retries from the given line
	 */
	private int getRetries(String line)
	{
		try
		{
		    return (Integer.valueOf(getPart(POS_RETRIES, line, separator))).intValue();
		} 
		catch (Exception ex)
		{
		    // One try when the field is missing or unreadable.
		    return 1;
		}
	}
	
	/**
	 * get the comment from the given line
	 */
	private String getComment(String line)
	{
		try
		{
		    return getPart(POS_COMMENT, line, separator);
		} 
		catch (Exception ex)
		{
		    return "";
		}
	}

	/**
	 * get the actual part of the line
	 */
	private String getPart(int number, String line, String seperator)
	{
		/** pos of the separators */
		int start = 0, end = 0;
		/** force the partVar to zero */
		int tempNumber = 0;
		// look for the right part:
		while(tempNumber < number)
		{
			// Each pass moves start to the next separator. For "5:12,14:true:2:menu" and number 3,
			// start lands on the third ':' and "2" is returned.
			if(start == -1)
			{
				return null;
			}
			start = line.indexOf(seperator, start + 1);
			tempNumber++;
		}
		
		// get the position of the last index:
		end = line.indexOf(seperator, start + 1);
		if(end == -1)
		{
			end = line.length();
		}

		// if it is empty:
		if(start == end || start == -1)
		{
			// A missing or empty field yields null; the numeric getters then fall back to their
			// defaults, Boolean.valueOf gives false, and getComment passes null through.
			return null;
		}

		// if it is the first part:
		if(number == 0)
		{
			return line.substring(start, end);
		}
		else
		{
			return line.substring(start + 1, end);
		}
	}
	
	/**
	 * private class to save the Test Entry
	 * saves the key and the retry for this key
	 */
	private class TestEntry
	{
		private final int key;
		private final int additional;
		private final int[] screenIDs;
		private final boolean isScreenShot;
		private final int retries;
		private final String comment;
		private final int x, y;
		
		public TestEntry(int key, int additional, int[] screenIDs, boolean doScreenShot, int retries, String comment, int x, int y)
		{
			this.key = key;
			this.additional = additional;
			this.screenIDs = screenIDs;
			this.isScreenShot = doScreenShot;
			this.retries = retries;
			this.comment = comment;
			this.x = x;
			this.y = y;
		}
		
		public int getKey()
		{
			return key;
		}
		
		public int getAdditional()
		{
		    return additional;
		}

		public boolean doScreenShot()
		{
			return isScreenShot;
		}
		
		public int getRetries()
		{
			return retries;
		}
		
		public String getComment()
		{
			return comment;
		}
		
		public int[] getSreenIDs()
		{
			return screenIDs;
		}
		
		public int getX()
		{
			return x;
		}
		
		public int getY()
		{
			return y;
		}
		
		public boolean isScreenIDAvailable()
		{
			// IDs that are all 0 count as "no expected screen", so an entry whose only ID is "0"
			// is never verified.
			boolean ret = false;
			
			if(screenIDs.length == 0)
			{
				return ret;
			}
			for(int i = 0; i < screenIDs.length; i++)
			{
				if(screenIDs[i] != 0)
				{
					ret = true;
				}
			}
			
			return ret;
		}
		
		public boolean containsScreenID(int screenID)
		{
			for(int i = 0; i < screenIDs.length; i++)
			{
				if(screenIDs[i] == screenID)
				{
					return true;
				}
			}
			
			return false;
		}
	}
}
