package de.evrirel.tghu.dsitrace.extension.mmecli;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an input stream to an output stream until the input ends.
 */
public class StreamPumper implements Runnable {

	private final InputStream is;

	private final OutputStream os;

	private final boolean closeWhenExhausted;

	/**
	 * @param closeWhenExhausted if true, the input stream is closed at its end.
	 */
	public StreamPumper(InputStream is, OutputStream os, boolean closeWhenExhausted) {
		this.is = is;
		this.os = os;
		this.closeWhenExhausted = closeWhenExhausted;
	}

	public void run() {
		final byte[] buf = new byte[0x200];
		int length;
		try {
			while ((length = is.read(buf)) > 0) {
				os.write(buf, 0, length);
			}
			os.flush();
		} catch (IOException e) {
			// the process is gone
		} finally {
			if (closeWhenExhausted) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
