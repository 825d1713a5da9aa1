/*
 * Builds a KeyPanelPlayer from adapter configuration properties or constructor arguments, then, on
 * run, waits out a start delay and blocks until the source file is readable before playing the
 * optional prepare file and then the source file. Any failure during waiting or playback is caught
 * and printed to standard error as a single message. An instance made with the no-argument
 * constructor gets its player only from setAdapter, so setAdapter must be called before run.
 */
package de.evrirel.tghu.emulator.keypanel;

import de.evrirel.tghu.emulator.DSIBaseAdapter;
import de.evrirel.tghu.emulator.PlayerRunnable;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class KeyPanelPlayerService implements PlayerRunnable {
    private static final String DEFAULT_FILE = "/mnt/hdisk/etc/keypanel.rec";
    private static final String PROP_SRC_FILE = "srcFile";
	private static final String PROP_PREPARE_FILE = "prepareFile";
	private static final String PROP_START_DELAY = "startDelay";
	private static final String PROP_PLAY_SPEED = "playSpeed";
	private static final String PROP_USE_BUFFER = "bufferSrcFile";
	private static final long START_DELAY = 90000L;
	private KeyPanelPlayer player;
	private String fileName;
	private String prepareFileName;
	private long startDelay; // in msec
	
       /**
        * Set private values by the result of DSIBaseAdapter.getConfigProperty().
        * NOTE: the passed adapter must be a DSIKeyPanelPlayerAdapter.
        */
	public void setAdapter(DSIBaseAdapter adapter) {
		// Only a non-empty String replaces the prepare file name, so it otherwise stays null and
		// play() skips the prepare step.
		Object oprep = adapter.getConfigProperty(PROP_PREPARE_FILE);  // String or null
		if(oprep != null && (oprep instanceof String) && ((String)oprep).length()>0)
			this.prepareFileName = (String)oprep;
			
		Object ofile = adapter.getConfigProperty(PROP_SRC_FILE);
		if(ofile != null && (ofile instanceof String) && ((String)ofile).length()>0)
			this.fileName = (String)ofile;
			
		// Only a positive parsed value replaces the delay; "0", "-5" or "abc" keep the current
		// value, which is 90000 ms from the no-argument constructor.
		Object odelay = adapter.getConfigProperty(PROP_START_DELAY);
		if(odelay != null && (odelay instanceof String)) {
			try {
				long delay = Long.parseLong((String)odelay);
				if(delay > 0){
					this.startDelay = delay;
				}
			} catch(Exception e) {}
		}
		
		// KeyPanelPlayer divides every pause by this factor, so "2.0" turns "pause:1000" into a
		// 500 ms sleep; an unparseable value keeps 1.0.
		double playSpeed = 1.0d;
		Object playerSpeed = adapter.getConfigProperty(PROP_PLAY_SPEED);
		if(playerSpeed != null && (playerSpeed instanceof String)) {
			try {
				playSpeed = Double.parseDouble((String)playerSpeed);
			} catch(Exception  e) {}
		}
		
		// Only "true" or "false" in any case, after trimming, are recognised; anything else leaves
		// buffering off.
		boolean useBuffer = toBoolean(adapter.getConfigProperty(PROP_USE_BUFFER), false);
		
		// The cast throws ClassCastException for any other adapter type, leaving player unset.
		player = new KeyPanelPlayer((DSIKeyPanelPlayerAdapter)adapter, playSpeed, useBuffer);
	}

	public KeyPanelPlayerService() {
		super();
		this.fileName = DEFAULT_FILE;
		this.startDelay = START_DELAY;
		this.prepareFileName = null;
	}
	
	/**
	 * this sets the members by parameter
	 * @param adapter DSIKeyPanelPlayerAdapter
	 * @param fileName String
	 * @param startDelay long
	 * @param prepareFileName String if null then ignored
	 * @param useBuffer boolean buffer the source file
	 */
	public KeyPanelPlayerService(DSIKeyPanelPlayerAdapter adapter, String fileName, long startDelay, String prepareFileName, boolean useBuffer) {
		super();
		// This constructor always plays at speed 1.0.
		player = new KeyPanelPlayer(adapter, 1.0d, useBuffer); 
		this.fileName = fileName;
		this.startDelay = startDelay;
		this.prepareFileName = prepareFileName;
	}

	/**
	 * this sets the members by default values
	 * @param adapter DSIKeyPanelPlayerAdapter
	 */
	public KeyPanelPlayerService(DSIKeyPanelPlayerAdapter adapter) {
		this(adapter, DEFAULT_FILE, START_DELAY,null,false);
	}

	public void run() {
		try {
			// An interrupt just ends the delay early and playback continues.
			Thread.sleep(startDelay);
		} catch(InterruptedException e) {
			//do nothing
		}
		File prepareFile = (prepareFileName==null?null:new File(prepareFileName));
		File srcFile = new File(fileName);
		System.out.println("=====[KeyPanelPlayerService running] waiting for file: " + srcFile.getPath());
		try {
			// Blocks with no timeout, polling every 5 seconds until the file exists and is
			// readable.
			waitForFile(srcFile);
			if (srcFile.exists()) {			
				player.play(prepareFile, srcFile);
			}
		} catch(Throwable t) {
			// The trace is gathered into one string so it is printed with a single println.
			StringWriter sw = new StringWriter(60);
			PrintWriter pw = new PrintWriter(sw);
			pw.print("=====[KeyPanelPlayerService] ERROR - ");
			if(t != null) {
				t.printStackTrace(pw);
			}
			pw.flush();
			String str = sw.toString();
			pw.close();
			System.err.println(str);
		}
	}

	public static void waitForFile(File file) {
		while(!file.exists() || !file.canRead()) {
			try {
				// Interrupts are swallowed, so only the file becoming readable ends the loop.
				Thread.sleep(5000);
			} catch(InterruptedException e) {
			}
		}
	}

    static boolean toBoolean(Object tok, boolean defaultValue) {
        if (tok == null || !(tok instanceof String)) return defaultValue;
        String stmp = ((String)tok).trim();
        if("true".equalsIgnoreCase(stmp)) return true;
        if("false".equalsIgnoreCase(stmp)) return false;
        return defaultValue;
    }
}
