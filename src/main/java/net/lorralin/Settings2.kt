package net.lorralin

/** HTTP/2 connection settings, indexed by setting id. */
class Settings2 {
    /**
     * Bit n is set once id n has been written; values alone cannot tell an explicit 0 from an
     * unset id.
     */
    private var presentFlags = 0
    private val values = IntArray(10)

    /** Writes `value` to `id`. Ignores ids outside the table.  */
    operator fun set(id: Int, value: Int): Settings2 {
        // Only ids 0 to 9 are stored; any other id leaves both the flags and the values unchanged.
        if (id < 0 || id >= values.size) {
            return this // Discard unknown codes.
        }
        val bit = 1 shl id

        presentFlags = presentFlags or bit
        values[id] = value
        return this
    }

    /** Returns the number of entries in this settings collection.  */
    fun size(): Int {
        // Counts ids that were written, not table slots; after set(1, x) and set(4, y) the size is
        // 2.
        return Integer.bitCount(presentFlags)
    }

    /** Returns the value at `id`, or 0 if `id` is not set.  */
    operator fun get(id: Int): Int {
        // No bounds check here: an id outside 0 to 9 throws, and an unset id in range returns 0.
        return values[id]
    }

    /** Returns the header table size (id 1), or -1 if it is not set.  */
    fun getHeaderTableSize(): Int {
        val bit = 1 shl 1
        return if ((presentFlags and bit) != 0) values[1] else -1
    }

    /** Returns the max frame size (id 5), or `defaultValue` if it is not set.  */
    fun getMaxFrameSize(defaultValue: Int): Int {
        val bit = 1 shl 5
        return if ((presentFlags and bit) != 0) values[5] else defaultValue
    }

    /**
     * Returns the initial window size (id 7), or 65535 if it is not set.
     */
    val initialWindowSize: Int
        get() {
            val bit = 1 shl 7
            // 65535 is the HTTP/2 protocol default initial window size.
            return if (presentFlags and bit != 0) values[7] else 65535
        }

    /**
     * Returns the maximum number of concurrent streams (id 4), or [Integer.MAX_VALUE] if it is
     * not set.
     */
    val maxConcurrentStreams: Int
        get() {
            val bit = 1 shl 4
            return if (presentFlags and bit != 0) values[4] else Integer.MAX_VALUE
        }

    /** Returns true if a value has been set for `id`.  */
    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return presentFlags and bit != 0
    }

    fun merge(other: Settings2) {
        // Copies only ids that are set in other; an id unset there keeps its current value here.
        for (i in 0 until 10) {
            if (other.isSet(i)) set(i, other[i])
        }
    }

    companion object
}
