/*
 * Reads the bytes from a stream into an array and may throw IOException.
 */
package readers;

import java.io.IOException;
import java.io.InputStream;

public interface ByteReader {
	public byte[] readBytes(InputStream stream) throws IOException;
}
