package de.evrirel.tghu.emulator.keypanel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.StringTokenizer;

import org.dsi.ifc.keypanel.EncoderInfo;
import org.dsi.ifc.keypanel.KeyInfo;

/**
 * Replays a recorded key panel file line by line through the adapter. Commands are "pause:ms",
 * "KeyInfo:a:b:c" and "EncoderInfo:a:b:c"; lines starting with "#" are comments.
 */
public class KeyPanelPlayer { 
	private DSIKeyPanelPlayerAdapter adapter;
	private boolean playing;
	private boolean loop;
	private double speed;
	private String _buffer = null; // buffered content of the source file
	private boolean useBuffer;
	private Thread signal; // the thread of the KeepPlayingSignal
	
	/**
	 * 
	 * @param adapter DSIKeyPanelPlayerAdapter
	 * @param speed the playspeed (1.0d default)
	 * @param useBuffer if true, the content of the srcFile is stored
	 * 					in this object to be able to loop the buffer
	 */
	public KeyPanelPlayer(DSIKeyPanelPlayerAdapter adapter, double speed, boolean useBuffer) {
		this.speed = speed;
		this.adapter = adapter;
		this.useBuffer = useBuffer;
	}
	
	/**
	 * return true if the player is playing, false if not.
	 * @return boolean
	 */
	public synchronized boolean isPlaying() {
		return playing;
	}
	
	/**
	 * set playing
	 * @param b boolean is playing
	 */
	private synchronized void setPlaying(boolean b) {
		playing = b;
	}
	
	/**
	 * return true if a comment line containing 'loop' was read, false if not
	 * @return boolean
	 */
	public boolean loop() {
		return loop;
	}
	
	/**
	 * 
	 * Plays prepareFile (if not null) and srcFile.
	 * if the srcFile contains '#loop' the srcFile looped 'forever'
	 * 
	 * @param prepareFile File may be null
	 * @param srcFile File must not be null
	 * @throws Exception
	 */
	public void play(File prepareFile, File srcFile) throws Exception {
		// Reset on every call. Any "#" line containing "loop" sets it again while playing, in the
		// prepare file as well as in the source file.
		loop = false;
		if(isPlaying()) { // nothing to do
			return;
		}

		// play prepare file 1st (if any)
        if(prepareFile != null && prepareFile.exists() && prepareFile.canRead()) {
        	System.out.println("[KeyPanelPlayer] playing prepare "+prepareFile.getAbsolutePath());
			BufferedReader br = null;
			try {
				// is playing (and getting the status signal sent)
				setPlaying(true);
				if (signal == null || !signal.isAlive()) // one signal thread at a time
					(signal = new Thread(new KeepPlayingSignal())).start();

				// prepare file
				br = new BufferedReader(new FileReader(prepareFile));
				int linenr = 1;
				String line;
				while ((line = br.readLine()) != null) {
					process(line, linenr++);
				}
				br.close();
				setPlaying(false);
				System.out.println("[KeyPanelPlayer] prepare finished");
			} catch (Exception e) {
				if (br != null)
					br.close();
				setPlaying(false);
				loop = false;
				throw e;
			}
        }

        // not looping playback using srcFile
		System.out.println("[KeyPanelPlayer] playing "+srcFile.getAbsolutePath());
		
		BufferedReader br = null;
		try {
			// is playing (and getting the status signal sent)
			setPlaying(true);
			// The signal thread from the prepare pass may still be alive if it has not yet seen
			// playing go false; it is then reused, not doubled.
			if (signal == null || !signal.isAlive())
				(signal = new Thread(new KeepPlayingSignal())).start();

			// keypanel srcFile [keypanel.rec]
			if (useBuffer && readIntoBuffer(srcFile))
				br = new BufferedReader(new StringReader(_buffer));
			if (br == null)
				br = new BufferedReader(new FileReader(srcFile));

			int linenr = 1;
			String line;
			while ((line = br.readLine()) != null) {
				process(line, linenr++);
			}
			
			br.close();
			setPlaying(false);
			System.out.println("[KeyPanelPlayer] finished");
		} catch (Exception e) {
			if (br != null)
				br.close();
			setPlaying(false);
			loop = false;
			throw e;
		}
		
		// Each pass reads the "#loop" line again and sets loop again. With such a line this
		// repeats until a line throws and the catch clears loop.
		while(loop) {
			System.out.print("[KeyPanelPlayer] playing "+srcFile.getAbsolutePath());
			br = null;
			try {
				// is playing (the signal of the last pass may have ended in the gap)
				setPlaying(true);
				if (signal == null || !signal.isAlive()) // one signal thread at a time
					(signal = new Thread(new KeepPlayingSignal())).start();
				// With buffering, every pass replays the content read on the first pass. Later
				// edits to the file only show when buffering is off.
				if (useBuffer && _buffer != null)
					br = new BufferedReader(new StringReader(_buffer));
				if (br == null)
					br = new BufferedReader(new FileReader(srcFile));
				
				int linenr = 1;
				String line;
				while ((line = br.readLine()) != null) {
					process(line, linenr++);
				}
				
				br.close();
				setPlaying(false);
				System.out.println("[KeyPanelPlayer] finished");
			} catch (Exception e) {
				if (br != null)
					br.close();
				setPlaying(false);
				loop = false;
				throw e;
			}
		}
	}

