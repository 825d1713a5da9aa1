// Stand-in for the HMI framework's log channel: prints each message, %1 and %2 replaced by the arguments.
package de.evrirel.atip.log;

public class LogChannel {

	private final String fName;

	public LogChannel(String name) {
		fName = name;
	}

	public void log(int level, String message) {
		System.out.println("[" + fName + "] " + message);
	}

	public void log(int level, String message, Object arg1, Object arg2) {
		log(level, message.replace("%1", String.valueOf(arg1)).replace("%2", String.valueOf(arg2)));
	}
}
