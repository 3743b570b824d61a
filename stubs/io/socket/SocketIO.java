/*
 * Replacement written for this project (stubs/): a small stand-in for the socket.io 0.9 Java client
 * (io.socket.SocketIO), not served by any registry. It carries text frames between the app's
 * PomeloClient and the chat server stand-in (stubs/server) on this machine.
 *
 * Transport (the chat server stand-in implements the other end the same way):
 *  - One TCP connection to the host and port of the URL. "https://" and "wss://" URLs use TLS (the JVM's
 *    default SSLSocketFactory, so the trust store that the start command and the tests set up applies,
 *    host name checked); "http://" and "ws://" use plain TCP. No HTTP handshake.
 *  - Both directions carry frames: a 4-byte big-endian length N, then N bytes of UTF-8 text.
 *  - Each frame's text is one socket.io 0.9 packet "type:id:endpoint[:data]":
 *      "1::"          server -> client once accepted: the connection counts as open (onConnect)
 *      "0::"          either side: disconnect; the connection is then closed (onDisconnect)
 *      "2::"          heartbeat: the client answers the server's heartbeat with "2::"
 *      "3:::<text>"   message: send(text) writes it; received ones go to onMessage(String, ack)
 *      "4:::<json>"   JSON message: received ones go to onMessage(JSONObject, ack)
 *      "5:::<json>"   event {"name":..,"args":[..]}: received ones go to on(name, ack, args)
 *      "7:::<reason>" error: received ones go to onError
 *      "8::"          no-op
 *  - PomeloClient sends "3:::" + Protocol.a(reqId, route, body); the server answers with "3:::" + a JSON
 *    array of {"id":reqId,"body":{...}} (replies) and {"route":..,"body":{...}} (pushes).
 */
package io.socket;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A socket.io connection to one server. connect() opens it in the background; callbacks come on the
 * connection's reader thread.
 */
public class SocketIO {

    private final URL url;
    private IOConnection connection;

    public SocketIO(String url) throws MalformedURLException {
        this(toUrl(url));
    }

    public SocketIO(URL url) {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        this.url = url;
    }

    private static URL toUrl(String url) throws MalformedURLException {
        if (url == null) {
            throw new MalformedURLException("url is null");
        }
        // java.net.URL knows no ws/wss handler: they are read as http/https.
        if (url.startsWith("wss://")) {
            url = "https://" + url.substring(6);
        } else if (url.startsWith("ws://")) {
            url = "http://" + url.substring(5);
        }
        return new URL(url);
    }

    /**
     * Opens the connection in the background. onConnect follows once the server accepts it; a failure
     * is reported through onError. A second call while a connection exists does nothing.
     */
    public synchronized void connect(IOCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        if (connection != null) {
            return;
        }
        connection = new IOConnection(url, callback);
        connection.start();
    }

    /**
     * Sends a text message packet ("3:::" + message). Messages sent before the server accepted the
     * connection wait and go out in order once it has.
     */
    public void send(String message) {
        IOConnection c = connection;
        if (c == null) {
            throw new IllegalStateException("not connected");
        }
        c.sendPacket("3:::" + message);
    }

    /**
     * Disconnects: sends "0::", closes the socket and reports onDisconnect once (if the connection had
     * been accepted).
     */
    public void c() {
        IOConnection c;
        synchronized (this) {
            c = connection;
        }
        if (c != null) {
            c.disconnect();
        }
    }

    /**
     * True while the connection is accepted and not closed.
     */
    public boolean isConnected() {
        IOConnection c = connection;
        return c != null && c.isConnected();
    }

    public URL getUrl() {
        return url;
    }
}
