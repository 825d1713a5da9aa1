package de.evrirel.tghu.dsitrace.extension.mmecli;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Output stream that collects written bytes in a byte[] buffer. It keeps track
 * of how many bytes are in the buffer, towards buffer.length. This allows the
 * write(...) method to directly scan for complete lines to pass to the line
 * handler. Any remaining partial lines are then shifted down to the front of
 * the buffer for the next write.
 */
public class LineTokenizedStringOutputStream extends OutputStream
{
	/**
	 * The buffer where data is stored.
	 */
	protected byte[] buf;

	/**
	 * The number of valid bytes in the buffer.
	 */
	protected int count;

	/**
	 * The low level handling of the lines found within the text
	 */
	protected IMessageLineHandler handler;
	
	/**
	 * Constructs a new output stream to store bytes. The buffer automatically
	 * grows as data is written to it. 
	 * 
	 */
	public LineTokenizedStringOutputStream( IMessageLineHandler aHandler)
	{
		buf = new byte[1024];
		handler = aHandler;
	}

	/**
	 * Constructs a new buffer that saves the strings written to it. The buffer
	 * has a length of alength.
	 * 
	 * @param alength
	 *            the amount of space to allocate for the byte array.
	 */
	public LineTokenizedStringOutputStream(int alength, IMessageLineHandler aHandler)
	{
		// A zero-length buffer is allowed; the first write grows it.
		if (alength >= 0) {
			buf = new byte[alength];
			handler = aHandler;
		} else
			throw new IllegalArgumentException("invalid buffer size");
	}

	
	public void close() throws IOException
	{
		super.close();
		// OutputStream.close() does nothing itself. This flush passes on the trailing partial line
		// and calls handleFlush. Nothing marks the stream closed, so later writes still work.
		flush();
	}

	synchronized public void flush() throws IOException
	{
		// a last line without line feed
		if (count > 0) {
			// The trailing line goes out without an LF. Like every line, it is decoded with the
			// platform default charset.
			handler.handleMessageLine(new String(buf, 0, count));
			count = 0;
		}
		handler.handleFlush();
	}
	
	
	/**
	 * Increases the capacity if necessary to ensure that it can hold at least
	 * the number of elements specified by the minimum capacity argument below.
	 * 
	 * @param toAdd
	 *            number of bytes to add to the buffer.
	 */
	private void expand(int toAdd)
	{
		if (count + toAdd <= buf.length) {
			return;
		}
		// Doubles the required size. Example: count 1000 plus 100 bytes needs 1100, which exceeds
		// 1024, so the new buffer is 2200.
		byte newbuf[] = new byte[(count + toAdd) * 2];
		System.arraycopy(buf, 0, newbuf, 0, count);
		buf = newbuf;
	}

	/**
	 * Resets the buffer so you can use it again.
	 */
	synchronized public void reset()
	{
		// Discards any buffered partial line without passing it to the handler.
		count = 0;
	}

	/**
	 * Returns the number of bytes currently held in the buffer.
	 * 
	 * @return the number of bytes saved.
	 */
	public int size()
	{
		return count;
	}

	/**
	 * Returns the bytes written so far in a byte array.
	 * 
	 * @return array of bytes
	 */
	synchronized public byte[] toByteArray()
	{
		byte newbuf[] = new byte[count];
		System.arraycopy(buf, 0, newbuf, 0, count);
		return newbuf;
	}

	/**
	 * Returns the bytes written so far in a string.
	 * 
	 * @return a string with the bytes written so far
	 */
	public String toString()
	{
		return new String(buf, 0, count);
	}

	/**
	 * Converts bytes into a string based on a character set.
	 * 
	 * &#64;return a string with the bytes written to this OutputStream
	 * 
	 * @param enc
	 *            the specified character set
	 */
	public String toString(String enc) throws UnsupportedEncodingException
	{
		return new String(buf, 0, count, enc);
	}

	/**
	 * Writes the specified byte array to the output stream. The data will be
	 * written starting at the offset, for length bytes. The data is scanned in
	 * memory to pass complete lines to the line handler. When multiple
	 * write(...) calls are made, data is stored in the buffer, awaiting the
	 * final LF. The count variable tracks the size of the resident data in the
	 * buffer array.
	 * 
	 * @param buffer
	 *            array of bytes
	 * @param offset
	 *            start sending at this portion of the buffer
	 * @param length
	 *            the number of bytes to send from the buffer.
	 */
	synchronized public void write(byte buffer[], int offset, int length)
	{
		if (buf == null) {
			return;
		}
		if (buffer == null) {
			throw new NullPointerException();
		} else if (offset < 0 || offset > buffer.length || length < 0
				|| offset + length > buffer.length || offset + length < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		// Add data to local byte[] buffer
		expand(length);
		// Only the new bytes need scanning. Bytes already held contain no LF, because the previous
		// scan consumed everything up to the last LF.
		int idx = count;
		System.arraycopy(buffer, offset, buf, count, length);
		count += length;
		// Scan the new data for complete message lines
		scanBuffer(idx, length);
	}

	/**
	 * Writes the specified byte to this byte array output stream.
	 * 
	 * @param oneByte
	 *            the byte to be written.
	 */
	synchronized public void write(int oneByte)
	{
		try { // expand only when the buffer is full
			// The buffer grows only when this store overflows. For a zero-length buffer, expand(1)
			// makes it 2 bytes.
			buf[count] = (byte) oneByte;
			count++;
		} catch (IndexOutOfBoundsException e) {
			expand(1);
			buf[count++] = (byte) oneByte;
		} catch (NullPointerException e) {
			return;
		}
		// a line feed passes the line on, as write(byte[], int, int) does
		scanBuffer(count - 1, 1);

	}

	/***************************************************************************
	 * Pass complete lines to the handler and shift the remaining bytes down
	 * 
	 * @param idx
	 *            start point of the buffer to look for line feeds
	 * @param length
	 *            number of byes within the buffer to scan.
	 */
	private void scanBuffer(int idx, int length)
	{
		int endIdx = idx + length;
		// By the buffer invariant, the first line always starts at index 0.
		int strtIdx = 0;

		// Send every LF found as a message line to the handler
		while (idx < endIdx) {
			// Splits on byte 10 only; a preceding CR stays part of the line.
			if (buf[idx] == 10) {
				String line = new String(buf, strtIdx, idx - strtIdx);
				strtIdx = ++idx;
				// The handler runs while the stream's lock is held.
				handler.handleMessageLine(line);
			} else {
				idx++;
			}
		}
		// Re-arrange any remaining bytes
		if (strtIdx > 0) {
			if (strtIdx < count) { // normal, remaining portion of line
				// Example: "ab\ncd" with count 5 passes "ab". "cd" is then moved to the front and
				// count becomes 2.
				System.arraycopy(buf, strtIdx, buf, 0, count - strtIdx);
				count -= strtIdx;
			} else { // null case
				// The data ended exactly on an LF, so nothing is kept.
				count = 0;
			}
		}

	}

}
