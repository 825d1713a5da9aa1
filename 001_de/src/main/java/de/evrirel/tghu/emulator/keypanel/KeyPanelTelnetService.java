package de.evrirel.tghu.emulator.keypanel;

import de.evrirel.tghu.dsitrace.TraceServerLog;
import de.evrirel.tghu.emulator.DSIBaseAdapter;
import de.evrirel.tghu.emulator.PlayerRunnable;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import org.dsi.ifc.keypanel.EncoderInfo;
import org.dsi.ifc.keypanel.KeyInfo;

/**
 * Accepts key panel commands over a plain text socket and forwards them to the adapter. Only
 * "KeyInfo" and "EncoderInfo" are understood here; "pause" is rejected.
 */
public class KeyPanelTelnetService implements PlayerRunnable {

     /**
      * Thread that accepts telnet connections on the given port and keeps
      * at most MAX_CONNECTIONS of them; lines are read through readLine().
      * <p>shutdown() closes all client connections and the server socket.</p>
      */
	protected static class SocketHandler extends Thread {

		private final KeyPanelTelnetService telnetService;
		private boolean done;
		/**
		 * readers and connections are kept in parallel, so index i of each belongs to the same
		 * client.
		 */
		private Vector readers;
		private Vector connections;
		private ServerSocket serverSocket;
		private int MAX_CONNECTIONS;
		private int MAX_RETRY;

		public SocketHandler(KeyPanelTelnetService telnetService, int port) throws IOException {
			this.telnetService = telnetService;
			done = false;
			readers = new Vector();
			connections = new Vector();
			// With one allowed connection, readLine() only ever serves index 0.
			MAX_CONNECTIONS = 1;
			MAX_RETRY = 5;
			setName("DSITracer-KeyPanelTelnetService-SocketHandler");
			serverSocket = new ServerSocket(port);
		}
			
		public void shutdown() {
			//disconnect all clients
			Enumeration clients = connections.elements();
			while(clients.hasMoreElements ()) {
				Object o = clients.nextElement();
				try {
					((Socket)o).close();
				} catch(Exception ex) {
					//ignore at this point
				}
			}
			try {
				serverSocket.close();
			} catch(Exception ex) {
				//ignore
			}
			// Set after the server socket is closed. The accept blocked in run() then fails, and
			// the loop ends on its next check.
			done = true;

		}
		
		public boolean readyToRead() {
			return connections.size() > 0;
		}
		
		/**
		 * Blocks until the client sends a line. On end of stream or a read error the client is
		 * dropped and null is returned, which makes readyToRead() false.
		 */
		public synchronized String readLine() {
			if(connections.size() == 0)
				return null;
			
			Socket soc = (Socket)connections.get(0);
			BufferedReader tmpReader = (BufferedReader)readers.get(0);
			try {
				String str = tmpReader.readLine();
				if(str != null)
					return str;
				throw new EOFException();
			} catch(IOException ex) {
				// fall through and drop the connection
			}
			
			TraceServerLog.debug("KeyPanelTelnetService - removing Connection on ERROR");
			//remove dead connection
			connections.remove(soc);
			readers.remove(tmpReader);
			try {
				soc.close();
			} catch(IOException ex) {
				//ignore
			}
			return null;
		}
		
		public void run() {
			// Never reset, so the sixth failed accept over the handler's lifetime shuts it down.
			// Each earlier failure waits 5 s.
			int errorCount = 0;
			while(!done) {
				try {
					Socket soc = serverSocket.accept();
					BufferedReader tmpReader = new BufferedReader(new InputStreamReader(soc.getInputStream(), "UTF8"));
					PrintWriter tmpWriter = new PrintWriter(soc.getOutputStream());
					if(connections.size() < MAX_CONNECTIONS) {
						// the reader first: readLine() takes both once the connection shows
						readers.addElement(tmpReader);
						connections.addElement(soc);
						// The count includes this client, so with one allowed connection it prints
						// 1.
						tmpWriter.print("KeyPanelTelnetService v1.0 (" + connections.size() + " active connections)\n\n");
						tmpWriter.flush();
					} else {
						// Clients beyond the limit get this notice and are closed at once.
						tmpWriter.print("Too many connections.\n");
						tmpWriter.flush();
						soc.close();
					}
				} catch(Exception ex) {
					errorCount++;
					TraceServerLog.error("Encountered error while in SocketHandler loop.", ex);
					if (errorCount > MAX_RETRY) {
						shutdown();
						TraceServerLog.error("KeyPanelTelnetService stopped! (encountered error on socket)");
					} else {
						try {
							Thread.sleep(5000);
						} catch(Exception e) {
							// do nothing
						}
					}
				}
			}//end done
		} //end run
	} //end SocketHandler

