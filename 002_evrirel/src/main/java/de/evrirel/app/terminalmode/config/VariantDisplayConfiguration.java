/*
 * Carries one display variant's placement of the phone picture as plain public fields with no
 * checks, so any field a caller leaves unset reads as 0 or false; toString prints every field for
 * logging.
 */
package de.evrirel.app.terminalmode.config;

/**
 * Where the phone's picture goes on one display variant: offsets (left- and right-hand drive), resolutions of
 * the display and of the Android Auto, CarLife and CarPlay windows, and the physical size of the display in mm.
 */
public class VariantDisplayConfiguration {

	public int offsetX_leftHand;
	public int offsetY_leftHand;
	/**
	 * The CL and AndroidAuto pairs are separate left-hand offsets, alongside the general left-hand
	 * pair above.
	 */
	public int offsetX_CL_leftHand;
	public int offsetY_CL_leftHand;
	public int offsetX_AndroidAuto_leftHand;
	public int offsetY_AndroidAuto_leftHand;
	/**
	 * Right-hand drive has only this one general offset pair, with no CL or AndroidAuto
	 * counterpart.
	 */
	public int offsetX_rightHand;
	public int offsetY_rightHand;
	public int displayRes_X;
	public int displayRes_Y;
	/**
	 * Each window size pair is stored independently of displayRes_X/Y; nothing in this class ties
	 * them together.
	 */
	public int windowRes_AA_X;
	public int windowRes_AA_Y;
	public int windowRes_CL_X;
	public int windowRes_CL_Y;
	public int windowRes_CP_X;
	public int windowRes_CP_Y;
	public boolean window;
	public int dpi_AA;
	public int phyDisplay_height;
	public int phyDisplay_width;

	/**
	 * Lists all twenty fields in declaration order as name=value pairs, e.g.
	 * [offsetX_leftHand=0,offsetY_leftHand=0,...]; a new field appears here only if it is appended
	 * by hand.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("VariantDisplayConfiguration [");
		buffer.append("offsetX_leftHand=").append(offsetX_leftHand);
		buffer.append(",offsetY_leftHand=").append(offsetY_leftHand);
		buffer.append(",offsetX_CL_leftHand=").append(offsetX_CL_leftHand);
		buffer.append(",offsetY_CL_leftHand=").append(offsetY_CL_leftHand);
		buffer.append(",offsetX_AndroidAuto_leftHand=").append(offsetX_AndroidAuto_leftHand);
		buffer.append(",offsetY_AndroidAuto_leftHand=").append(offsetY_AndroidAuto_leftHand);
		buffer.append(",offsetX_rightHand=").append(offsetX_rightHand);
		buffer.append(",offsetY_rightHand=").append(offsetY_rightHand);
		buffer.append(",displayRes_X=").append(displayRes_X);
		buffer.append(",displayRes_Y=").append(displayRes_Y);
		buffer.append(",windowRes_AA_X=").append(windowRes_AA_X);
		buffer.append(",windowRes_AA_Y=").append(windowRes_AA_Y);
		buffer.append(",windowRes_CL_X=").append(windowRes_CL_X);
		buffer.append(",windowRes_CL_Y=").append(windowRes_CL_Y);
		buffer.append(",windowRes_CP_X=").append(windowRes_CP_X);
		buffer.append(",windowRes_CP_Y=").append(windowRes_CP_Y);
		buffer.append(",window=").append(window);
		buffer.append(",dpi_AA=").append(dpi_AA);
		buffer.append(",phyDisplay_height=").append(phyDisplay_height);
		buffer.append(",phyDisplay_width=").append(phyDisplay_width);
		buffer.append("]");
		return buffer.toString();
	}
}
