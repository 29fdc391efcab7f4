package printer.transport;

import printer.connection.ConnectionException;

/**
 * Opens the socket of a link, connected and ready for reads and writes.
 */
public interface Transport {
    SocketHandle openConnection() throws ConnectionException;
}
