// Stand-in for the terminal-mode application's connected phone: type only.
package de.evrirel.app.terminalmode.device;

public class TMDevice {
}
