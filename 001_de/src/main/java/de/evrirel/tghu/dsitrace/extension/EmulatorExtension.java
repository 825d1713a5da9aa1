/*
 * Plugs configured emulator classes into the trace server as filters for a DSI service or a DSI
 * listener. The registry start reads the extension properties, picks a class loader (a jar named
 * by "lib", else the system loader) and requires exactly one of the DSIBaseAdapter or
 * DSIListenerAdapter class names. getFilterService or getFilterListener then creates that adapter,
 * configures it, registers it with the ITraceExtensionPoint under its device name and returns it
 * in place of the original. The later lifecycle start opens the adapter's service tracker and can
 * launch a PlayerRunnable thread (base adapter only) and a simulation controller; the lifecycle
 * stop releases the tracker and stops the controller.
 */
package de.evrirel.tghu.dsitrace.extension;

import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;
import de.evrirel.tghu.dsitrace.ILifecycleOwner;
import de.evrirel.tghu.dsitrace.IRunnableExtension;
import de.evrirel.tghu.dsitrace.ITraceExtensionPoint;
import de.evrirel.tghu.dsitrace.TraceServerLog;
import de.evrirel.tghu.emulator.DSIBaseAdapter;
import de.evrirel.tghu.emulator.DSIListenerAdapter;
import de.evrirel.tghu.emulator.ISimulationController;
import de.evrirel.tghu.emulator.PlayerRunnable;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

import org.dsi.ifc.base.DSIBase;
import org.dsi.ifc.base.DSIListener;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Simple implementation of an IRunnableExtension that provide DSIBaseAdapter and DSIListenerAdapter.
 * The implementation of the Adapters is done by a DSI miniemulator for Java.
 * implement IRunnableExtension and use it as configuration of DSI in Trace Server
 */
public class EmulatorExtension implements IRunnableExtension, ILifecycleOwner {

  /**
   * Tracker of whichever adapter was created; opened in start(BundleContext) and released through
   * closeTracker in stop(BundleContext).
   */
  private ServiceTracker tracker;

  /**
   * Loader for every configured class name; it is set by start(IExtensionPointRegistry,
   * Properties), so the filter and lifecycle methods must run after that call.
   */
  private ClassLoader loader;
  private String fDSIBaseAdapterClass;
  private String fDSIListenerAdapterClass;
  private String fPlayerRunnableClass;
  private String fSimulationControllerClass;

  /**
   * Set only when the matching filter method succeeds; start(BundleContext) tests these to decide
   * what to open and launch.
   */
  private DSIBaseAdapter fBaseAdapter;
  private DSIListenerAdapter fListenerAdapter;
  /**
   * Private copy of the configuration, handed to each adapter and controller, so later changes to
   * the caller's Properties object do not reach them.
   */
  private Properties fExtensionProperties;
  private ITraceExtensionPoint fTraceEP;
  private IExtensionPointRegistry fExReg;
  private ISimulationController fSimuCtrl;

  public void start(IExtensionPointRegistry exPointReg, Properties extExPointProperties) throws Exception {

    log("[EmulatorExtension] IRunnableExtension.start");
    this.fExReg = exPointReg;

    // copy fExtensionProperties
    fExtensionProperties = new Properties();
    fExtensionProperties.putAll(extExPointProperties);

    // create ClassLoader for classes of the Emulator
    String lib = extExPointProperties.getProperty("lib");
    // A non-empty "lib" is taken as a file path, e.g. "/opt/emu.jar" becomes file:/opt/emu.jar,
    // and read by a new URLClassLoader; otherwise classes come from the system loader.
    if ((lib != null) && (lib.length() != 0)) {
      URL url = new URL("file", "", lib);
      URL[] url_array = {url};
      loader = URLClassLoader.newInstance(url_array);
    } else {
      loader = ClassLoader.getSystemClassLoader();
    }

    // get properties
    fDSIBaseAdapterClass = extExPointProperties.getProperty("DSIBaseAdapter");
    fDSIListenerAdapterClass = extExPointProperties.getProperty("DSIListenerAdapter");

    // Empty strings are turned into null so the checks below only have to test for null.
    if ((fDSIBaseAdapterClass == null) || (fDSIBaseAdapterClass.length() == 0)) {
      fDSIBaseAdapterClass = null;
    }

    if ((fDSIListenerAdapterClass == null) || (fDSIListenerAdapterClass.length() == 0)) {
      fDSIListenerAdapterClass = null;
    }

    // Exactly one adapter kind must be configured: both, or neither, logs a warning and aborts
    // start with IllegalArgumentException.
    if ((fDSIBaseAdapterClass != null) && (fDSIListenerAdapterClass != null)) {
      String msg = "Both Adapter defined. Please use only one.";
      logWarning(msg, null);
      throw new IllegalArgumentException(msg);
    }

    if ((fDSIBaseAdapterClass == null) && (fDSIListenerAdapterClass == null)) {
      String msg = "No Adapter defined.";
      logWarning(msg, null);
      throw new IllegalArgumentException(msg);
    }

    // PlayerRunnable and SimulationController stay optional; null means the matching step in
    // start(BundleContext) is skipped.
    fPlayerRunnableClass = extExPointProperties.getProperty("PlayerRunnable");
    if ((fPlayerRunnableClass == null) || (fPlayerRunnableClass.length() == 0)) {
      fPlayerRunnableClass = null;
    }

    fSimulationControllerClass = extExPointProperties.getProperty("SimulationController");
    if ((fSimulationControllerClass == null) || (fSimulationControllerClass.length() == 0)) {
      fSimulationControllerClass = null;
    }

    // The interface class is resolved once and cached in a static field; the lookup must succeed
    // because every adapter is registered with this extension point.
    fTraceEP = (ITraceExtensionPoint)exPointReg.getExtensionPoint(
        traceExtensionPointClass == null
        ? (traceExtensionPointClass = classForName("de.evrirel.tghu.dsitrace.ITraceExtensionPoint"))
            : traceExtensionPointClass
        );
    if (fTraceEP == null) {
      throw new IllegalArgumentException("No ITraceExtensionPoint");
    }

  }

