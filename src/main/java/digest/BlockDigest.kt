package digest

import util.copyBytes
import util.min

/**
 * This is a base class for block-based digests like MD5.
 * It handles block allocation and buffering input data, leaving the implementation
 * of certain parts like padding, block processing, etc to subclasses.
 *
 * @property chunkSize block size in bytes
 * @property digestSize hash size in bytes
 * @constructor Create empty Block digest
 */
abstract class BlockDigest(
    val chunkSize: Int,
    private val digestSize: Int,
) {
    private val buffer = ByteArray(chunkSize)
    private var bufferPos = 0
    private var totalBytes = 0L

    protected abstract fun processBlock(block: ByteArray)
    protected abstract fun reset()
    protected abstract fun writeDigest(array: ByteArray)
    protected abstract fun padding(totalWritten: Long): ByteArray

    /**
     * Allocates a fresh digestSize array and fills it through finish.
     */
    fun digest(): ByteArray =
        ByteUtils.identity(ByteArray(digestSize).also { finish(it) })

    fun finish(out: ByteArray) {
        // The padding length brings the total written to a whole number of blocks, so each pass
        // fills the buffer exactly. For example, 56 bytes buffered with 72 padding bytes gives one
        // 8-byte pass, then one 64-byte pass.
        val padding = padding(totalBytes)

        var pos = 0
        while (pos < padding.size) {
            val n = chunkSize - bufferPos
            padding.copyBytes(pos, buffer, bufferPos, n)
            processBlock(buffer)
            bufferPos = 0
            pos += n
        }

        writeDigest(out)
        reset()
        totalBytes = 0L
    }

    /**
     * Copies input into the buffer and processes each full chunkSize block as soon as it fills.
     * Partial data stays buffered until a later update or finish.
     */
    fun update(src: ByteArray, srcOffset: Int, len: Int): BlockDigest {
        var remaining = len
        var srcPos = srcOffset

        while (remaining > 0) {
            val inc = min(chunkSize - bufferPos, remaining)
            src.copyBytes(srcPos, this.buffer, bufferPos, inc)

            remaining -= inc
            srcPos += inc
            bufferPos += inc

            if (bufferPos >= chunkSize) {
                // The copy never passes chunkSize, so this always resets bufferPos to 0.
                bufferPos -= chunkSize
                processBlock(buffer)
            }
        }

        // Counts every byte given, including those still buffered, for the length used in padding.
        totalBytes += len

        return this
    }

}
