// Stand-in for the HMI framework's screen: what the project's code asks of a screen.
package de.evrirel.atip.hmi.view;

public interface Screen {
	int getID();

	int[] getViewIDs();
}
