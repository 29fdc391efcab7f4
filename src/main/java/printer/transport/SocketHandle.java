package printer.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import printer.connection.ConnectionException;

/**
 * One socket of a printer link (TCP or Bluetooth).
 */
public interface SocketHandle {
    void connect() throws IOException;

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    void close() throws ConnectionException;
}
