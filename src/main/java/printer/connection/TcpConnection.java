/*
 * TCP connection built on ConnectionBase whose transport is a TcpConnector built from host and
 * port, with default timeouts of 5000 for reads and 500 for writes.
 */
package printer.connection;

import printer.transport.Transport;

public class TcpConnection extends ConnectionBase implements Connection2 {
    public boolean enabled = false;
    public String label = "";

    public TcpConnection(String host, int port) {
        this(host, port, 5000, 500);
    }

    public TcpConnection(String host, int port, int readTimeout, int writeTimeout) {
        this(new TcpConnector(host, port), readTimeout, writeTimeout);
    }

    private TcpConnection(Transport connector, int readTimeout, int writeTimeout) {
        this.connector = connector;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public String getHost() {
        // The cast holds because every constructor installs a TcpConnector; getPort hands the port
        // back as text, so 9100 becomes "9100".
        TcpConnector t = (TcpConnector) this.connector;
        return t.getHost();
    }

    public String getPort() {
        TcpConnector t = (TcpConnector) this.connector;
        return String.valueOf(t.getPort());
    }

    @Override
    public String toString() {
        return "TCP:" + getHost() + ":" + getPort();
    }
}
