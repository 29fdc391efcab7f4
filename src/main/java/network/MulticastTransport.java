/*
 * Implements DatagramTransport by forwarding every call directly to a single MulticastSocket
 * created in the constructor.
 */
package network;

import errors.NetworkException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.MulticastSocket;
import java.net.SocketException;

public class MulticastTransport implements DatagramTransport {

    private MulticastSocket socket;

    public MulticastTransport() throws NetworkException {
        try {
            // The socket binds to a system-chosen local port. An IOException surfaces as
            // NetworkException carrying only the message.
            socket = new MulticastSocket();
        } catch (IOException e) {
            throw new NetworkException(e.getMessage());
        }
    }

    @Override
    public void receive(DatagramPacket packet) throws IOException {
        socket.receive(packet);
    }

    @Override
    public void send(DatagramPacket packet) throws IOException {
        socket.send(packet);
    }

    @Override
    public void setTimeToLive(int ttl) throws IOException {
        socket.setTimeToLive(ttl);
    }

    @Override
    public void close(){
        socket.close();
    }

    @Override
    public void setSoTimeout(int timeout) throws SocketException {
        // The timeout is in milliseconds for receive; 0 waits indefinitely.
        socket.setSoTimeout(timeout);
    }


}
