package de.evrirel.tghu.dsitrace;

/**
 * Gives extensions the extension points of the trace server.
 */
public interface IExtensionPointRegistry {

  /**
   * @param extensionPointClass the type of the wanted extension point
   * @return the extension point of that type, or null
   */
  Object getExtensionPoint(Class extensionPointClass);
}
