package de.evrirel.tghu.dsitrace;

import org.osgi.framework.BundleContext;

/**
 * An extension that is started with the bundle context once the tracing is set up.
 */
public interface ILifecycleOwner {

  void start(BundleContext context) throws Exception;

  void stop(BundleContext context) throws Exception;
}
