/*
 * Checked exception for connection failures, optionally carrying the underlying cause.
 */
package printer.connection;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
