package de.evrirel.tghu.dsitrace.extension.mmecli;

import java.io.IOException;

/**
 * the class redirects output and error of a process to message line handlers
 * created by the owning task.
 */
public class Redirector {

	private IMessageLineHandler outputStream = null;

	private IMessageLineHandler errorStream = null;

	// Reference to task to which we belong
	private ExecTask owner;

	/**
	 * Constructor.
	 * 
	 * @param task
	 *            the task to which the redirector belongs.
	 */
	public Redirector(ExecTask task) {
		owner = task;
	}

	/**
	 * create the message line handlers for output and error.
	 */
	public synchronized void createStreams() {

		this.outputStream = owner.getMessageLineHandlerFactory()
				.createHandler(3);
		this.errorStream = owner.getMessageLineHandlerFactory().createHandler(
				1);

	}

	/**
	 * Create the stream handler for the redirected streams.
	 * 
	 * @return the stream handler.
	 * @throws ExecException
	 *             on error
	 */
	public synchronized ExecuteStreamHandler createHandler()
			throws ExecException {
		createStreams();

		ExecuteStreamHandler h = new PumpStreamHandler(outputStream, errorStream);

		return h;
	}

	/**
	 * get the output stream.
	 * 
	 * @return the outputstream.
	 */
	public synchronized IMessageLineHandler getOutputStream() {
		return this.outputStream;
	}

	/**
	 * get the error stream.
	 * 
	 * @return the error stream.
	 */
	public synchronized IMessageLineHandler getErrorStream() {
		return this.errorStream;
	}

	/**
	 * this is called after the process exits.
	 * 
	 * @throws IOException
	 *             on error.
	 */
	public synchronized void complete() throws IOException {
		System.out.flush();
		System.err.flush();
		outputStream.handleFlush();
		errorStream.handleFlush();
		outputStream = null;
		errorStream = null;
	}
}
