/*
 * Publishes trace events to remote clients over TCP with a small framed byte protocol, and keeps
 * events in a rolling buffer while no client is connected. activateOptions reads the Properties,
 * builds the buffer and starts a daemon SocketHandler thread, which accepts sockets up to
 * MAX_CONNECTIONS and starts a SocketNode thread for each. Each SocketNode runs a
 * ClientConfigurator handshake: it reads a version line, rejects a mismatched client, sends the
 * lib file or an acknowledge frame, and waits for ">OK<". It then replays the buffer and joins
 * nodes, after which append writes every event to it. The connections and nodes collections are
 * shared across these threads; append and node registration synchronize on lock, and each write
 * helper synchronizes on its output stream so frames do not interleave.
 */
package de.evrirel.tghu.dsitrace.appender;

import de.evrirel.tghu.dsitrace.Buffer;
import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;
import de.evrirel.tghu.dsitrace.ITraceEvent;
import de.evrirel.tghu.dsitrace.Version;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Appender that serves trace events to a remote client over a raw socket protocol.
 */
public class ClientAppender2 extends AppenderSkeleton {
    /**
     * SocketHandler compares connections.size() against this, so with 1 a second client gets "Too
     * many connections." and is closed.
     */
    protected int MAX_CONNECTIONS = 1;

    /**
     * Sockets accepted by SocketHandler, including those still in the handshake; they count toward
     * the connection limit and are closed by shutdown.
     */
    protected Vector connections = new Vector();

    /**
     * SocketNodes that finished the handshake; append writes only to these, and while this is
     * empty events go into buffer instead.
     */
    protected Vector nodes = new Vector();

    /**
     * With 0, activateOptions starts no SocketHandler.
     */
    protected int port;

    /** The interface the port is bound to; null: the loopback interface. */
    protected String address;

    /**
     * Replaced on each activateOptions call, after the previous handler has been interrupted and
     * shut down.
     */
    protected SocketHandler socketHandler;

    /**
     * Must name an existing file when activateOptions runs; it is streamed to clients that
     * isClientLibCorrect does not accept.
     */
    protected String libFile;

    protected boolean immediateFlush = true;

    /**
     * Null until activateOptions; append uses it without a check whenever nodes is empty, so
     * activation must come before the first event.
     */
    protected RollingStringBuffer buffer = null;

    /**
     * When true, afterSuccessfulConfiguration sends the trace registry to each newly configured
     * client as a message frame.
     */
    protected boolean dumpTraceRegistry = false;

    /**
     * Applied to each accepted socket only when positive; 0 keeps the platform default.
     */
    private int socketSendBufferSize;

    /**
     * Applied to each accepted socket only when positive; 0 keeps the platform default.
     */
    private int socketReceiveBufferSize;

    /**
     * When positive, SocketNode wraps socket output in a BufferedOutputStreamEx of this size;
     * otherwise it uses a 4 KB BufferedOutputStream.
     */
    private int outputStreamChunkBufferSize;

    /**
     * When true, sockets are left open in append's error path, on configure timeout, when
     * rejecting excess connections and in shutdown.
     */
    private boolean noSocketClose;

    /**
     * Priority given to each per-connection SocketNode thread.
     */
    private int threadPrio;

    /**
     * Held by append and by the buffer replay plus node registration in doConfigure, so an event
     * appended meanwhile lands either in the replayed buffer or in the live send.
     */
    protected Object lock = new Object();

    /**
     * The client sends this with writeUTF after receiving the lib or acknowledge; anything else
     * aborts the handshake.
     */
    public final static String OK = ">OK<";

    /**
     * Keep-alive string read in SocketNode.run and answered with an acknowledge frame.
     */
    public final static String PING = ">PING<";

    /**
     * Message Start.
     */
    final static byte NONE_TRACE_EVENT_MARKER = '@';

    /** Message End marker.  */
    final static byte END_MARKER = '\n';

    /**
     * Kind for a text frame: 4-byte big-endian length, UTF-8 bytes, END_MARKER.
     */
    final static byte KIND_MESSAGE = 'm';

    /**
     * Kind for a data header carrying an 8-byte length of the raw bytes that follow it.
     */
    final static byte KIND_DATA = 'd';

    /**
     * Kind for an acknowledge frame, which has no payload.
     */
    final static char KIND_ACKNOWLEDGE = 'a';

    /**
     * Read size per iteration in transferBytes.
     */
    final static int CHUNK = 1024;

    /**
     * Resolved on first use by _analyze and then reused.
     */
    static Class filterOutputStreamClass;

    /**
     * Resolved on first use by _analyze and then reused.
     */
    static Class socketImplClass;

