/*
 * Stores a growing byte sequence in 512-byte arrays addressed by absolute position: position >> 9
 * picks the chunk and position & 511 the offset inside it. Writes and readFrom extend size and add
 * chunks as needed, while reads and writeTo copy out by position. dispose nulls the chunks that
 * lie wholly before a position so their memory can be freed; the indexes of later chunks stay the
 * same. size and disposedChunkCount are the state shared between calls.
 */
package io.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

// Growable byte buffer kept in 512-byte chunks; chunks before a position can be released.
public final class ByteChunkBuffer {

    /**
     * Count of valid bytes, one past the highest position written or reserved; it can be less than
     * the total capacity of the chunks.
     */
    private long size;
    /**
     * Chunks below this index have been set to null by dispose.
     */
    private int disposedChunkCount = 0;
    private ArrayList<byte[]> chunks = new ArrayList<>();


    /**
     * Appends up to length bytes from the stream at the end and returns how many arrived. Example:
     * size 1000 and length 100 give chunk 1 at offset 488, so 24 bytes go into chunk 1 and 76 into
     * chunk 2.
     */
    public int readFrom(InputStream is, int length) throws IOException {
        if (length <= 0)
            return 0;

        long p = size;
        // Reserves the whole range first, so size counts bytes not yet read until end of stream
        // shrinks it back.
        ensureCapacity(p + length - 1);
        int chunkNumber = (int) (p >> 9);
        int offset = (int) (p & 511);

        int available = length;
        int numRead = 0;
        while (available > 0) {
            byte[] chunk = chunks.get(chunkNumber);
            int capacity = 512 - offset;

            int targetNumRead = Math.min(capacity, available);
            available -= targetNumRead;
            numRead += targetNumRead;

            // read may return fewer bytes than asked, so the loop repeats until this chunk's share
            // is filled.
            while (targetNumRead > 0) {
                int n = is.read(chunk, offset, targetNumRead);
                if (n < 0) {
                    // drop the bytes that were reserved but never read
                    size -= targetNumRead + available;
                    return numRead - targetNumRead;
                }
                targetNumRead -= n;
                offset += n;

            }

            chunkNumber++;
            offset = 0;
        }

        return numRead;
    }

    public void clear() {
        chunks.clear();
        size = 0;
        disposedChunkCount = 0;
    }

    private void ensureCapacity(long totalBytes) {
        // Example: totalBytes 1099 needs chunk 1099 >> 9 = 2, meaning three chunks; with two
        // present, one is added. A negative count adds none.
        int missingChunks = (int) (totalBytes >> 9) - chunks.size() + 1;

        for (int i = 0; i < missingChunks; i++)
            this.chunks.add(new byte[512]);

        // Sets size to totalBytes + 1 even when that is lower; each caller only calls this when
        // growing.
        this.size = totalBytes + 1;
    }

    public void dispose(long position) {
        int chunkNumber = (int) (position >> 9);
        // Chunks are released only up to a chunk boundary, and a position at or before an earlier
        // one changes nothing.
        if (chunkNumber <= disposedChunkCount)
            return;

        for (int i = disposedChunkCount; i < chunkNumber; i++) {
            this.chunks.set(i, null);
        }

        disposedChunkCount = chunkNumber;
    }


    public int readByte(long position) {
        if (position >= size) {
            return -1;
        }
        int chunkNumber = (int) (position >> 9);
        byte[] chunk = this.chunks.get(chunkNumber);
        int index = (int) (position & (512 - 1));
        byte result = chunk[index];

        return result & 0xff;
    }

    /**
     * Copies at most up to the end of the chunk holding position, so a request that spans chunks
     * returns fewer bytes and the caller has to loop. Returns -1 at or past size.
     */
    public int readBytes(byte[] bytes, int off, int len, long position) {
        if (len > bytes.length - off || len < 0 || off < 0) {
            throw new IndexOutOfBoundsException();
        }

        if (len == 0) {
            return 0;
        }

        if (position >= size) {
            return -1;
        }

        int available = len;
        if (position + len > size)
            available = (int) (size - position);

        int chunkNumber = (int) (position >> 9);
        byte[] chunk = this.chunks.get(chunkNumber);
        int bar = (int) (position & (512 - 1));

        int total = available;
        int chunkRemain = 512 - bar;
        if (available > chunkRemain)
            total = chunkRemain;

        System.arraycopy(chunk, bar, bytes, off, total);

        return total;
    }

    /**
     * Sends available bytes from position across chunk boundaries. The range has to lie within
     * size and must not start in a disposed chunk.
     */
    public void writeTo(OutputStream os, int available, long position) throws IOException {
        if (available + position > size) {
            throw new IndexOutOfBoundsException("Argument out of cache") ;
        }

        int chunkNumber = (int) (position >> 9);
        int index = (int) (position & (512 - 1));

        if (chunkNumber < disposedChunkCount) {
            throw new IndexOutOfBoundsException("The requested data are already disposed") ;
        }

        for (int i = chunkNumber; available > 0; i++) {
            byte[] chunk = chunks.get(i);

            int numWrote = Math.min(512 - index, available);
            os.write(chunk, index, numWrote);
            index = 0;

            available -= numWrote;
        }

    }


    public long getSize() {
        return size;
    }

    /**
     * Writing at or past size grows size to position + 1; any bytes skipped between the old size
     * and position become part of the buffer.
     */
    public void writeByte(int value, long position) {
        if (position >= size) {
            ensureCapacity(position);
        }
        int chunkNumber = (int) (position >> 9);
        byte[] chunk = this.chunks.get(chunkNumber);
        int bar = (int) (position & (512 - 1));
        chunk[bar] = (byte) value;
    }

    public void writeBytes(byte[] bytes, int off, int len, long position) {
        if (len > bytes.length - off || len < 0 || off < 0) {
            throw new IndexOutOfBoundsException() ;
        }

        if (len == 0) {
            return;
        }

        // Grows only when the last byte written, position + len - 1, is at or beyond size.
        if (position + len - 1 >= size) {
            ensureCapacity(position + len - 1);
        }

        int remain = len;
        long pos = position;

        while (remain > 0) {
            int chunkNumber = (int) (pos >> 9);
            byte[] chunk = this.chunks.get(chunkNumber);
            int bar = (int) (pos & (512 - 1));

            int total = remain;
            int chunkRemain = 512 - bar;
            if (remain > chunkRemain)
                total = chunkRemain;

            System.arraycopy(bytes, off, chunk, bar, total);

            pos += total;
            remain -= total;
            off += total;
        }
    }
}
