/*
 * Keeps one open link per instance. connect asks the transport for a socket and takes its streams,
 * write and the reads use those streams, and close drops them so connect can run again. The
 * connected flag guards every write and read, which throw ConnectionException before connect or
 * after close. The connector field is not assigned here, so it must be set before connect is
 * called.
 */
package printer.connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import printer.transport.SocketHandle;
import printer.transport.Transport;

/**
 * Shared link logic: the transport opens a socket on connect; a read sends its request, then
 * waits up to the first timeout for the reply to start and up to the second for more bytes,
 * until the checker or the pattern says the reply is whole.
 */
public abstract class ConnectionBase implements Connection2 {
    protected Transport connector;
    protected int readTimeout;
    protected int writeTimeout;
    protected boolean connected = false;
    private SocketHandle socket;
    private InputStream input;
    private OutputStream output;

    @Override
    public void connect() throws ConnectionException {
        // Calling connect on an open link keeps the existing socket.
        if (connected) {
            return;
        }
        socket = connector.openConnection();
        try {
            input = socket.getInputStream();
            output = socket.getOutputStream();
        } catch (IOException e) {
            // If a stream cannot be taken, the socket is closed and connected stays false.
            socket.close();
            throw new ConnectionException("Could not open connection: " + e.getMessage(), e);
        }
        connected = true;
    }

    @Override
    public byte[] readWithChecker(byte[] request, int initialTimeout, int completionTimeout, ResponseChecker checker)
            throws ConnectionException {
        write(request);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        // If nothing arrives within initialTimeout, the loop never runs and an empty array is
        // returned; a timeout is not an error.
        waitForData(initialTimeout);
        while (available() > 0) {
            readAvailable(reply);
            // The checker sees the whole reply so far, so a marker split across two chunks is
            // still found. If the checker never reports completion, the loop ends once a
            // completionTimeout passes with no new bytes, and the reply so far is returned.
            if (checker.isComplete(reply.toByteArray())) {
                break;
            }
            waitForData(completionTimeout);
        }
        return reply.toByteArray();
    }

    @Override
    public byte[] readUntil(byte[] request, int initialTimeout, int completionTimeout, final String pattern)
            throws ConnectionException {
        return readWithChecker(request, initialTimeout, completionTimeout, new ResponseChecker() {
            @Override
            public boolean isComplete(byte[] responseBlob) {
                // Bytes are decoded with the platform default charset before the pattern is
                // searched for.
                return new String(responseBlob).contains(pattern);
            }
        });
    }

    @Override
    public void close() throws ConnectionException {
        // close can be called again on a closed link; it only resets the fields.
        connected = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        input = null;
        output = null;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public int getWriteTimeout() {
        return writeTimeout;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws ConnectionException {
        if (!connected) {
            throw new ConnectionException("The connection is not open");
        }
        try {
            output.write(data, offset, length);
            output.flush();
        } catch (IOException e) {
            throw new ConnectionException("Error writing to connection: " + e.getMessage(), e);
        }
    }

    private int available() throws ConnectionException {
        if (!connected) {
            throw new ConnectionException("The connection is not open");
        }
        try {
            return input.available();
        } catch (IOException e) {
            throw new ConnectionException("Error reading from connection: " + e.getMessage(), e);
        }
    }

    private void readAvailable(ByteArrayOutputStream reply) throws ConnectionException {
        try {
            // The buffer is sized to the bytes available now. read may return fewer, so only the n
            // bytes read are appended.
            byte[] chunk = new byte[available()];
            int n = input.read(chunk);
            if (n > 0) {
                reply.write(chunk, 0, n);
            }
        } catch (IOException e) {
            throw new ConnectionException("Error reading from connection: " + e.getMessage(), e);
        }
    }

    /** Polls until bytes arrive or the timeout (milliseconds) passes. */
    private void waitForData(int timeout) throws ConnectionException {
        // Checks every 10 ms. An interrupt restores the thread's flag and returns early, so the
        // caller reads whatever has arrived.
        long end = System.currentTimeMillis() + timeout;
        while (available() == 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
