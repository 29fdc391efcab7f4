/*
 * Transport that opens a new TcpSocket to the stored host and port on each openConnection call and
 * returns it already connected.
 */
package printer.connection;

import java.io.IOException;

import printer.transport.SocketHandle;
import printer.transport.TcpSocket;
import printer.transport.Transport;

class TcpConnector implements Transport {
    private String host;
    private int port;

    public TcpConnector(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public SocketHandle openConnection() throws ConnectionException {
        try {
            // An IOException from creating or connecting the socket becomes a ConnectionException;
            // only the message is carried over.
            SocketHandle socket = new TcpSocket(host, port);
            socket.connect();
            return socket;
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    String getHost() {
        return host;
    }

    int getPort() {
        return port;
    }
}
