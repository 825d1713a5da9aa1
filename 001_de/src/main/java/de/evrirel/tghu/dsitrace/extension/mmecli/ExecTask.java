/*
 * Starts the executable with its arguments, lets a stream handler from a Redirector read the
 * process's standard and error output, waits for the process and then for the handler, and
 * completes the redirector; execute() logs a failure instead of throwing it.
 */
package de.evrirel.tghu.dsitrace.extension.mmecli;

import de.evrirel.tghu.dsitrace.TraceServerLog;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Runs an executable and hands each line of its output (INFO) and error output (ERROR) to message line handlers
 * made by the factory.
 */
public class ExecTask {

	private String executable;

	/**
	 * Raw list of strings; addArguments appends, so arguments from several calls add up and stay
	 * for later runs.
	 */
	private final ArrayList arguments = new ArrayList();

	private IMessageLineHandlerFactory factory;

	public void setExecutable(String executable) {
		this.executable = executable;
	}

	public void addArguments(String[] args) {
		for (int i = 0; i < args.length; i++) {
			arguments.add(args[i]);
		}
	}

	public void setMessageLineHandlerFactory(IMessageLineHandlerFactory factory) {
		this.factory = factory;
	}

	public IMessageLineHandlerFactory getMessageLineHandlerFactory() {
		return factory;
	}

	/**
	 * Runs the executable and waits for its end.
	 */
	public void execute() {
		try {
			run();
		} catch (ExecException e) {
			TraceServerLog.error(e.getMessage(), e.getCause());
		}
	}

	private void run() throws ExecException {
		final Redirector redirector = new Redirector(this);
		final ExecuteStreamHandler streams = redirector.createHandler();
		// A copy, so putting the executable first leaves arguments unchanged.
		final ArrayList command = new ArrayList(arguments);
		command.add(0, executable);
		Process process = null;
		try {
			process = new ProcessBuilder(command).start();
			// No input is given: closing standard input ends it for the process at once.
			process.getOutputStream().close();
			streams.setProcessOutputStream(process.getInputStream());
			streams.setProcessErrorStream(process.getErrorStream());
			streams.start();
			process.waitFor();
			streams.stop();
			redirector.complete();
		} catch (IOException e) {
			throw new ExecException("Can not run " + executable, e);
		} catch (InterruptedException e) {
			process.destroy();
			throw new ExecException("Interrupted while running " + executable, e);
		}
	}
}
