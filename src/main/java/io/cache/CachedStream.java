/*
 * Output stream that keeps everything written in a ByteChunkBuffer, so data can be read back or
 * rewritten at any position. Bytes go to the wrapped stream only as the flushed position advances,
 * and are then freed from memory. streamPosition and bitOffset are inherited from CountingStream.
 */
package io.cache;

import java.io.IOException;
import java.io.OutputStream;

public class CachedStream extends CountingStream {

    /**
     * Holds the data from the start of the stream; writes at streamPosition grow it.
     */
    ByteChunkBuffer buffer = new ByteChunkBuffer();
    OutputStream output;

    public CachedStream(OutputStream stream) {
        if (stream == null)
            throw new IllegalArgumentException("stream == null!");

        output = stream;
    }

    // Writes the newly flushed range to the output and releases the chunks before it.
    @Override
    public void setPosition(long position) throws IOException {
        long p0 = getFlushedPosition();
        super.setPosition(position);
        long p1 = getFlushedPosition();
        int size = (int) (p1 - p0);
        // Has to run before dispose, which frees the chunks this range is read from.
        buffer.writeTo(output, size, p0);
        buffer.dispose(p1);
        output.flush();
    }

    @Override
    public void close() throws IOException {

        long l = getLength();
        // Moving to the end and then setting the position there sends every remaining byte to the
        // output before the superclass closes.
        seek(l);
        setPosition(l);

        super.close();
        buffer.clear();
    }

    public long getLength() {
        return buffer.getSize();
    }

    @Override
    public int read() throws IOException {
        // Reading a byte clears the bit offset. At end of data -1 comes back and the position
        // stays put.
        bitOffset = 0;
        int value = buffer.readByte(streamPosition);

        if (value >= 0)
            streamPosition++;

        return value;
    }

    @Override
    public void write(int b) throws IOException {
        flushBits();
        buffer.writeByte(b, streamPosition);
        streamPosition++;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {

        bitOffset = 0;
        int numRead = buffer.readBytes(b, off, len, streamPosition);

        // readBytes stops at a chunk end, so numRead can be less than len; a result of -1 leaves
        // the position unchanged.
        if (numRead > 0)
            streamPosition += numRead;

        return numRead;

    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        flushBits();
        buffer.writeBytes(b, off, len, streamPosition);
        streamPosition += len;
    }
}
