/*
 * Replacement written for this project (stubs/): a small stand-in for the socket.io 0.9 Java client
 * (io.socket.IOConnection), not served by any registry. The transport is described in SocketIO.java:
 * length-prefixed UTF-8 frames, each one socket.io 0.9 packet, over TLS (https/wss) or TCP (http/ws).
 */
package io.socket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One connection: a reader thread that opens the socket and delivers packets to the callback, and a
 * single writer thread, so send() never touches the network on the caller's thread.
 */
public class IOConnection {

    /** Not final: the app swaps it for a silenced logger by reflection (AppInitManager.silenceLogger). */
    private static Logger logger = Logger.getLogger("io.socket");

    static final int CONNECT_TIMEOUT_MS = 15000;
    /** Larger frames are treated as a broken stream. */
    static final int MAX_FRAME = 16 * 1024 * 1024;

    private final URL url;
    private final IOCallback callback;
    private final ExecutorService writer;
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private final AtomicBoolean disconnectReported = new AtomicBoolean(false);
    private final Object lock = new Object();

    private volatile Socket socket;
    private volatile DataOutputStream out;
    private volatile boolean connected;

    IOConnection(URL url, IOCallback callback) {
        this.url = url;
        this.callback = callback;
        this.writer = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "socket.io-writer");
            t.setDaemon(true);
            return t;
        });
    }

    void start() {
        Thread reader = new Thread(this::run, "socket.io-reader " + url.getHost() + ":" + port());
        reader.setDaemon(true);
        reader.start();
    }

    boolean isConnected() {
        return connected && !closed.get();
    }

    private boolean secure() {
        String p = url.getProtocol();
        return "https".equalsIgnoreCase(p) || "wss".equalsIgnoreCase(p);
    }

    private int port() {
        int port = url.getPort();
        return port != -1 ? port : (secure() ? 443 : 80);
    }

    /**
     * This stub opens a plain TCP socket, wrapped in TLS for https and wss with host name
     * checking, and speaks framed packets straight over it. The socket.io 0.9 Java client instead
     * handshakes over HTTP first and then talks over a WebSocket or HTTP polling transport.
     */
    private Socket open() throws IOException {
        String host = url.getHost();
        Socket plain = new Socket();
        plain.connect(new InetSocketAddress(host, port()), CONNECT_TIMEOUT_MS);
        if (!secure()) {
            return plain;
        }
        SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                .createSocket(plain, host, port(), true);
        SSLParameters params = ssl.getSSLParameters();
        params.setEndpointIdentificationAlgorithm("HTTPS");
        ssl.setSSLParameters(params);
        ssl.startHandshake();
        return ssl;
    }

    private void run() {
        Socket s;
        DataInputStream in;
        try {
            s = open();
            synchronized (lock) {
                socket = s;
                out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            }
            in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            if (closed.get()) {
                closeSocket();
                return;
            }
        } catch (IOException e) {
            logger.info("connect to " + url + " failed: " + e);
            writer.shutdownNow();
            if (closed.getAndSet(true)) {
                return; // disconnected by the app while connecting
            }
            callback.onError(new SocketIOException("Error while connecting to " + url + ": " + e, e));
            return;
        }
        try {
            while (!closed.get()) {
                String packet = readFrame(in);
                try {
                    handle(packet);
                } catch (RuntimeException e) {
                    // a failing callback does not end the connection
                    logger.log(Level.WARNING, "callback failed", e);
                }
            }
        } catch (IOException e) {
            if (!closed.get()) {
                logger.info("connection to " + url + " lost: " + e);
            }
        } finally {
            finish();
        }
    }

    /**
     * Each frame is a 4-byte big-endian length, read by readInt, followed by that many UTF-8
     * bytes. This framing exists only in this stub. A length above MAX_FRAME, or below zero, ends
     * the connection, as any IOException here does.
     */
    private static String readFrame(DataInputStream in) throws IOException {
        int len = in.readInt();
        if (len < 0 || len > MAX_FRAME) {
            throw new IOException("bad frame length " + len);
        }
        byte[] buf = new byte[len];
        in.readFully(buf);
        return new String(buf, StandardCharsets.UTF_8);
    }

    private void handle(String packet) {
        String[] parts = packet.split(":", 4);
        String type = parts[0];
        String id = parts.length > 1 ? parts[1] : "";
        String data = parts.length > 3 ? parts[3] : "";
        IOAcknowledge ack = ackFor(id);
        switch (type) {
            case "1":
                if (connected) {
                    break;
                }
                connected = true;
                callback.onConnect();
                break;
            case "0":
                finish();
                break;
            case "2":
                sendPacket("2::");
                break;
            case "3":
                callback.onMessage(data, ack);
                break;
            case "4":
                try {
                    callback.onMessage(new JSONObject(data), ack);
                } catch (Exception e) {
                    callback.onError(new SocketIOException("Malformed JSON message: " + data, e));
                }
                break;
            case "5":
                try {
                    JSONObject event = new JSONObject(data);
                    JSONArray args = event.optJSONArray("args");
                    Object[] values = new Object[args == null ? 0 : args.length()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = args.get(i);
                    }
                    callback.on(event.optString("name"), ack, values);
                } catch (Exception e) {
                    callback.onError(new SocketIOException("Malformed event: " + data, e));
                }
                break;
            case "7":
                callback.onError(new SocketIOException(data));
                break;
            default:
                // "8::" no-op, and packet types this client does not use.
                break;
        }
    }

    /** A packet id ending in '+' asks for an acknowledgement packet "6:::id+[args]". */
    private IOAcknowledge ackFor(final String id) {
        if (!id.endsWith("+")) {
            return null;
        }
        final String num = id.substring(0, id.length() - 1);
        return args -> {
            JSONArray array = new JSONArray();
            for (Object o : args) {
                array.put(o);
            }
            sendPacket("6:::" + num + "+" + array);
        };
    }

    /** Queues one packet for the writer thread. Dropped once the connection is closed. */
    void sendPacket(final String packet) {
        if (closed.get()) {
            logger.info("dropped packet on a closed connection");
            return;
        }
        try {
            writer.execute(() -> {
                waitForOutput();
                DataOutputStream o = out;
                if (o == null || closed.get()) {
                    return;
                }
                try {
                    byte[] bytes = packet.getBytes(StandardCharsets.UTF_8);
                    synchronized (lock) {
                        o.writeInt(bytes.length);
                        o.write(bytes);
                        o.flush();
                    }
                } catch (IOException e) {
                    logger.log(Level.INFO, "write failed", e);
                    closeSocket();
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException e) {
            logger.info("dropped packet on a closed connection");
        }
    }

    /** Packets sent before the socket is open wait for it (bounded by the connect timeout). */
    private void waitForOutput() {
        long end = System.currentTimeMillis() + CONNECT_TIMEOUT_MS;
        while (out == null && !closed.get() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Sends "0::" and closes the socket on the writer thread (never on the caller's), and reports
     * onDisconnect at once if the connection had been accepted.
     */
    void disconnect() {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        try {
            writer.execute(() -> {
                DataOutputStream o = out;
                if (o != null) {
                    try {
                        byte[] bytes = "0::".getBytes(StandardCharsets.UTF_8);
                        synchronized (lock) {
                            o.writeInt(bytes.length);
                            o.write(bytes);
                            o.flush();
                        }
                    } catch (IOException ignored) {
                        // the socket is closed next anyway
                    }
                }
                closeSocket();
            });
        } catch (java.util.concurrent.RejectedExecutionException e) {
            new Thread(this::closeSocket, "socket.io-close").start();
        }
        writer.shutdown();
        reportDisconnect();
    }

    private void finish() {
        closed.set(true);
        writer.shutdown();
        closeSocket();
        reportDisconnect();
    }

    private void reportDisconnect() {
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected && disconnectReported.compareAndSet(false, true)) {
            callback.onDisconnect();
        }
    }

    private void closeSocket() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    static Logger getLogger() {
        return logger;
    }
}
