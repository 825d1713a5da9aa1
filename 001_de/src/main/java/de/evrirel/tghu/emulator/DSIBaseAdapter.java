/*
 * Declares what a service adapter must provide: configuration with an instance number, an optional
 * filtered service and properties, DSI listener bookkeeping, an OSGi service tracker for those
 * listeners, simulation controller registration and invoking send methods by name.
 */
package de.evrirel.tghu.emulator;

import java.util.Dictionary;
import java.util.Enumeration;

import org.dsi.ifc.base.DSIBase;
import org.dsi.ifc.base.DSIListener;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public interface DSIBaseAdapter {
    void configure(int instanceId, DSIBase filteredService, Dictionary properties) throws Exception;

    Object getConfigProperty(String key);

    int getInstanceId();

    String getDeviceName();

    boolean hasFilteredService();

    Enumeration getDSIListener(Class listenerClass);

    boolean addDSIListener(DSIListener dsiListener);

    boolean removeDSIListener(DSIListener dsiListener);

	ServiceTracker getServiceTracker(BundleContext context);

	void addController(ISimulationController controller);
	
	void removeController(ISimulationController controller);

	void invokeSendMethod(String method, Object[] params) throws Exception;
}
