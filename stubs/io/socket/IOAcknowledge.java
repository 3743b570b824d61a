/*
 * Replacement written for this project (stubs/): a small stand-in for the socket.io 0.9 Java client
 * (io.socket), not served by any registry. See SocketIO.java for the transport.
 */
package io.socket;

/**
 * Answers a packet that asked for an acknowledgement (a packet id ending in '+').
 */
public interface IOAcknowledge {
    void ack(Object... args);
}
