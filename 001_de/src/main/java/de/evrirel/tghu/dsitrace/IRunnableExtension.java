package de.evrirel.tghu.dsitrace;

import java.util.Properties;

/**
 * An extension the trace server creates from its configuration.
 * <p>An extension may also offer <code>DSIBase getFilterService(int, DSIBase)</code> and
 * <code>DSIListener getFilterListener(DSIListener)</code> to stand in for a traced service or listener.</p>
 */
public interface IRunnableExtension {

  void start(IExtensionPointRegistry registry, Properties properties) throws Exception;

  void stop(IExtensionPointRegistry registry) throws Exception;
}
