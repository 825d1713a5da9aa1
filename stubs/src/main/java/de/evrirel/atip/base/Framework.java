// Stand-in for the HMI framework's entry point: hands out log channels.
package de.evrirel.atip.base;

import de.evrirel.atip.log.LogChannel;

public class Framework {

	public static LogChannel getLogChannel(String name) {
		return new LogChannel(name);
	}
}
