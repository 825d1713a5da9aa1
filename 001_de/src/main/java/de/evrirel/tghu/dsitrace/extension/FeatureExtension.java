/*
 * Starts an optional simulation controller class as a feature, with no DSI adapters. start copies
 * the properties, builds the same "lib"-or-system class loader, requires an ITraceExtensionPoint
 * and a BundleContext from the registry, and then calls startFeature at once with that context.
 * startFeature loads, configures and starts the controller; stop stops it through stopFeature and
 * then closes a "lib" loader.
 */
package de.evrirel.tghu.dsitrace.extension;

import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;
import de.evrirel.tghu.dsitrace.IRunnableExtension;
import de.evrirel.tghu.dsitrace.ITraceExtensionPoint;
import de.evrirel.tghu.dsitrace.TraceServerLog;
import de.evrirel.tghu.emulator.ISimulationController;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Simple implementation of an IRunnableExtension that starts a SimulationController.
 */
public class FeatureExtension implements IRunnableExtension {

	private ClassLoader loader;
	private String fSimulationControllerClass;

	private Properties fExtensionProperties;
	private ITraceExtensionPoint fTraceEP;
	private IExtensionPointRegistry fExReg;
	private ISimulationController fSimuCtrl;
	/**
	 * Taken from the registry in start; stop tests it, so a start that failed before this point
	 * skips stopFeature.
	 */
	private BundleContext fContext;

	public void start(IExtensionPointRegistry exPointReg,
			Properties extExPointProperties) throws Exception {

		log("[FeatureExtension] IRunnableExtension.start");
		this.fExReg = exPointReg;

		// copy fExtensionProperties
		fExtensionProperties = new Properties();
		// Copy passed to the controller, so later changes to the caller's Properties do not reach
		// it.
		fExtensionProperties.putAll(extExPointProperties);

		// create ClassLoader for classes of the Emulator
		String lib = extExPointProperties.getProperty("lib");
		// A non-empty "lib" path becomes a file URL for a new URLClassLoader, e.g. "/opt/feat.jar"
		// gives file:/opt/feat.jar; otherwise the system loader is used.
		if ((lib != null) && (lib.length() != 0)) {
			URL url = new URL("file", "", lib);
			URL[] url_array = { url };
			loader = URLClassLoader.newInstance(url_array);
		} else {
			loader = ClassLoader.getSystemClassLoader();
		}

		// get properties
		fSimulationControllerClass = extExPointProperties
				.getProperty("SimulationController");
		// An empty or missing name means no controller; start still succeeds.
		if ((fSimulationControllerClass == null)
				|| (fSimulationControllerClass.length() == 0)) {
			fSimulationControllerClass = null;
		}

		// The registry must supply both the ITraceExtensionPoint and the BundleContext; either
		// missing throws IllegalArgumentException before any controller is created.
		fTraceEP = (ITraceExtensionPoint) exPointReg
				.getExtensionPoint(traceExtensionPointClass == null 
						? (traceExtensionPointClass = classForName("de.evrirel.tghu.dsitrace.ITraceExtensionPoint")) 
								: traceExtensionPointClass) ;
		if (fTraceEP == null) {
			throw new IllegalArgumentException("No ITraceExtensionPoint");
		}

		fContext = (BundleContext) exPointReg.getExtensionPoint(
				bundleContextClass == null 
				? (bundleContextClass = classForName("org.osgi.framework.BundleContext")) 
						: bundleContextClass) ;
		if (fContext == null) {
			throw new IllegalArgumentException(
					"No BundleContext for FeatureExtension");
		}
		// The feature starts inside start itself, with the context fetched above.
		startFeature(fContext);
	}

	public void stop(IExtensionPointRegistry exPointRegistry) throws Exception {
		// The controller is stopped before its loader is closed, while its classes can still be
		// loaded.
		if (fContext != null) {
			stopFeature(fContext);
		}
		// release the library of the user's classes (start makes a new loader)
		if (loader instanceof URLClassLoader && loader != ClassLoader.getSystemClassLoader()) {
			((URLClassLoader) loader).close();
		}
		log("[FeatureExtension] IRunnableExtension.stop");
	}

	/**
	 * Gets called after the Extension has started.
	 */
	public void startFeature(BundleContext context) throws Exception {

		log("[FeatureExtension] Feature.start");

		// A class that is not an ISimulationController is skipped without error and fSimuCtrl
		// stays null; a load, configure or start failure is logged and rethrown as
		// RuntimeException, which leaves start.
		if (fSimulationControllerClass != null) {
			try {
				Class clazz = loader.loadClass(fSimulationControllerClass);
				if ((simulationControllerClass == null 
						? (simulationControllerClass = classForName("de.evrirel.tghu.emulator.ISimulationController")) 
								: simulationControllerClass)
								.isAssignableFrom(clazz)) {

					ISimulationController ctrl = (ISimulationController) clazz
							.newInstance();
					log("FeatureExtension: configureController '"
							+ fSimulationControllerClass + "'");
					ctrl.configureController(fExReg, fExtensionProperties);
					ctrl.start(context);
					// Assigned only after start returns, so stopFeature never stops a controller
					// that failed to start.
					fSimuCtrl = ctrl;
				}
			} catch (Exception e) {
				String msg = "FeatureExtension: SimulationController '"
						+ fSimulationControllerClass + "' can not be started.";
				logWarning(msg, e);
				throw new RuntimeException(msg);
			}
		}
	}

	public void stopFeature(BundleContext context) throws Exception {
		log("[FeatureExtension] Feature.stop");
		if (fSimuCtrl != null)
			fSimuCtrl.stop(context);
	}

	/**
	 * Ungets each tracked reference, ignoring services unregistered meanwhile, then closes the
	 * tracker; a null tracker is ignored.
	 */
	public static void closeTracker(BundleContext context, ServiceTracker tracker) {
		if (tracker != null) {
			ServiceReference[] refs = tracker.getServiceReferences();
			if (refs != null) {
				for (int i = 0; i < refs.length; i++) {
					try {
						context.ungetService(refs[i]);
					} catch (IllegalStateException e) {
						// Catch exception that happens if a service was unregistered at the same time.
					}
				}
			}

			tracker.close();
		}
	}

	static void log(String msg) {
		TraceServerLog.debug(msg);
	}

	static void logWarning(String msg, Throwable t) {
		TraceServerLog.warn(msg, t);
	}

	/**
	 * Yields e.g. "SimulationController=x.Ctrl", or an empty string when none is configured.
	 */
	public String getExtensionDetails() {
		StringBuffer b = new StringBuffer();
		if (fSimulationControllerClass != null)
			b.append("SimulationController=" + fSimulationControllerClass);

		return b.toString();
	}
	
	/**
	 * Lazily filled on first use by start and startFeature and shared by all instances.
	 */
	static Class traceExtensionPointClass;
	static Class bundleContextClass;
	static Class simulationControllerClass;
	static Class classForName(String fClassName) {
		try {
			return Class.forName(fClassName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