  public void stop(IExtensionPointRegistry exPointRegistry) throws Exception {
    // Only a loader built from "lib" is closed; the system loader is excluded even where it is
    // itself a URLClassLoader.
    log("[EmulatorExtension] IRunnableExtension.stop");
    // release the library of the user's classes (start makes a new loader)
    if (loader instanceof URLClassLoader && loader != ClassLoader.getSystemClassLoader()) {
      ((URLClassLoader) loader).close();
    }
  }

  /**
   * Returns the configured DSIBaseAdapter wrapping dsiFunctionIn, or null when the class cannot be
   * loaded, created or configured, a case logged as falling back to the original service.
   */
  public DSIBase getFilterService(int instanceId, DSIBase dsiFunctionIn) {

    log("[EmulatorExtension] getFilterService");
    try {
      Class clazz = loader.loadClass(fDSIBaseAdapterClass);
      // A class that does not extend DSIBaseAdapter fails this test without an exception and ends
      // in the final return null. classForName throws NoClassDefFoundError, an Error, so the catch
      // below does not handle it.
      if (
          (dsiBaseAdapterClass == null
          ? (dsiBaseAdapterClass = classForName("de.evrirel.tghu.emulator.DSIBaseAdapter"))
              : dsiBaseAdapterClass
          )
          .isAssignableFrom(clazz)) {
        DSIBaseAdapter base = (DSIBaseAdapter)clazz.newInstance();
        base.configure(instanceId, dsiFunctionIn, fExtensionProperties);
        // Registering before returning lets the trace extension point find the adapter by device
        // name; the field keeps it for start(BundleContext).
        fTraceEP.registerAdapter(base.getDeviceName(), base);
        return (DSIBase) (fBaseAdapter = base);
      }
    } catch (Exception e) {
      logWarning("EmulatorExtension: failed to load DSIBaseAdapter, using orginal service.", e);
      fBaseAdapter = null;
      return null;
    }

    return null;
  }

  /**
   * Counterpart of getFilterService for listeners: wraps dsiInListener in the configured
   * DSIListenerAdapter, or returns null and clears fListenerAdapter on any Exception.
   */
  public DSIListener getFilterListener(DSIListener dsiInListener)
  {
    log("[EmulatorExtension] getFilterListener");

    try {
      Class clazz = loader.loadClass(fDSIListenerAdapterClass);
      if (
          (dsiListenerAdapterClass == null
          ? (dsiListenerAdapterClass = classForName("de.evrirel.tghu.emulator.DSIListenerAdapter"))
              : dsiListenerAdapterClass
          )
          .isAssignableFrom(clazz)) {
        DSIListenerAdapter listener = (DSIListenerAdapter)clazz.newInstance();
        listener.configure(dsiInListener, fExtensionProperties);
        fTraceEP.registerAdapter(listener.getDeviceName(), listener);
        return (DSIListener) (fListenerAdapter = listener);
      }
    } catch (Exception e) {
      logWarning("EmulatorExtension: failed to load DSIListenerAdapter, using orginal service.", e);
      fListenerAdapter = null;
      return null;
    }

    return null;
  }

