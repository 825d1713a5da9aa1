package de.evrirel.tghu.dsitrace.extension.mmecli;

import java.io.IOException;
import java.io.InputStream;

/**
 * Pumps standard output and error of a subprocess line by line to message
 * line handlers. This object doesn't close these streams.
 */
public class PumpStreamHandler implements ExecuteStreamHandler {
	private Thread outputThread;

	private Thread errorThread;

	private IMessageLineHandler out;
	private IMessageLineHandler err;

	/**
	 * Construct a new <CODE>PumpStreamHandler</CODE>.
	 */
	public PumpStreamHandler(IMessageLineHandler out, IMessageLineHandler err) {
		this.out = out;
		this.err = err;
	}

	/**
	 * Construct a new <CODE>PumpStreamHandler</CODE>.
	 * 
	 * @param handler
	 *            the message line handler for output and error text.
	 */
	public PumpStreamHandler(IMessageLineHandler handler) {

		this(handler, handler);
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.dsitrace.extension.mmecli.ExecuteStreamHandler#setProcessOutputStream(java.io.InputStream)
	 */
	public void setProcessOutputStream(InputStream is) {
		// Only the output pump is created unconditionally. start() and stop() use outputThread
		// without a null check, so this must be called before either of them.
		createProcessOutputPump(is, out);
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.dsitrace.extension.mmecli.ExecuteStreamHandler#setProcessErrorStream(java.io.InputStream)
	 */
	public void setProcessErrorStream(InputStream is) {
		// With no error handler no error pump is made, and errorThread stays null; start() and
		// stop() then skip it.
		if (err != null)
			createProcessErrorPump(is, err);
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.dsitrace.extension.mmecli.ExecuteStreamHandler#start()
	 */
	public void start() {
		outputThread.start();
		if (errorThread != null)
			errorThread.start();
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.dsitrace.extension.mmecli.ExecuteStreamHandler#stop()
	 */
	public void stop() {
		// Join both pumps before flushing, so the last lines they read reach the handlers first.
		// An interrupt is swallowed, which ends the wait for that pump early.
		try {
			outputThread.join();
		} catch (InterruptedException e) {
		}
		try {
			if (errorThread != null)
				errorThread.join();
		} catch (InterruptedException e) {
		}

		// Flush errors are ignored, so the output handler is still flushed when the error handler
		// fails.
		try {
			if (err != null)
				err.handleFlush();
		} catch (IOException e) {
		}
		try {
			out.handleFlush();
		} catch (IOException e) {
		}
	}

	/**
	 * Create the pump to handle process output.
	 * 
	 * @param is
	 *            the <CODE>InputStream</CODE> to redirect to the message line
	 *            handler.
	 * @param handler
	 *            the message line handler.
	 */
	protected void createProcessOutputPump(InputStream is,
			IMessageLineHandler handler) {
		outputThread = createPump(is, handler);
	}

	/**
	 * Create the pump to handle error output.
	 * 
	 * @param is
	 *            the <CODE>InputStream</CODE> to redirect to the message line
	 *            handler.
	 * @param handler
	 *            the message line handler.
	 */
	protected void createProcessErrorPump(InputStream is,
			IMessageLineHandler handler) {
		errorThread = createPump(is, handler);
	}

	/**
	 * Creates a stream pumper to copy the given input stream to a message line
	 * handler.
	 * 
	 * @param is
	 *            the <CODE>InputStream</CODE> to redirect to the message line
	 *            handler.
	 * @param handler
	 *            the message line handler.
	 * @return a daemon thread object that does the pumping; it is started by
	 *         {@link #start()}.
	 */
	protected Thread createPump(InputStream is, IMessageLineHandler handler) {
		return createPump(is, handler, false);
	}

	/**
	 * Creates a stream pumper to copy the given input stream to the given
	 * message line handler.
	 * 
	 * @param is
	 *            the <CODE>InputStream</CODE> to redirect to the message line
	 *            handler.
	 * @param handler
	 *            the message line handler.
	 * @param closeWhenExhausted
	 *            if true, close the inputstream.
	 * @return a daemon thread object that does the pumping; it is started by
	 *         {@link #start()}.
	 */
	protected Thread createPump(InputStream is, IMessageLineHandler handler,
			boolean closeWhenExhausted) {
		LineTokenizedStringOutputStream lineStream = new LineTokenizedStringOutputStream(
				0x200, handler);
		final Thread result = new Thread(new StreamPumper(is, lineStream,
				closeWhenExhausted));

		// As daemon threads, pumps on a stream that never ends do not keep the JVM alive.
		result.setDaemon(true);
		return result;
	}
}
