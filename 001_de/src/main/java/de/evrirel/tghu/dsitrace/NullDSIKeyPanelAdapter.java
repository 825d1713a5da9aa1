/*
 * Implements every DSIKeyPanel call as an empty method, so a subclass overrides only the calls it
 * needs; the notification set and clear calls register nothing.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.base.DSIFatalException;
import org.dsi.ifc.base.DSIListener;
import org.dsi.ifc.base.DSINonFatalException;
import org.dsi.ifc.keypanel.DSIKeyPanel;

/**
 * DSIKeyPanel that does nothing. Adapters override the calls they serve.
 */
public class NullDSIKeyPanelAdapter implements DSIKeyPanel {

  /**
   * Illumination requests are dropped.
   */
  public void setIllumination(int keyboardID, int keyID, boolean on) throws DSINonFatalException, DSIFatalException {
  }

  public void setNotification(DSIListener listener) throws DSIFatalException, DSINonFatalException {
  }

  public void setNotification(short notification, DSIListener listener) throws DSIFatalException, DSINonFatalException {
  }

  public void setNotification(short[] notifications, DSIListener listener) throws DSIFatalException, DSINonFatalException {
  }

  public void clearNotification(DSIListener listener) throws DSIFatalException, DSINonFatalException {
  }

  public void clearNotification(short notification, DSIListener listener) throws DSIFatalException, DSINonFatalException {
  }

  public void clearNotification(short[] notifications, DSIListener listener) throws DSIFatalException, DSINonFatalException {
  }

  /**
   * Returns the fully qualified name of the implemented interface rather than the name of this
   * class.
   */
  public String getName() {
    return "org.dsi.ifc.keypanel.DSIKeyPanel";
  }

  /**
   * A fixed string; subclasses that do not override it report this adapter's name.
   */
  public String getServiceAdapterVersion() {
    return "NullDSIKeyPanelAdapter-1.0.0";
  }
}
