/*
 * Wraps one java.net.Socket, created unconnected along with the object, behind SocketHandle. The
 * host and port are used only when connect runs.
 */
package printer.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import printer.connection.ConnectionException;

/**
 * A TCP socket to host:port, opened by connect().
 */
public class TcpSocket implements SocketHandle {
    private final String host;
    private final int port;
    /**
     * A closed Socket cannot be connected again, so a new TcpSocket is needed after close.
     */
    private final Socket socket = new Socket();

    public TcpSocket(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void connect() throws IOException {
        // Connects with no timeout, so it blocks until the host accepts or the connection fails.
        // An unresolvable host gives an IOException.
        socket.connect(new InetSocketAddress(host, port));
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    @Override
    public void close() throws ConnectionException {
        try {
            socket.close();
        } catch (IOException e) {
            throw new ConnectionException("Could not close connection: " + e.getMessage(), e);
        }
    }
}