    /**
     * The default constructor does nothing.
     */
    public ClientAppender2() {
    }

    /**
     * Log in <code>Logger</code> specific way.
     */
    protected void append(final ITraceEvent event) {
        // Holding lock keeps nodes consistent with the buffer replay in doConfigure.
        synchronized (lock) {
            // With no configured client the event is stored, newline-separated, for replay to the
            // next client that completes the handshake.
            if (nodes.isEmpty()) {
                buffer.append(event, '\n');
            } else {
                Enumeration enumer = nodes.elements();
                while (enumer.hasMoreElements()) {
                    SocketNode node = (SocketNode) enumer.nextElement();
                    try {
                        // Each node gets the whole event followed by END_MARKER; flushing depends
                        // on immediateFlush.
                        sendEvent(node.bos, event, immediateFlush);
                    } catch (IOException e) {
                        // A failed write drops the node from nodes and its socket from
                        // connections.
                        _dump("append()", e);
                        // There was an IO Exception, assume the socket is no
                        // longer valid.
                        nodes.remove(node);
                        connections.remove(node.socket);
                        if (node.socket != null && !noSocketClose) {
                            try {
                                node.socket.close();
                            } catch (IOException ex) {
                                _dump("append() - closing socket", ex);
                            }
                        }
                        // There could still be other valid nodes, keep looping.
                        if (nodes.isEmpty()) {
                            log("ClientAppender remote entity disconnected.");
                            buffer.append(event, '\n');
                        }
                    }
                }
            }
        }
    }

