/*
 * Builds a terminal-mode configuration by filling two display variant records with fixed offsets,
 * window resolutions and physical sizes, storing them in the inherited variants array, and
 * answering every capability query with a constant. The constructor writes slots 3 and 5 directly,
 * so it relies on the superclass constructor leaving a variants array with at least six entries.
 */
package de.evrirel.app.terminalmode.revo;

import de.evrirel.app.terminalmode.config.AbstractTerminalModeConfiguration;
import de.evrirel.app.terminalmode.config.ITerminalModeCoding;
import de.evrirel.app.terminalmode.config.VariantDisplayConfiguration;
import de.evrirel.app.terminalmode.device.TMDevice;
import de.evrirel.atip.base.IFrameworkAccess;

public class RevoTMConfiguration extends AbstractTerminalModeConfiguration {
	
	  public RevoTMConfiguration(IFrameworkAccess access, ITerminalModeCoding coding)
	  {
	    super(access, coding);
	    // Variant 5 uses zero offsets for every hand position and window sizes equal to the
	    // 1540x720 display, so each projected window covers the whole screen.
	    VariantDisplayConfiguration variant5Config = new VariantDisplayConfiguration();
	    variant5Config.offsetX_leftHand = 0;
	    variant5Config.offsetY_leftHand = 0;

	    variant5Config.offsetX_CL_leftHand = 0;
	    variant5Config.offsetY_CL_leftHand = 0;

	    variant5Config.offsetX_AndroidAuto_leftHand = 0;
	    variant5Config.offsetY_AndroidAuto_leftHand = 0;

	    variant5Config.offsetX_rightHand = 0;
	    variant5Config.offsetY_rightHand = 0;

	    variant5Config.displayRes_X = 1540;
	    variant5Config.displayRes_Y = 720;

	    variant5Config.windowRes_AA_X = 1540;
	    variant5Config.windowRes_AA_Y = 720;

	    variant5Config.windowRes_CL_X = 1540;
	    variant5Config.windowRes_CL_Y = 720;

	    variant5Config.windowRes_CP_X = 1540;
	    variant5Config.windowRes_CP_Y = 720;

	    variant5Config.window = true;
	    variant5Config.dpi_AA = 0;
	    variant5Config.phyDisplay_height = 110;
	    variant5Config.phyDisplay_width = 235;
	    // Variant 3 makes each window smaller than the 1280x720 display and shifts it. For
	    // example, the left-hand Android Auto window starts at x 150 and is 1115 wide, so it ends
	    // at 1265 and stays inside 1280.
	    VariantDisplayConfiguration variant3Config = new VariantDisplayConfiguration();
	    variant3Config.offsetX_leftHand = 150;
	    variant3Config.offsetY_leftHand = 70;

	    variant3Config.offsetX_CL_leftHand = 150;
	    variant3Config.offsetY_CL_leftHand = 70;

	    variant3Config.offsetX_AndroidAuto_leftHand = 150;
	    variant3Config.offsetY_AndroidAuto_leftHand = 80;

	    variant3Config.offsetX_rightHand = 0;
	    variant3Config.offsetY_rightHand = 80;

	    variant3Config.displayRes_X = 1280;
	    variant3Config.displayRes_Y = 720;

	    variant3Config.windowRes_AA_X = 1115;
	    variant3Config.windowRes_AA_Y = 640;

	    variant3Config.windowRes_CL_X = 1130;
	    variant3Config.windowRes_CL_Y = 650;

	    variant3Config.windowRes_CP_X = 1130;
	    variant3Config.windowRes_CP_Y = 650;

	    variant3Config.window = true;
	    variant3Config.dpi_AA = 0;
	    variant3Config.phyDisplay_height = 109;
	    variant3Config.phyDisplay_width = 192;
	    // Only slots 3 and 5 are replaced here; every other slot keeps whatever the superclass
	    // constructor stored.
	    this.variants[3] = variant3Config;
	    this.variants[5] = variant5Config;
	  }

  public boolean hasKnob()
  {
    return false;
  }

  public boolean hasTouchpad()
  {
    return false;
  }

  public String getOEMButtonName()
  {
    return "Audi MMI";
  }

  public boolean hasTouchscreenHigh()
  {
    return true;
  }

  public boolean isAutoConnect()
  {
    return false;
  }

  /**
   * The device is ignored, so the answer is the same for every device; changing the no-argument
   * method changes both.
   */
  public boolean isAutoConnect(TMDevice device)
  {
    return this.isAutoConnect();
  }

  public boolean shouldShowDisclaimerAtLeastOnce()
  {
    return true;
  }

  public boolean getStoreUserAcceptState()
  {
    return true;
  }

  public boolean isTouchScreenInputWidget()
  {
    return true;
  }

  public boolean hasTwoVirtualButtonModels()
  {
    return false;
  }

  public int getCarPlayPrimaryInputFeature()
  {
    return 4;
  }

  public int androidAutoSessionConfig()
  {
    return 7;
  }

  public boolean isOnHoldWhenPhoneCallActive()
  {
    return true;
  }

  /**
   * Wraps the superclass description together with this class's sample-rate flag, so both appear
   * in one bracketed string.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RevoTMConfiguration [isSetSampleRateRequired()=");
    buffer.append(this.isSetSampleRateRequired());
    buffer.append(",");
    buffer.append(super.toString());
    buffer.append("]");
    return buffer.toString();
  }
}
