package de.evrirel.tghu.dsitrace;

/**
 * Extension point of the DSI tracing.
 */
public interface ITraceExtensionPoint {

  /**
   * Registers an adapter that stands in for the named DSI device.
   */
  void registerAdapter(String deviceName, Object adapter);

  /**
   * @return the registry of traced services; its <code>registryToEvent()</code> gives it as trace event
   */
  Object getTraceRegistry();
}