    /**
     * Options are activated and become effective only after calling this method.
     */
    public void activateOptions(Properties props) throws Exception {
        // E.g. "1MB" gives 1048576, capped to 1024000 here but kept as is for the rolling size
        // (cap 2048000); both caps fit in an int, so the casts below keep the value.
        long fixBufferSize = toSize(props.getProperty("fixBufferSize"), 0, 1024000);
        long rollingBufferSize = toSize(props.getProperty("rollingBufferSize"), 32 * 1024, 2048000);
        this.buffer = new RollingStringBuffer((int) fixBufferSize, (int) rollingBufferSize);
        setImmediateFlush(toBoolean(props.getProperty("immediateFlush"), true));
        // Default port 1800.
        this.port = AppenderSkeleton.toInt(props.getProperty("port"), 1800);
        this.address = props.getProperty("address");
        setLibFile(props.getProperty("lib"));
        this.dumpTraceRegistry = AppenderSkeleton.toBoolean(props.getProperty("dumpTraceRegistry"), false);
        this.socketSendBufferSize = AppenderSkeleton.toInt(props.getProperty("socketSendBufferSize"), 0);
        this.socketReceiveBufferSize = AppenderSkeleton.toInt(props.getProperty("socketReceiveBufferSize"), 0);
        this.outputStreamChunkBufferSize = AppenderSkeleton.toInt(props.getProperty("outputStreamChunkBufferSize"), 0);
        this.noSocketClose = AppenderSkeleton.toBoolean(props.getProperty("noSocketClose"), false);
        this.threadPrio = AppenderSkeleton.toInt(props.getProperty("threadPrio"), Thread.NORM_PRIORITY);
        // Buffer and options above are already set when either check below throws.
        if (this.libFile != null) {
            if (new File(this.libFile).exists()) {
                // A port of 0 leaves the appender buffering only.
                if (port != 0) {
                    if (socketHandler != null) {
                        socketHandler.interrupt();
                        socketHandler.shutdown(); // frees the port for the new handler
                    }
                    socketHandler = new SocketHandler(this, this, port);
                    // Daemon, so the listener does not keep the JVM running.
                    socketHandler.setDaemon(true);
                    socketHandler.start();
                }
            } else {
                String msg = "Invalid lib option for appender [" + super.name + "].";
                logWarning(msg);
                msg = "File can not be found: " + libFile;
                logWarning(msg);
                throw new IllegalArgumentException(msg);
            }
        } else {
            String msg = "Lib option not set for appender [" + super.name + "].";
            logWarning(msg);
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Convert string to long that can be suffixed with KB, MB and GB.
     * @param defaultSize value returned if the string is missing or invalid
     */
    protected static long toSize(String sizeAsStr, final long defaultSize, final long maxSize) {
        // Missing property yields defaultSize.
        if (sizeAsStr == null) {
            return defaultSize;
        }
        final String originalSizeAsStr = sizeAsStr;
        // Upper-casing lets "16kb" match the same as "16KB".
        sizeAsStr = sizeAsStr.trim().toUpperCase();
        long multiplier = 1;
        int index;
        // Only the first suffix found, checked in the order KB, MB, GB, applies, and text from the
        // suffix on is dropped; a space before it, as in "64 KB", leaves "64 ", which Long.valueOf
        // rejects, so the default is returned.
        if ((index = sizeAsStr.indexOf("KB")) != -1) {
            multiplier = 1024;
            sizeAsStr = sizeAsStr.substring(0, index);
        } else if ((index = sizeAsStr.indexOf("MB")) != -1) {
            multiplier = 1024 * 1024;
            sizeAsStr = sizeAsStr.substring(0, index);
        } else if ((index = sizeAsStr.indexOf("GB")) != -1) {
            multiplier = 1024 * 1024 * 1024;
            sizeAsStr = sizeAsStr.substring(0, index);
        }
        if (sizeAsStr != null) {
            try {
                // E.g. "16KB" gives 16 * 1024 = 16384, then the smaller of that and maxSize.
                final long sizeAsLong = Long.valueOf(sizeAsStr).longValue() * multiplier;
                return Math.min(sizeAsLong, maxSize);
            } catch (NumberFormatException e) {
                // A parse failure logs two warnings and falls through to defaultSize.
                logWarning("[" + sizeAsStr + "] is not in proper int form.");
                logWarning("[" + originalSizeAsStr + "] not in expected format.", e);
            }
        }
        return defaultSize;
    }

    /**
     * Close this appender instance. Stops the socket handler and closes open connections.
     */
    public void close() {
        // shutdown closes the accepted sockets and the server socket and clears both collections,
        // so blocked reads in SocketNode threads fail and their loops end.
        this.closed = true;
        if (this.socketHandler != null) {
            this.socketHandler.interrupt();
            this.socketHandler.shutdown();
        }
    }

    /**
     * Returns the value of the <b>Port</b> option.
     */
    public int getPort() {
        return port;
    }

    /**
     * The <b>Port</b> option takes a positive integer representing the port where the server is waiting for connections.
     */
    public void setPort(int port) {
        // activateOptions reassigns port from its Properties, so a value set here is replaced
        // there.
        this.port = port;
    }

    /**
     * Returns the value of lib file.
     */
    public String getLibFile() {
        return this.libFile;
    }

    /**
     * The <b>LibFile</b> option take a string value.
     * <p>The value represents the library file that is transferred to the client.</p>
     */
    public void setLibFile(final String libFile) {
        // Trimmed so stray whitespace in the property does not break the existence check; null
        // stays null, and activateOptions then rejects it.
        if (libFile != null) {
            this.libFile = libFile.trim();
        } else {
            this.libFile = null;
        }
    }

    /**
     * The <b>ImmediateFlush</b> option takes a boolean value. By default, the <code>ImmediateFlush</code>is <code>true</code>, meaning that every event is immediately
     * send over the out socket/net layer.
     */
    public void setImmediateFlush(boolean immediateFlush) {
        // Read on every append, so a change applies to the next event.
        this.immediateFlush = immediateFlush;
    }

    /**
     * Returns value of the <b>ImmediateFlush</b> option.
     */
    public boolean getImmediateFlush() {
        return immediateFlush;
    }

    // ---------------------------------
    // Helper methods
    // ---------------------------------

    protected ServerSocket createServerSocket(int portNumber) throws IOException {
        // Backlog of 50; address is resolved on each call.
        return new ServerSocket(portNumber, 50, InetAddress.getByName(address));
    }

    /**
     * Frame: '@', 'm', 4-byte big-endian byte length, UTF-8 bytes, '\n'; e.g. a 2-byte message has
     * length bytes 00 00 00 02.
     */
    protected static void sendMessage(final OutputStream out, final String message, final boolean flush) throws IOException {
        // Locking on the stream keeps this frame from interleaving with events from append or
        // acknowledges from the ping loop.
        synchronized (out) {
            out.write(NONE_TRACE_EVENT_MARKER);
            out.write(KIND_MESSAGE);
            final byte[] messageAsBytes = message.getBytes("UTF-8");
            final int length = messageAsBytes.length;
            out.write((length >>> 24) & 0xFF);
            out.write((length >>> 16) & 0xFF);
            out.write((length >>>  8) & 0xFF);
            out.write((length >>>  0) & 0xFF);
            out.write(messageAsBytes, 0, length);
            out.write(END_MARKER);
            if (flush) {
                out.flush();
            }
        }
    }

    /**
     * Frame: '@', 'd', 8-byte big-endian length, '\n', flushed; the raw bytes follow unframed via
     * transferBytes. E.g. 5000 ends in bytes 13 88.
     */
    protected static void sendDataHeader(final OutputStream out, final long dataLength) throws IOException {
        synchronized (out) {
            out.write(NONE_TRACE_EVENT_MARKER);
            out.write(KIND_DATA);
            out.write((byte) ((dataLength >>> 56) & 0xFFL));
            out.write((byte) ((dataLength >>> 48) & 0xFFL));
            out.write((byte) ((dataLength >>> 40) & 0xFFL));
            out.write((byte) ((dataLength >>> 32) & 0xFFL));
            out.write((byte) ((dataLength >>> 24) & 0xFFL));
            out.write((byte) ((dataLength >>> 16) & 0xFFL));
            out.write((byte) ((dataLength >>>  8) & 0xFFL));
            out.write((byte) ((dataLength >>>  0) & 0xFFL));
            out.write(END_MARKER);
            out.flush();
        }
    }

    /**
     * Three bytes '@', 'a', '\n', flushed at once.
     */
    protected static void sendACK(final OutputStream out) throws IOException {
        synchronized (out) {
            out.write(NONE_TRACE_EVENT_MARKER);
            out.write(KIND_ACKNOWLEDGE);
            out.write(END_MARKER);
            out.flush();
        }
    }

    /**
     * Send ITraceEvent followed by the end marker.
     * @param out storage destination (Stream, File).
     * @param event ITraceEvent to be sent.
     * @param immediateFlush if true immideate flush else do not flush.
     */
    protected static void sendEvent(final OutputStream out, final ITraceEvent event, final boolean immediateFlush) throws IOException {
        // Uses the same stream lock as the control frames.
        synchronized (out) {
            event.writeBytesTo(out);
            out.write(END_MARKER);
            if (immediateFlush) {
                out.flush();
            }
        }
    }

    /**
     * May be overridden by derived classes - here by default false
     */
    protected boolean isClientLibCorrect(final Properties versionInfo) {
        // Returning false makes each client receive the lib file; an override returning true sends
        // an acknowledge instead.
        return false;
    }

    protected boolean wrongClientVersion(final Properties versionInfo) {
        // A missing or empty "client" property counts as a mismatch.
        final String versionProperty = versionInfo.getProperty("client");
        if (versionProperty == null) {
            return true;
        } else if (versionProperty.length() == 0) {
            return true;
        }
        try {
            final int serverVersion = Version.getVersion();
            // Expects major.minor.rest; e.g. "2.3.1" gives 2 * 1000 + 3 = 2003, compared with
            // Version.getVersion(). "2.3" has no second dot, so substring throws and the catch
            // reports a mismatch.
            final int firstDotIndex = versionProperty.indexOf('.');
            final int secondDotIndex = versionProperty.indexOf('.', firstDotIndex + 1);
            final int major = Integer.parseInt(versionProperty.substring(0, firstDotIndex));
            final int minor = Integer.parseInt(versionProperty.substring(firstDotIndex + 1, secondDotIndex));
            final int clientVersion = major * 1000 + minor;
            return (clientVersion != serverVersion);
        } catch (Throwable t) {
            return true;
        }
    }

    /**
     * Integration info then each version line, each ending in a newline; returns the same buffer
     * for chaining.
     */
    protected Buffer appendVersionInfo(final Buffer sb) {
        sb.append(Version.getDSIIntegrationInfo());
        sb.append('\n');
        final String[] versionInfo = Version.getVersionInfo();
        for (int i = 0; i < versionInfo.length; i++) {
            sb.append(versionInfo[i]);
            sb.append('\n');
        }
        return sb;
    }

    /**
     * Return a welcome message.
     */
    protected String getWelcomeMessage() {
        final Buffer sb = new Buffer(2 * 1024);
        // In doConfigure this runs after the new node is added, so the count includes the client
        // receiving it.
        sb.append("ClientAppender v1.0 (" + nodes.size() + " active connections)");
        sb.append('\n');
        return appendVersionInfo(sb).toString();
    }

    /**
     * Writes <code>count</code>bytes from <code>is</code>stream into <code>os</code> stream.
     * @param is <code>InputStream</code>
     * @param count <code>long</code> for number of bytes.
     * @param os <code>OutputStream</code>
     * @param closeInputStream if true the input stream is closed afterwards.
     * @throws IOException
     */
    protected static final void transferBytes(// SUPPRESS CHECKSTYLE VisibilityModifier
            final InputStream is, final long count, final OutputStream os, final boolean closeInputStream) throws IOException {
        // Reads at most CHUNK and never past count, so the input is left right after count bytes;
        // e.g. count 2500 reads 1024, 1024, 452.
        final byte[] buf = new byte[CHUNK];
        int cnt = 0, totalread = 0;
        // Sleeping between chunks is disabled.
        boolean useSleep = false;
        try {
            while (totalread < count) {
                cnt = is.read(buf, 0, (int) Math.min(CHUNK, count - totalread));
                // If the input ends early the loop stops without error, having written fewer bytes
                // than count.
                if (cnt <= 0) {
                    break;
                }
                totalread += cnt;
                if (useSleep) {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        _dump("transferBytes() - InterruptedException", null);
                    }
                }
                os.write(buf, 0, cnt);
            }
        } catch (SocketException  se) {
            final StringBuffer sb = new StringBuffer();
            sb.append("count=" + cnt);
            sb.append("buf=" + buf);
            if (buf != null) {
                sb.append(" len=" + buf.length + " data=");
                sb.append(_arrayToString(buf, 0, 128));
            }
            _dump(sb.toString(), se);
            _analyze(se, os);
            throw se;
        }
        _dump("transferBytes() - totalread: " + totalread, null);
        // Closing is optional, and a close failure is logged rather than thrown.
        try {
            if (closeInputStream) {
                _dump("transferBytes() - closing file", null);
                is.close();
            }
        } catch (IOException ex) {
            _dump("transferBytes()", ex);
        }
    }

    /**
     * Writes to standard error; a stack trace only when a throwable is given.
     */
    public static void _dump(String message, Throwable throwable) {
        System.err.println("[DSITracer:DUMP] " + message);
        if (throwable != null) {
            throwable.printStackTrace(System.err);
            System.err.flush();
        }
    }

    /**
     * Acts only on a SocketException with exactly this message on a BufferedOutputStream: it reads
     * the stream's wrapped output, that output's "socket" field and SocketImpl's "fd", and logs
     * whether the descriptor is valid. Any reflective failure is logged, not thrown.
     */
    static void _analyze(SocketException se, OutputStream os) { // SUPPRESS CHECKSTYLE Indentation
        final String message = se.getMessage();
        if ("The arguments are invalid".equals(message)) {
            try {
            if (os instanceof BufferedOutputStream) {
                _dump("_analyze enter", null);
                // Inspect the file descriptor of the socket behind the buffered stream.
                final Object socketOutputStream = getField("out",
                        os, filterOutputStreamClass
                                        != null ? filterOutputStreamClass: (filterOutputStreamClass = class$("java.io.FilterOutputStream")));
                final Object plainSocketImpl = getField("socket",
                        socketOutputStream, socketOutputStream.getClass());
                boolean isValid = ((FileDescriptor) getField("fd",
                        plainSocketImpl, socketImplClass
                                != null ? socketImplClass : (socketImplClass = class$("java.net.SocketImpl"))
                )).valid();
                _dump("isValid (should be false)=" + isValid, null);
            }
            } catch (Throwable t) {
                _dump("_analyze", t);
            }
        } else {
            _dump("_analyze not the special one", se);
        }
    }

    /**
     * Looks the field up on the given class, not the object's runtime class, so a private field
     * declared in a superclass is reached by passing that superclass.
     */
    static Object getField(final String name, final Object object,
        final Class fieldObjectClass) throws Exception {
        final Field field = fieldObjectClass.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /**
     * Joins values from start with ';' and breaks once the index exceeds start + length, stopping
     * at the array end; e.g. start 0, length 128 prints indices 0 through 129.
     */
    public static String _arrayToString(final byte[] bytes, final int start, final int length) {
        if (bytes == null) {
            return "<null>";
        }
        final StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int i = start; i < bytes.length; i++) {
            if (i > start) {
                sb.append(";");
            }
            sb.append(bytes[i]);
            if (i > start + length) {
                break;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, which _analyze's Throwable
     * catch still covers.
     */
    static Class class$(String s) { // SUPPRESS CHECKSTYLE Indentation
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // ----------------------------------------------------------------------
    // Inner classes
    // ----------------------------------------------------------------------


    /**
     * Inner class for sending the client appender configuration.
     */
    class ClientConfigurator implements TimeoutObserver {
        SocketNode node;

        /**
         * Closes the socket if the handshake exceeds the timeout.
         */
        Watchdog watchdog; // SUPPRESS CHECKSTYLE VisibilityModifier

        /**
         * True only while doConfigure runs; timeoutOccured acts only then and clears it, so the
         * read failure it causes is not reported again as an error.
         */
        boolean watch = false;

        /**
         * Timeout in milliseconds; SocketNode passes 60000.
         */
        public ClientConfigurator(final SocketNode node, long timeout) {
            this.node = node;
            watchdog = new Watchdog(timeout);
            watchdog.addTimeoutObserver(this);
        }
        /*
         * Configure the client
         */
        public boolean doConfigure() {
            watch = true;
            watchdog.start();
            try {
                log("ClientAppender configure remote entity.");
                final Properties versionInfo = new Properties();
                // Expected form "VersionInfo key=value key=value", e.g. "VersionInfo
                // client=2.3.0"; if the first token differs, versionInfo stays empty and the
                // version check below rejects the client.
                final String expr = node.dis.readUTF();
                try {
                    final StringTokenizer stringTokenizer = new StringTokenizer(expr, " ", false);
                    if ("VersionInfo".equals(stringTokenizer.nextToken())) {
                        while (stringTokenizer.hasMoreTokens()) {
                            final String nextToken = stringTokenizer.nextToken();
                            int index = nextToken.indexOf('=');
                            // A token without '=' makes substring(0, -1) throw, which aborts the
                            // handshake through the catch below.
                            versionInfo.setProperty(nextToken.substring(0, index), nextToken.substring(index + 1));
                        }
                    }
                } catch (Exception e) {
                    _dump("ClientConfigurator.doConfigure(1)", e);
                    removeAndCloseSocket(node);
                    logWarning("Abort ClientAppender. Unexpected versionInfo from remote entity.");
                    return false;
                }
                if (wrongClientVersion(versionInfo)) {
                    // A client sending a "ping" property with a mismatched version gets only an
                    // acknowledge; others get a text explaining the mismatch. Both are then
                    // disconnected.
                    if (versionInfo.getProperty("ping") != null) {
                        sendACK(node.bos);
                    } else {
                        logWarning("Abort ClientAppender. Wrong version of remote entity.");
                        final Buffer bufferedMessage = new Buffer(2048);
                        bufferedMessage.append("Wrong client version - please update your DSITracer.");
                        bufferedMessage.append('\n');
                        sendMessage(node.bos, bufferedMessage.toString(), true);
                    }
                    removeAndCloseSocket(node);
                    return false;
                }
                // Either an acknowledge or a data header plus the file bytes.
                if (isClientLibCorrect(versionInfo)) {
                    sendACK(node.bos);
                } else {
                    // This blocks until the lib file is transferred.
                    final File lib = new File(libFile);
                    final long length = lib.length();
                    final FileInputStream fileInput = new FileInputStream(lib);
                    try {
                        log("ClientAppender transfer lib size=" + length);
                        sendDataHeader(node.bos, length);
                        transferBytes(fileInput, length, node.bos, true);
                    } finally {
                        fileInput.close(); // also when the client is gone
                    }
                    // transferBytes does not flush, so the file tail is pushed out here.
                    node.bos.flush();
                }
                // The client must confirm with ">OK<" before it receives events.
                final String string = node.dis.readUTF();
                if (OK.equals(string)) {
                    // Under lock the buffered events are replayed first, then the node joins
                    // nodes, so append starts sending live events without a gap.
                    synchronized (lock) {
                        if (buffer != null) {
                            buffer.writeTraceEventBuffer(node.bos, true);
                        }
                        nodes.addElement(node);
                    }
                    String message = getWelcomeMessage();
                    if (message != null && message.length() > 0) {
                        sendMessage(node.bos, getWelcomeMessage(), true);
                    }
                    return true;
                } else {
                    removeAndCloseSocket(node);
                    logWarning("Abort ClientAppender. Unexpected return code " + string + " from remote entity.");
                    return false;
                }
            } catch (Exception e) {
                // Also reached when the watchdog closed the socket during a read.
                _dump("ClientConfigurator.doConfigure(2)", e);
                removeAndCloseSocket(node);
                if (watch) {
                    logError("Encountered error while configure client.", e);
                }
                return false;
            } finally {
                // Runs on every exit, so a timeout firing later finds watch false and does
                // nothing.
                watchdog.stop();
                watch = false;
            }
        }

        /**
         * Runs on the watchdog thread; closing the socket makes the read blocked in doConfigure
         * throw, ending the handshake. With noSocketClose set the read keeps waiting.
         */
        public void timeoutOccured(final Watchdog timedOutWatchdog) {
            try {
                if (watch) {
                    logWarning("Abort ClientAppender. Can not configure client."); // SUPPRESS CHECKSTYLE MagicNumber
                    if (!noSocketClose) {
                        node.socket.close();
                    }
                }
            } catch (Exception e) {
                _dump("ClientConfigurator.timeoutOccured()", e);
            } finally {
                watch = false;
            }
        }

        /**
         * Closes the socket regardless of noSocketClose, ignoring close errors.
         */
        private void removeAndCloseSocket(SocketNode node) {
            connections.remove(node.socket);
            nodes.remove(node);
            if (node.socket != null) {
                try {
                    node.socket.close();
                } catch (IOException ex) { // SUPPRESS CHECKSTYLE AvoidFineEmpty
                }
            }
        }
    }

    /**
     * This class holds record of a client node in the hierarchy.
     *
     */
    class SocketNode implements Runnable {
        Socket socket;

        DataInputStream dis; // SUPPRESS CHECKSTYLE VisibilityModifier

        /**
         * Shared by the handshake, append and ping replies; every writer locks on it.
         */
        OutputStream bos; // SUPPRESS CHECKSTYLE VisibilityModifier

        ClientAppender2 appender;

        /**
         * Stays null if the constructor's stream setup failed.
         */
        ClientConfigurator configurator; // SUPPRESS CHECKSTYLE VisibilityModifier

        int connectionId;

        /**
         * On failure the socket is removed from connections and closed, and the error is logged,
         * not thrown.
         */
        public SocketNode(final Socket socket, final ClientAppender2 appender) {
            this.socket = socket;
            this.appender = appender;
            try {
                dis = new DataInputStream(socket.getInputStream());
                if (outputStreamChunkBufferSize > 0) {
                    bos = new BufferedOutputStreamEx(socket.getOutputStream(),
                            ClientAppender2.this.outputStreamChunkBufferSize);
                } else {
                    bos = new BufferedOutputStream(socket.getOutputStream(), 4 * 1024);
                }
                // Handshake limit of 60 seconds.
                configurator = new ClientConfigurator(this, 60000); // SUPPRESS CHECKSTYLE MagicNumber
            } catch (Exception e) {
                _dump("SocketNode.<init>", e);
                connections.remove(socket);
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ex) { // SUPPRESS CHECKSTYLE AvoidFineEmpty
                    }
                }
                logError("Socket failure on creating SocketNode.", e);
            }
        }

        /**
         * After the handshake and optional registry dump, the loop reads client strings
         * indefinitely, answering only PING; it ends only through an exception such as EOF when
         * the client closes.
         */
        public void run() {
            try {
                if (configurator.doConfigure()) {
                    afterSuccessfulConfiguration();
                    while (true) {
                        // Answer ping messages from the client.
                         final String s = dis.readUTF();
                         if (PING.equals(s)) {
                             sendACK(bos);
                         }
                    }
                }
            } catch (EOFException e) {
                _dump("SocketNode.run(1)", e);
                log("Caught java.io.EOFException closing conneciton.");
            } catch (java.net.SocketException e) {
                _dump("SocketNode.run(2)", e);
                log("Caught java.net.SocketException closing conneciton.");
            } catch (IOException e) {
                _dump("SocketNode.run(3)", e);
                log("Caught java.io.IOException closing conneciton.", e);
            } catch (Exception e) {
                _dump("SocketNode.run(4)", e);
                logError("Unexpected exception. Closing conneciton.", e);
            }
            // Runs after a failed handshake too; closing bos also closes the socket behind it.
            connections.remove(socket);
            nodes.remove(this);
            try {
                bos.close();
            } catch (Exception ex) {
                _dump("SocketNode.run(5)", ex);
                log("Could not close connection.", ex);
            }
        }

        private void afterSuccessfulConfiguration() throws IOException {
            // Without a registry nothing is sent.
            final IExtensionPointRegistry extensionPointRegistry = appender.registry;
            if (extensionPointRegistry == null) {
                return;
            }
            if (dumpTraceRegistry) {
                final Class extensionPointClass;
                try {
                    extensionPointClass = Class.forName("de.evrirel.tghu.dsitrace.ITraceExtensionPoint");
                    if (extensionPointClass != null) {
                        // The extension point is found by class name and its registry reached only
                        // through reflection, then sent as a message frame via toString.
                        final Object extensionPoint = extensionPointRegistry.getExtensionPoint(extensionPointClass);
                        if (extensionPoint != null) {
                            final Method getTraceRegistry = extensionPoint.getClass().getMethod("getTraceRegistry", (Class[]) null);
                            getTraceRegistry.setAccessible(true);
                            final Object registry = getTraceRegistry.invoke(extensionPoint, (Object[]) null);
                            if (registry != null) {
                                final Method registryToEvent = registry.getClass().getMethod("registryToEvent", (Class[]) null);
                                registryToEvent.setAccessible(true);
                                final String traceRegistry = ((ITraceEvent) registryToEvent.invoke(registry, (Object[]) null)).toString();
                                sendMessage(bos, traceRegistry, true);
                            }
                        }
                    }
                } catch (Exception ex) {
                    _dump("SocketNode.afterSuccessfulConfiguration()", ex);
                    // IOExceptions from sendMessage are rethrown so run closes the connection;
                    // exceptions from the invoked methods arrive wrapped by reflection and only
                    // cause a warning.
                    if (ex instanceof IOException) {
                        throw (IOException) ex;
                    }
                    logWarning("Error occured while dumping trace registry.", ex);
                }
            }
        }
    }

    /**
     * SocketHandler implements a {@link java.lang.Runnable}runnable that wait for client nodes to connect and then create a SocketNode for each.
     *
     */
    static class SocketHandler extends Thread {

        int port;

        ClientAppender2 appender;

        ServerSocket serverSocket;

        boolean done;

        /**
         * Source of all shared state and options; the appender field is only handed on to each
         * SocketNode, and activateOptions passes the same instance for both.
         */
        private final ClientAppender2 clientAppender;

        public SocketHandler(final ClientAppender2 clientAppender, final ClientAppender2 appender, final int port) {
            this.clientAppender = clientAppender;
            this.done = false;
            this.appender = appender;
            this.port = port;
            setName("DSITracer-ClientAppender-SocketHandler");
        }

        /**
         * Each catch below either sets done or breaks, so the outer loop ends after the first
         * failure instead of binding again.
         */
        public void run() {
            done = false;

            while (true) {
                // An interrupt alone does not unblock accept; shutdown closing the server socket
                // does.
                if (isInterrupted() || done) {
                    break;
                }
                try {
                    serverSocket = clientAppender.createServerSocket(this.port);
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        // Sockets still in the handshake count toward the limit.
                        if (clientAppender.connections.size() < clientAppender.MAX_CONNECTIONS) { // SUPPRESS CHECKSTYLE Indentation
                            if (clientAppender.socketSendBufferSize > 0) {
                                socket.setSendBufferSize(clientAppender.socketSendBufferSize);
                            }
                            if (clientAppender.socketReceiveBufferSize > 0) {
                                socket.setReceiveBufferSize(clientAppender.socketReceiveBufferSize);
                            }
                            log("Connected to client at " + socket.getInetAddress());
                            // Added before the thread starts so the next accept already sees it in
                            // the count.
                            clientAppender.connections.addElement(socket);
                            final Thread listener = new Thread(clientAppender.new SocketNode(socket, appender));
                            listener.setPriority(clientAppender.threadPrio);
                            // Named from the count after adding, e.g. the first is
                            // "-Connection-1"; names can repeat after disconnects.
                            listener.setName("DSITracer-ClientAppender-Connection-" + clientAppender.connections.size());
                            listener.start();
                        } else {
                            try {
                                // A rejected client gets a message frame before its socket is
                                // closed.
                                final OutputStream os = new BufferedOutputStream(socket.getOutputStream(),
                                           4096);
                                sendMessage(os, "Too many connections.", true);
                                _dump("SocketHandler.run(10)", null);
                                os.close();
                            } catch (IOException e) {
                                // that client is gone; the others are served on
                                _dump("SocketHandler.run(11)", e);
                            }
                            if (!clientAppender.noSocketClose) {
                                socket.close();
                            }
                        }
                    }
                } catch (java.net.BindException e) {
                    // Port already in use: done stops the loop.
                    _dump("SocketHandler.run(1)", e);
                    logError("ClientAppender activation failure.", e);
                    this.done = true;
                } catch (java.net.SocketException e) {
                    // Typically the server socket was closed by shutdown; otherwise shutdown runs
                    // here and sets done.
                    _dump("SocketHandler.run(2)", e);
                    log("Caught java.net.SocketException closing conneciton.");
                    if (!done) {
                        shutdown();
                    }
                } catch (Exception e) {
                    _dump("SocketHandler.run(3)", e);
                    logError("Encountered error while in SocketHandler loop.", e);
                    shutdown();
                    break;
                }
            }
            // Runs again even if a catch already called shutdown, closing any socket accepted
            // meanwhile.
            shutdown(); // close open connections
        }

        /**
         * Called from the appender's thread (close, activateOptions) and from this thread; closing
         * serverSocket unblocks accept.
         */
        public void shutdown() {
            Enumeration enumer = clientAppender.connections.elements();
            while (enumer.hasMoreElements()) {
                try {
                    _dump("SocketHandler.shutdown(10)", null);
                    final Socket socket = (Socket) enumer.nextElement();
                    if (!clientAppender.noSocketClose) {
                        socket.close();
                    }
                } catch (Exception e) {
                    _dump("SocketHandler.shutdown(1)", e);
                }
            }
            this.done = true;
            clientAppender.connections.clear();
            clientAppender.nodes.clear();
            try {
                // A new Throwable records the caller's stack in the log.
                _dump("SocketHandler.shutdown(3)", new Throwable());
                if (!clientAppender.noSocketClose) {
                    serverSocket.close();
                }
            } catch (Exception e) {
                _dump("SocketHandler.shutdown(2)", e);
            }
        }
    }
}
