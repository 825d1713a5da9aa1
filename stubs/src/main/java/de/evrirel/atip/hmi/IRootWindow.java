// Stand-in for the HMI framework's root window: what the project's code asks of it.
package de.evrirel.atip.hmi;

import de.evrirel.atip.hmi.view.Screen;

public interface IRootWindow {
	Screen getCurrentScreen();
}
