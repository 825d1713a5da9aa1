package de.evrirel.tghu.dsitrace.extension.mmecli;

import java.io.IOException;

/**
 * the class redirects output and error of a process to message line handlers
 * created by the owning task.
 */
public class Redirector {

	private IMessageLineHandler outputHandler = null;

	private IMessageLineHandler errorHandler = null;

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

		// Each call replaces both handlers with new ones from the owner's factory.
		this.outputHandler = owner.getMessageLineHandlerFactory()
				.createHandler(3);
		this.errorHandler = owner.getMessageLineHandlerFactory().createHandler(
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
		// Fresh handlers are made for every stream handler, so the getters return the pair used by
		// the latest handler.
		createStreams();

		return new PumpStreamHandler(outputHandler, errorHandler);
	}

	/**
	 * get the output stream.
	 * 
	 * @return the outputstream.
	 */
	public synchronized IMessageLineHandler getOutputStream() {
		return this.outputHandler;
	}

	/**
	 * get the error stream.
	 * 
	 * @return the error stream.
	 */
	public synchronized IMessageLineHandler getErrorStream() {
		return this.errorHandler;
	}

	/**
	 * this is called after the process exits.
	 * 
	 * @throws IOException
	 *             on error.
	 */
	public synchronized void complete() throws IOException {
		// Both handlers are set to null afterwards. Calling this again before createStreams()
		// throws NullPointerException, and the getters return null.
		System.out.flush();
		System.err.flush();
		outputHandler.handleFlush();
		errorHandler.handleFlush();
		outputHandler = null;
		errorHandler = null;
	}
}
