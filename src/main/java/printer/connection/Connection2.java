/*
 * Contract for a printer link: connect first, then write bytes and read replies, which end when a
 * ResponseChecker accepts them or a pattern is seen, and close when done.
 */
package printer.connection;

public interface Connection2 {
    void connect() throws ConnectionException;

    byte[] readWithChecker(byte[] answerBuf, int offset, int expectedLength, ResponseChecker checker) throws ConnectionException;

    byte[] readUntil(byte[] buffer, int offset, int expectedLength, String pattern) throws ConnectionException;

    void close() throws ConnectionException;

    int getReadTimeout();

    int getWriteTimeout();

    boolean isConnected();

    String toString();

    void write(byte[] data) throws ConnectionException;

    void write(byte[] data, int offset, int length) throws ConnectionException;
}
