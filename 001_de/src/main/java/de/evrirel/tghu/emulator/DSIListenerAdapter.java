/*
 * Declares what an adapter around a DSI listener must provide: configuration with an optional
 * filtered listener and properties, property lookup, device name, an OSGi service tracker and
 * controller registration.
 */
package de.evrirel.tghu.emulator;

import java.util.Dictionary;

import org.dsi.ifc.base.DSIListener;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public interface DSIListenerAdapter {
	
	 void configure(DSIListener filteredService, Dictionary properties) throws Exception;

	Object getConfigProperty(String key);

	String getDeviceName();

	boolean hasFilteredService();

	ServiceTracker getServiceTracker(BundleContext context);

	void addController(ISimulationController controller);
	
	void removeController(ISimulationController controller);
}
