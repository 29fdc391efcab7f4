/*
 * Turns a byte array into a lowercase hexadecimal string with two characters per byte. encode
 * picks the lowercase digit table, encodeToString sizes a builder to twice the input length, and
 * appendHex writes each byte's high nibble and then its low nibble.
 */
package app.hex

object HexEncoder {
    private val UPPER_DIGITS = "0123456789ABCDEF".uppercase()
    private val LOWER_DIGITS = "0123456789ABCDEF".lowercase()

    private fun appendHex(srcId: ByteArray, targetId: Appendable, encoder: String) {
        var counter = 0
        val limit = srcId.size - 1
        // An empty array gives limit -1, so nothing is appended and the result is an empty string.
        if (limit >= 0) {
            while (true) {
                counter++
                val byteVal = 0xFF and srcId.get(counter - 1).toInt()
                // byteVal is masked to 0..255, so a byte of -1 reads as 255 and both nibbles are
                // 15, giving "ff".
                targetId.append(encoder.get(byteVal ushr 4 and 15))
                targetId.append(encoder.get(byteVal ushr 0 and 15))
                if (counter > limit) {
                    return
                }
            }
        }
    }

    private fun encodeToString(data: ByteArray, digits: String): String {
        val sbc = data.size * 2
        val hexes = StringBuilder(sbc)
        appendHex(data, hexes, digits)
        return hexes.toString()
    }
    fun encode(src: ByteArray): String {
        return encodeToString(src, LOWER_DIGITS)
    }
}
