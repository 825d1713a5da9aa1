/*
 * Chooses which DSI listener services an OSGi service tracker hands to an adapter. A reference
 * matches when its DEVICE_NAME property equals the configured device name and its DEVICE_INSTANCE
 * property, given as an Integer or a numeric String, equals the instance number. Matching services
 * are obtained from the bundle context and added to the adapter; on removal they are taken out of
 * the adapter and released again.
 */
package de.evrirel.tghu.emulator;

import org.dsi.ifc.base.DSIListener;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

public class DSIListenerTracker implements ServiceTrackerCustomizer {

	private String deviceName;

	private int instanceId;

	private BundleContext context;

	private DSIBaseAdapter serviceAdapter;

	public DSIListenerTracker(DSIBaseAdapter serviceAdapter,
			BundleContext context, String deviceName, int instanceId) {
		this.deviceName = deviceName;
		this.instanceId = instanceId;
		this.context = context;
		this.serviceAdapter = serviceAdapter;
	}

	private boolean isTrackingReference(ServiceReference reference) {
		Object deviceNameProp = reference.getProperty("DEVICE_NAME");
		Object instanceProp = reference.getProperty("DEVICE_INSTANCE");
		// Both properties must be present; a reference lacking either one is never tracked.
		if (deviceNameProp == null || instanceProp == null)
			return false;
		if (!deviceName.equals(deviceNameProp))
			return false;

		if (instanceProp instanceof Integer) {
			if (((Integer) instanceProp).intValue() == instanceId) {
				// found
				return true;
			}
		} else {
			// A String such as "2" matches instance 2; a non-numeric String or any other type
			// throws inside the try and counts as no match.
			try {
				if (Integer.parseInt((String) instanceProp) == instanceId) {
					// found
					return true;
				}
			} catch (Exception ex) {
				// Nothing to do, is no Integer, not our instance
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#addingService(org.osgi.framework.ServiceReference)
	 */
	public Object addingService(ServiceReference reference) {
		// Returning null makes the ServiceTracker ignore this reference, so removedService is only
		// called for matched ones.
		if (isTrackingReference(reference)) {
			Object service = context.getService(reference);
			serviceAdapter.addDSIListener((DSIListener) service);
			return service;
		} else
			return null;
	}

	/* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#modifiedService(org.osgi.framework.ServiceReference, java.lang.Object)
	 */
	public void modifiedService(ServiceReference reference, Object service) {
	}

	/* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#removedService(org.osgi.framework.ServiceReference, java.lang.Object)
	 */
	public void removedService(ServiceReference reference, Object service) {
		if (isTrackingReference(reference)) {
			serviceAdapter.removeDSIListener((DSIListener) service);
			context.ungetService(reference);
		}
	}
}
