/*
 * Replacement written for this project (stubs/): a small stand-in for the socket.io 0.9 Java client
 * (io.socket), not served by any registry. See SocketIO.java for the transport.
 */
package io.socket;

/**
 * A connection failure or an error packet from the server.
 */
public class SocketIOException extends Exception {

    public SocketIOException(String message) {
        super(message);
    }

    public SocketIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
