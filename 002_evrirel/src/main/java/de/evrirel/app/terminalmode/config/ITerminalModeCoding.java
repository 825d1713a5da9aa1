package de.evrirel.app.terminalmode.config;

/**
 * The terminal-mode coding of the head unit, handed to the configuration.
 */
public interface ITerminalModeCoding {
}
