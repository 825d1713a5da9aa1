// Stand-in for the HMI framework's root window of a display: holds the ID of the screen the HMI shows.
package de.evrirel.tghu.fwhmi;

import de.evrirel.atip.hmi.IRootWindow;
import de.evrirel.atip.hmi.view.Screen;

public class IRootWindowImpl implements IRootWindow {

	private static final IRootWindowImpl fInstance = new IRootWindowImpl();

	private int fScreenID;

	/** The root window of the display (the stand-in HMI has one). */
	public static IRootWindowImpl getInstance(int display) {
		return fInstance;
	}

	public Screen getCurrentScreen() {
		final int id = fScreenID;
		return new Screen() {
			public int getID() {
				return id;
			}

			public int[] getViewIDs() {
				return new int[0];
			}
		};
	}

	public void setCurrentScreenID(int id) {
		fScreenID = id;
	}
}
