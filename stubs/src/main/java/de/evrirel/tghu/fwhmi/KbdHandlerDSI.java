// Stand-in for the HMI framework's key handler: the HMI's key panel listener; prints each key.
package de.evrirel.tghu.fwhmi;

import org.dsi.ifc.keypanel.Coordinate;
import org.dsi.ifc.keypanel.DSIKeyPanelListener;
import org.dsi.ifc.keypanel.EncoderInfo;
import org.dsi.ifc.keypanel.KeyInfo;
import org.dsi.ifc.keypanel.TouchEvent;

public class KbdHandlerDSI implements DSIKeyPanelListener {

	public void updateKey(KeyInfo info, int validFlag) {
		System.out.println("[HMI] key " + info.keyboardID + ":" + info.keyEvent + ":" + info.keyEventType);
	}

	public void updateEncoder(EncoderInfo info, int validFlag) {
		System.out.println("[HMI] encoder " + info.keyboardID + ":" + info.keyIndex + ":" + info.incCounter);
	}

	public void updateTouch(TouchEvent event, int validFlag) {
		System.out.println("[HMI] touch " + event.keyboardID + ":" + event.keyEvent + ":" + event.x + ":" + event.y);
	}

	public void updateCoordinateRel(Coordinate coordinate, int validFlag) {
		System.out.println("[HMI] move " + coordinate.keyboardID + ":" + coordinate.x + ":" + coordinate.y);
	}

	public void asyncException(int errorCode, String errorMessage, int requestType) {
		System.out.println("[HMI] key panel error " + errorCode + ": " + errorMessage);
	}
}
