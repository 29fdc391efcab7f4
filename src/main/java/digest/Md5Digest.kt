/*
 * Implements MD5 on top of BlockDigest, using 64-byte blocks and a 16-byte result. The companion
 * Factory is a HashFunction that builds a new Md5Digest for each call. processBlock packs a block
 * into sixteen little-endian words, runs 64 steps over the four state words and adds the saved
 * state back. padding and writeDigest handle the tail and the output.
 */
package digest

import kotlin.math.abs
import kotlin.math.sin

class Md5Digest : BlockDigest(
    chunkSize = 64,
    digestSize = 16,
) {
    companion object Factory: HashFunction({ Md5Digest() }) {
        // Entry i is the integer part of abs(sin(i + 1)) times 2^32, kept as its low 32 bits.
        private val SINE_TABLE: IntArray = IntArray(64) { i ->
            (abs(sin(i + 1.0)) * (1L shl 32)).toLong().toInt()
        }

        private val SHIFTS = intArrayOf(
            7, 12, 17, 22, 5,  9, 14, 20, 4, 11,
            16, 23, 6, 10, 15, 21
        )
    }

    private val state = IntArray(4)
    private val savedState = IntArray(4)
    private val block = IntArray(16)

    init {
        reset()
    }

    override fun writeDigest(array: ByteArray) {
        for (i in 0..15) {
            val q = i / 4
            val s = (i % 4) * 8
            array[i] = (state[q] ushr s).toByte()
        }
    }

    override fun padding(totalWritten: Long): ByteArray {
        // With 3 bytes written, (3 + 8) / 64 + 1 gives 1 block and 61 padding bytes; with 56 bytes
        // it gives 2 blocks and 72 bytes, which leaves room for the marker and the length.
        val len: Long = (totalWritten + 8) / chunkSize + 1
        val totalLen = len * chunkSize
        val bitSize: Long = 8 * totalWritten

        // 0x80 marker first, message length in bits (little-endian) in the last 8 bytes
        val padSize = (totalLen - totalWritten).toInt()
        val padding = ByteArray(padSize)

        padding[0] = 0x80.toByte()
        for (i in 0..7) {
            padding[i + padSize - 8] = (bitSize ushr (i * 8)).toByte()
        }

        return padding
    }

    override fun reset() {
        state[0] = 0x67452301
        state[1] = 0xefcdab89.toInt()
        state[2] = 0x98badcfe.toInt()
        state[3] = 0x10325476
    }

    override fun processBlock(block: ByteArray) {
        for (i in 0 until chunkSize) {
            // Each byte enters the top of its word while earlier bytes move down, so bytes 01 02
            // 03 04 become 0x04030201.
            this.block[i ushr 2] = block[i].toInt() shl 24 or (this.block[i ushr 2] ushr 8)
        }

        for (i in 0..3) {
            savedState[i] = state[i]
        }

        for (i in 0..63) {
            val round = i / 16
            // round function applied to state words 1..3
            val mixed = when (round) {
                0 -> (state[3] and state[1].inv()) or (state[2] and state[1])
                1 -> (state[2] and state[3].inv()) or (state[1] and state[3])
                2 -> state[3] xor (state[1] xor state[2])
                3 -> (state[3].inv() or state[1]) xor state[2]
                else -> 0
            }
            // message word used in this step
            val wordIndex = when (round) {
                0 -> i
                1 -> (i * 5 + 1) and 0xf
                2 -> (i * 3 + 5) and 0xf
                3 -> (i * 7) and 0xf
                else -> 0
            }
            // The SHIFTS index is round * 4 + i % 4; for i = 17 that is 5, which gives a shift of
            // 9.
            val rotated = state[1] + (state[0] + mixed + this.block[wordIndex] + SINE_TABLE[i])
                .rotateLeft(SHIFTS[(i and 3) or (round shl 2)])
            state[0] = state[3]
            state[3] = state[2]
            state[2] = state[1]
            state[1] = rotated
        }

        for (i in 0..3) {
            state[i] += savedState[i]
        }
    }

}
