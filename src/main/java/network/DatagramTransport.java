/*
 * Defines the datagram socket operations callers use (receive, send, TTL, read timeout, close)
 * without tying them to one socket class.
 */
package network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.SocketException;

public interface DatagramTransport {
    void receive(DatagramPacket packet) throws IOException;
    void send(DatagramPacket packet) throws IOException;
    void setTimeToLive(int ttl) throws IOException;
    void close();

    void setSoTimeout(int timeout) throws SocketException;
}
