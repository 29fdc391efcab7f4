/*
 * Formats one byte as at least two lowercase hexadecimal digits.
 */
package app.util4

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return String.format("%02x", value)
    }
}