	/**
	 * Processes a line of a recording
	 * @param line String
	 * @param linenr int
	 */
	private void process(String line, int linenr) {
		// Only truly empty lines are skipped here. A line of blanks is trimmed to empty and then
		// rejected below as an illegal format.
		if(line == null || line.length() == 0) {
			return;
		}
		line = line.trim();
		if(line.startsWith("#")) { //this is a comment
			// check for the loop
			int idx = line.indexOf("loop");
			// Matches "loop" anywhere in the comment, so "# no loop" also turns looping on.
			if(idx != -1) {
				loop = true;
			}
			return;
		}
		// normal command or data
		StringTokenizer st = new StringTokenizer(line,":",false);
		int numTokens = st.countTokens();
		if(numTokens <= 1) {
			throw new IllegalArgumentException("illegal command format in line "+linenr);
		}
		String args[] = new String[numTokens - 1];
		String cmd = st.nextToken();
		int idx = 0;
		while(st.hasMoreTokens()) {
			args[idx++] = st.nextToken();
		}
		if(cmd.equals("pause")) {
			if(args.length != 1) {
				throw new IllegalArgumentException("pause need 1 argument");
			}
			// A malformed number throws NumberFormatException, which ends playback like any other
			// error.
			long sleepTime = Long.parseLong(args[0]);
			pause(sleepTime);
		} else if(cmd.equals("KeyInfo")) {
			if(args.length != 3) {
				throw new IllegalArgumentException("KeyInfo needs 3 arguments");
			}
			updateKey(Integer.parseInt(args[0]),
					  Integer.parseInt(args[1]),
					  Integer.parseInt(args[2]));
		} else if(cmd.equals("EncoderInfo")) {
			if(args.length != 3) {
				throw new IllegalArgumentException("EncoderInfo needs 3 arguments");
			}
			updateEncoder(Integer.parseInt(args[0]),
						  Integer.parseInt(args[1]),
						  Integer.parseInt(args[2]));
		} else { //illegal command
			throw new IllegalArgumentException("illegal command in line "+linenr);
		}
	}
	
	private void pause(long time) { // time is divided by the play speed
		try {
			// The compound division truncates back to long: 1000 ms gives 500 at speed 2.0 and
			// 2000 at speed 0.5. 1 ms at speed 4.0 gives 0, so there is no sleep. An interrupt
			// only cuts this pause short, and playback goes on with the next line.
			time /= speed;
			if(time > 0) {
				Thread.sleep(time);
			}
		} catch(InterruptedException e) {
			//do nothing
		}
	}
	
	private void updateKey(int keyboardID, int keyEvent, int keyEventType) {
		adapter.sendUpdateKey(new KeyInfo(keyboardID, keyEvent, keyEventType), 1);
	}

	private void updateEncoder(int keyboardID, int keyIndex, int incCounter) {
		// Only the low 8 bits of incCounter are kept: 200 becomes -56, while -1 stays -1.
		adapter.sendUpdateEncoder(new EncoderInfo(keyboardID, keyIndex,(byte) incCounter), 1);
	}

