/*
 * Declares a simulation controller's lifecycle: configuration from a registry and preferences,
 * start and stop, a state query and asynchronous execution.
 */
package de.evrirel.tghu.emulator;

import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;

import java.util.Dictionary;

import org.osgi.framework.BundleContext;

public interface ISimulationController {
	
	/**
	 * Each state constant is a distinct single bit (2, 4, 32), so states can be combined and
	 * tested with masks.
	 */
	static final int INSTALLED = 1 << 1;
	static final int RESOLVED = 1 << 2;
	static final int ACTIVE = 1 << 5;
	

	/**
	 * Aktuellen SimulationController mit entsprechenden Extension Points konfigurieren
	 * @param registry   Extension Point Registry
	 */
	void configureController(IExtensionPointRegistry registry, Dictionary prefs) throws Exception;

	void asyncExec(Runnable r);

	int getState();

	void start(BundleContext context) throws Exception;
	
	void stop(BundleContext context) throws Exception;
}
