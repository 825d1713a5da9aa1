package de.evrirel.tghu.dsitrace.appender;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered stream that hands the data to the underlying stream in chunks of at most the buffer size.
 */
public class BufferedOutputStreamEx extends BufferedOutputStream {

  public BufferedOutputStreamEx(OutputStream out, int chunkSize) {
    super(out, chunkSize);
  }

  public synchronized void write(byte[] b, int off, int len) throws IOException {
    while (len > 0) {
      int n = Math.min(len, buf.length);
      super.write(b, off, n);
      off += n;
      len -= n;
    }
  }
}