	// reads the file into a buffer
	private boolean readIntoBuffer(File srcFile) {
		final char[] buffer = new char[1024];
		// Sized from the file length, so most files are read without the buffer having to grow.
		final StringBuffer dst = new StringBuffer((int)srcFile.length());
		Reader rdr = null;
		try {
			rdr = new FileReader(srcFile);
			int bytesRead;
			while((bytesRead = rdr.read(buffer))>=0)
				dst.append(buffer,0,bytesRead);
		} catch (IOException iox) {
			return false;
		} finally {
			if (rdr!=null)
				try {
					rdr.close();
				} catch (IOException e) {}
		}
		
		_buffer = dst.toString();
		return true;
	}

	// get a public field of the named class, made accessible; null on failure
	static Field getField(String className, String fieldName, ClassLoader classLoader) {
		try {
			// getField finds public fields only, including inherited ones. forName with true runs
			// the class's static initialisers.
			final Field field = Class.forName(className,true,classLoader).getField(fieldName);
			field.setAccessible(true);
			return field;
		}catch(Exception x) {
			return null;
		}
	}

	// read a static int constant, falling back to defaultValue on failure
	static int getIntConstantValue(String className, String fieldName, int defaultValue, ClassLoader classLoader) {
		try {
			// getInt(null) reads a static field. A null from getField throws here and yields
			// defaultValue.
			return getField(className, fieldName,classLoader).getInt(null);
		}catch(Exception x) {
			return defaultValue;
		}
	}

	// its class loader is used to look up the constants of org.dsi.ifc.keypanel.DSIKeyPanel
	static Class keyPanelPlayerClass;
	static int getKeyPanelIntConstValue(String name, int defaultValue) {
		// The class is resolved once on first use and then taken from the cache.
		return getIntConstantValue("org.dsi.ifc.keypanel.DSIKeyPanel",name,defaultValue,
			(keyPanelPlayerClass==null?(keyPanelPlayerClass = classLiteral("de.evrirel.tghu.emulator.keypanel.KeyPanelPlayer")):keyPanelPlayerClass)
				.getClassLoader());
	}


	// return class (help method for: (ClassName.class))
	static Class classLiteral(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException exc) {
			// Mirrors what a class literal throws when its class cannot be found.
			throw new NoClassDefFoundError (exc.getMessage());
		}
	}
	
	/**
	 * 
	 * this class cycles the illumination of the four soft keys on KBD_FCC
	 * while the player is playing.
	 *
	 */
	private class KeepPlayingSignal implements Runnable {
		int state = 0;		
		/**
		 * The fallback numbers apply when DSIKeyPanel or the named field cannot be read.
		 */
		int[] keys = new int[] { 
							KeyPanelPlayer.getKeyPanelIntConstValue("KEY_SK_NE",11),
							KeyPanelPlayer.getKeyPanelIntConstValue("KEY_SK_SE",12),
							KeyPanelPlayer.getKeyPanelIntConstValue("KEY_SK_SW",9),
							KeyPanelPlayer.getKeyPanelIntConstValue("KEY_SK_NW",8),
							
							};
		int kbdFcc = 1;
		
		public KeepPlayingSignal() {
			kbdFcc = KeyPanelPlayer.getKeyPanelIntConstValue("KBD_FCC",1);
		}

		/**
		 * Each step turns off the lit key and lights the next, so the light moves 0,1,2,3,0. A
		 * full round takes 4 × 650 = 2600 ms.
		 */
		public void run() {
			while(isPlaying()) {
				// Every error, including an interrupt of the sleep, is swallowed. The thread stops
				// only when isPlaying() turns false.
				try {
					// remove old state
					adapter.setIllumination(kbdFcc, keys[state], false);
					int newState = (state+1)%keys.length;
					// set new illumination
					adapter.setIllumination(kbdFcc, keys[newState], true);
					state = (state+1)%keys.length;
					Thread.sleep(650L);
				} catch (Throwable e) {
					// ignore
				}
			}
		} 
	}		
		
}