	private DSIKeyPanelPlayerAdapter adapter;
	private SocketHandler sh;
	private int port = 1796;
	
	public KeyPanelTelnetService() {
		super();
	}
	
	/**
	 * <p>The provided adapter is used for the port number to get set and
	 * KeyPanelTelnetService.SocketHandler to get created and started.
	 * The <i>getConfigProperty </i>is used from the DSIBaseAdapter to obtain the port number to use.</p>
	 * @param adapter DSIBaseAdapter
	 */
	public void setAdapter(DSIBaseAdapter adapter) {
		// Any other adapter leaves adapter null, so run() logs and returns at once.
		if(adapter == null || !(adapter instanceof DSIKeyPanelPlayerAdapter))
			return;
		//only a DSIKeyPanelPlayerAdapter is accepted
		this.adapter = (DSIKeyPanelPlayerAdapter)adapter;

		try{
			// A non-String port property throws ClassCastException here. No handler is created
			// then, and run() returns.
			port = toInt((String)adapter.getConfigProperty("port"), 1796);
			//start Socket for listening
			sh = new SocketHandler(this, port);
			sh.start();
		} catch(Exception ex) {
			TraceServerLog.error("KeyPanelTelnetService activation failure.", ex);
		}
	}
	
	public void run() {
		if(adapter == null) {
			TraceServerLog.error("KeyPanelTelnetService - no KeypanelAdapter");
			return;
		}
		if(sh == null) {
			// no socket: setAdapter logged the activation failure
			return;
		}
		// Serves clients one after another forever, polling every 5 s for a new connection.
		while(true) {
			TraceServerLog.debug("=====[KeyPanelTelnetService] waiting for connection");
			while(!sh.readyToRead()) {
				try {
					Thread.sleep(5000);
				} catch(InterruptedException e) {
				}
			}

			//read lines
			String line;
			// A bad line throws out of the inner loop. The error is logged and the outer loop goes
			// on reading from the same connection.
			try {
				while(sh.readyToRead()) {
					line = sh.readLine();
					// null means the connection was just dropped; the loop check then ends the
					// inner loop.
					if(line == null)
						continue;
					line = line.trim();
					if(line.length() > 0)
						process(line);
				}
			} catch (Exception ex) {
				TraceServerLog.error("KeyPanelTelnetService error during reader loop", ex);
			}
		}
	}
	
	/**
	 * Parses a "KeyInfo:a:b:c" or "EncoderInfo:a:b:c" command and sends it to the adapter.
	 */
	private void process(String line) {
		// Empty tokens are dropped, so "KeyInfo::1:2:3" still counts as three arguments.
		StringTokenizer st = new StringTokenizer(line,":",false);
		int numTokens = st.countTokens();
		if(numTokens <= 1) {
			throw new IllegalArgumentException("illegal command format");
		} else {
			// length > 1
			String args[] = new String[numTokens - 1];
			String cmd = st.nextToken();
			int idx = 0;
			while(st.hasMoreTokens()) {
				args[idx++] = st.nextToken();
			}
			if(cmd.equals("KeyInfo")) {
				if(args.length != 3) {
					throw new IllegalArgumentException("KeyInfo needs 3 arguments");
				}
				updateKey(Integer.parseInt(args[0]),
					  Integer.parseInt(args[1]),
					  Integer.parseInt(args[2]));
			} else if(cmd.equals("EncoderInfo")) {
				if(args.length != 3) {
					throw new IllegalArgumentException("EncoderInfo needs 3 arguments");
				}
				updateEncoder(Integer.parseInt(args[0]),
					  Integer.parseInt(args[1]),
					  Integer.parseInt(args[2]));
			} else {
				//illegal command
				throw new IllegalArgumentException("illegal command");
			}
		}
		
	}

	private void updateKey(int keyboardID, int keyEvent, int keyEventType) {
		adapter.sendUpdateKey(new KeyInfo(keyboardID, keyEvent, keyEventType), 1);
	}

	private void updateEncoder(int keyboardID, int keyIndex, int incCounter) {
		// Only the low 8 bits of incCounter are kept, so 200 becomes -56.
		adapter.sendUpdateEncoder(new EncoderInfo(keyboardID, keyIndex,(byte) incCounter), 1);
	}

	/**
	 * Convert String to int w/ default.
	 * @param val
	 * @param defValue
	 * @return the parsed value, or defValue if val is null or not a number
	 */
	static int toInt(String val, int defValue) {
		if (val != null) {
			val = val.trim();
			
			try {
				// " 42 " gives 42. "abc" is logged and yields defValue.
				return Integer.valueOf(val).intValue();
			} catch(NumberFormatException e) {
				TraceServerLog.error("[" + val + "] is not in proper int form.");
			}
		}
		
		return defValue;
	}
	
}
