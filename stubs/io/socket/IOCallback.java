/*
 * Replacement written for this project (stubs/): a small stand-in for the socket.io 0.9 Java client
 * (io.socket), not served by any registry. See SocketIO.java for the transport.
 */
package io.socket;

import org.json.JSONObject;

/**
 * What a SocketIO connection reports. All methods are called on the connection's reader thread.
 */
public interface IOCallback {

    /** The connection was closed, by either side, after it had been established. */
    void onDisconnect();

    /** The server accepted the connection (its "1::" packet arrived). */
    void onConnect();

    /** A text message packet ("3:::data") arrived. */
    void onMessage(String data, IOAcknowledge ack);

    /** A JSON message packet ("4:::{...}") arrived. */
    void onMessage(JSONObject json, IOAcknowledge ack);

    /** An event packet ("5:::{"name":..,"args":[..]}") arrived. */
    void on(String event, IOAcknowledge ack, Object... args);

    /** The connection could not be made, or the server sent an error packet ("7:::reason"). */
    void onError(SocketIOException socketIOException);
}
