package de.evrirel.tghu.terminalmode.hmi.highg35;

/**
 * The fonts of the terminal-mode screens: font set n of the HMI's skin, which the widget factory resolves.
 */
public class FontFactory {

	public static int[] getFonts(int fontSet) {
		return new int[] { fontSet };
	}
}
