// Stand-in for the HMI framework: a screenshot writes a blank BMP of the display; models dump their view ID.
package de.evrirel.tghu.fwhmi;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FwHMI {

	private static final FwHMI fInstance = new FwHMI();

	/** display size of the head unit */
	private static final int WIDTH = 800, HEIGHT = 480;

	public static FwHMI getInstance() {
		return fInstance;
	}

	/** Writes a black 24-bit BMP of the display to the file. */
	public void takeScreenshot(short display, String fileName) {
		int size = WIDTH * HEIGHT * 3;
		ByteBuffer bmp = ByteBuffer.allocate(54 + size).order(ByteOrder.LITTLE_ENDIAN);
		bmp.put((byte) 'B').put((byte) 'M').putInt(54 + size).putInt(0).putInt(54);
		bmp.putInt(40).putInt(WIDTH).putInt(HEIGHT).putShort((short) 1).putShort((short) 24);
		bmp.putInt(0).putInt(size).putInt(2835).putInt(2835).putInt(0).putInt(0);
		try {
			FileOutputStream out = new FileOutputStream(fileName);
			out.write(bmp.array());
			out.close();
		} catch (IOException e) {
			System.out.println("[HMI] screenshot " + fileName + ": " + e);
		}
	}

	public Model getModel(int viewID) {
		return new Model(viewID);
	}

	/** A view's data model; the stand-in HMI holds no data. */
	public static class Model {
		private final int fViewID;

		Model(int viewID) {
			fViewID = viewID;
		}

		public String dumpContent() {
			return "model of view " + fViewID + "\n";
		}
	}
}
