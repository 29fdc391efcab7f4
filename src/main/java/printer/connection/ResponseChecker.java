/*
 * Decides whether the bytes read so far make up a complete response.
 */
package printer.connection;

public interface ResponseChecker {
    boolean isComplete(byte[] responseBlob);
}
