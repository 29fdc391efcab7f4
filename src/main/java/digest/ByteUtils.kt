/*
 * Byte-array helpers: identity returns its argument unchanged, and toHex delegates to HexEncoder.
 */
package digest

import app.hex.HexEncoder

class ByteUtils {
    companion object {
        @JvmStatic
        fun identity(bytes: ByteArray): ByteArray = bytes

        @JvmStatic
        fun toHex(bytes: ByteArray): String = HexEncoder.encode(bytes)
    }
}
