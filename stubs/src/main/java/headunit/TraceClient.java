// Stand-in for the trace client (the PC tool DSITracer): connects to a ClientAppender2, does the handshake and prints
// every message and event it receives.
package headunit;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class TraceClient {

	final Socket fSocket;
	final DataInputStream fIn;
	final DataOutputStream fOut;

	public TraceClient(String host, int port) throws IOException {
		fSocket = new Socket(host, port);
		fIn = new DataInputStream(new BufferedInputStream(fSocket.getInputStream()));
		fOut = new DataOutputStream(fSocket.getOutputStream());
	}

	public void send(String text) throws IOException {
		fOut.writeUTF(text);
		fOut.flush();
	}

	/**
	 * Reads the next item: "LIB n bytes", "MSG text", "ACK" or "EVENT text"; null when the server closed.
	 */
	public String read() throws IOException {
		int first = fIn.read();
		if (first < 0) {
			return null;
		}
		if (first != '@') {
			return "EVENT " + line(first);
		}
		int kind = fIn.read();
		if (kind == 'm') {
			byte[] text = new byte[fIn.readInt()];
			fIn.readFully(text);
			fIn.read();
			return "MSG " + new String(text, "UTF-8");
		} else if (kind == 'd') {
			long length = fIn.readLong();
			fIn.read();
			for (long i = 0; i < length; i++) {
				fIn.read();
			}
			return "LIB " + length + " bytes";
		} else {
			fIn.read();
			return "ACK";
		}
	}

	private String line(int first) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		for (int b = first; b != '\n' && b >= 0; b = fIn.read()) {
			text.write(b);
		}
		return text.toString("UTF-8");
	}

	public void close() throws IOException {
		fSocket.close();
	}

	/** Arguments: [port [client version]]. */
	public static void main(String[] args) throws IOException {
		TraceClient client = new TraceClient("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 1800);
		client.send("VersionInfo client=" + (args.length > 1 ? args[1] : "1.0.0"));
		boolean configured = false;
		String item;
		while ((item = client.read()) != null) {
			System.out.println(item);
			if (!configured && (item.startsWith("LIB") || item.equals("ACK"))) {
				configured = true;
				client.send(">OK<");
				client.send(">PING<");
			}
		}
	}
}