  /**
   * Gets called after the Extension has started.
   */
  public void start(BundleContext context) throws Exception {

    // Only an adapter made by a filter method is used, so this must follow getFilterService or
    // getFilterListener; if neither produced one, nothing is started.
    log("[EmulatorExtension] ILifecycleOwner.start");
    // Open Tracker to monitor services.
    // If corresponding services are already in the service registry, they will be
    // returned when open is called
    if (fBaseAdapter != null) {
      // The adapter supplies its own tracker, which may be null, in which case nothing is opened.
      tracker = fBaseAdapter.getServiceTracker(context);
      if (tracker != null) {
        tracker.open();
      }

      // The player runs on its own thread, fed by the base adapter. A class that is not a
      // PlayerRunnable is skipped without error; a load or instantiation failure aborts this start
      // with a RuntimeException.
      if (fPlayerRunnableClass != null) {
        try {
          Class clazz = loader.loadClass(fPlayerRunnableClass);
          if (
              (playerRunnableClass == null
              ? (playerRunnableClass = classForName("de.evrirel.tghu.emulator.PlayerRunnable"))
                  : playerRunnableClass
              )
              .isAssignableFrom(clazz)) {
            PlayerRunnable player = (PlayerRunnable)clazz.newInstance();
            player.setAdapter(fBaseAdapter);
            new Thread(player).start();
          }
        } catch (Exception e) {
          throw new RuntimeException("EmulatorExtension: PlayerRunnable can not be started.");
        }
      }

      // The controller gets the registry and the copied properties and is started with this
      // context; it is kept in fSimuCtrl only after start returns, so stop(BundleContext) stops
      // only a controller that started.
      if (fSimulationControllerClass != null) {
        try {
          Class clazz = loader.loadClass(fSimulationControllerClass);
          if (
              (simulationControllerClass == null
              ? (simulationControllerClass = classForName("de.evrirel.tghu.emulator.ISimulationController"))
                  : simulationControllerClass
              )
              .isAssignableFrom(clazz)) {

            ISimulationController ctrl = (ISimulationController)clazz.newInstance();
            log("EmulatorExtension: configureController '" + fSimulationControllerClass + "'");
            ctrl.configureController(fExReg, fExtensionProperties);
            ctrl.start(context);
            fSimuCtrl = ctrl;
          }
        } catch (Exception e) {
          String msg = "EmulatorExtension: SimulationController '" + fSimulationControllerClass + "' can not be started.";
          logWarning(msg, e);
          throw new RuntimeException(msg);
        }
      }
    }

    // Listener path: same tracker and controller handling as the base path, but no PlayerRunnable
    // is launched.
    if (fListenerAdapter != null) {
      tracker = fListenerAdapter.getServiceTracker(context);
      if (tracker != null) {
        tracker.open();
      }

      if (fSimulationControllerClass != null) {
        try {
          Class clazz = loader.loadClass(fSimulationControllerClass);
          if (
              (simulationControllerClass == null
              ? (simulationControllerClass = classForName("de.evrirel.tghu.emulator.ISimulationController"))
                  : simulationControllerClass
              )
              .isAssignableFrom(clazz)) {

            ISimulationController ctrl = (ISimulationController)clazz.newInstance();
            log("EmulatorExtension: configureController '" + fSimulationControllerClass + "'");
            ctrl.configureController(fExReg, fExtensionProperties);
            ctrl.start(context);
            fSimuCtrl = ctrl;
          }
        } catch (Exception e) {
          throw new RuntimeException("EmulatorExtension: SimulationController can not be started.");
        }
      }
    }

  }

  public void stop(BundleContext context) throws Exception {
    log("[EmulatorExtension] ILifecycleOwner.stop");
    // Also runs when nothing was started, since closeTracker and the controller step both skip a
    // null.
    closeTracker(context, tracker);
    if (fSimuCtrl != null)
      fSimuCtrl.stop(context);
  }

  /**
   * Ungets every tracked service reference through context, then closes the tracker;
   * getServiceReferences returns null when nothing is tracked, and then only the close happens.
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
   * Builds a summary such as "DSIBaseAdapter=a.Base;PlayerRunnable=a.Player"; the adapter entry
   * has no leading ';' because start allows only one adapter.
   */
  public String getExtensionDetails() {
    StringBuffer b = new StringBuffer();
    if (fDSIBaseAdapterClass != null)
      b.append("DSIBaseAdapter=" + fDSIBaseAdapterClass);
    if (fDSIListenerAdapterClass != null)
      b.append("DSIListenerAdapter=" + fDSIListenerAdapterClass);
    if (fPlayerRunnableClass != null)
      b.append(";PlayerRunnable=" + fPlayerRunnableClass);
    if (fSimulationControllerClass != null)
      b.append(";SimulationController=" + fSimulationControllerClass);

    return b.toString();
  }

  /**
   * Filled by the conditional expressions above on first use and reused afterwards; being static,
   * they are shared by all instances.
   */
  static Class traceExtensionPointClass;
  static Class dsiBaseAdapterClass;
  static Class dsiListenerAdapterClass;
  static Class playerRunnableClass;
  static Class simulationControllerClass;

	/**
	 * Loads by name through the loader of this class and turns ClassNotFoundException into
	 * NoClassDefFoundError.
	 */
	static Class classForName(String fClassName) {
		try {
			return Class.forName(fClassName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
