// Stand-in for the head unit's DSI API: the key panel listener.
package org.dsi.ifc.keypanel;

import org.dsi.ifc.base.DSIListener;

public interface DSIKeyPanelListener extends DSIListener {
	void updateKey(KeyInfo info, int validFlag);

	void updateEncoder(EncoderInfo info, int validFlag);

	void updateTouch(TouchEvent event, int validFlag);

	void updateCoordinateRel(Coordinate coordinate, int validFlag);
}
