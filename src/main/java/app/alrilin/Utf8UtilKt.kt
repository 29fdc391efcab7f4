/*
 * Measures how many UTF-16 chars the first code points of a UTF-8 byte array decode to, rejecting
 * malformed input and most control characters, and adds small hex and write helpers. utf8Size
 * hands the work to utf8SizeImpl, which decodes one sequence per lead byte, counts code points in
 * j and chars in charCount, and returns -1 when a sequence it still has to count is invalid. A
 * sequence is only checked while fewer than codePointCount code points have been counted, so bad
 * bytes after that point do not change the result.
 */
package app.alrilin

import okio.Buffer
import okio.ByteString

private val HEX_CHARS =
  charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

val getHexChars: CharArray
  get() = HEX_CHARS

fun utf8Size(bytes: ByteArray, codePointCount: Int): Int {
  return utf8SizeImpl(bytes, codePointCount)
}

internal fun Char.hexValue(): Int = parseHexDigit(this)

private fun utf8SizeImpl(
  s: ByteArray,
  codePointCount: Int
): Int {
  // i is the byte position and j the number of code points counted so far; a negative
  // codePointCount is never reached by j, so the whole array is measured, and an empty array
  // yields 0.
  var i = 0
  var j = 0
  var ch: Int
  val length: Int = s.size
  var charCount = 0
  l@ while (i < length) {
    ch = s[i].toInt()
    when {
      ch >= 0 -> {
        // j is compared before it is incremented, so reaching codePointCount returns the count
        // before this code point is added; a codePointCount of 0 returns 0 at the first code
        // point.
        if (j++ == codePointCount) return charCount
        // 0xxxxxxx
        charCount += when {
          // Tab, the other C0 controls and DEL fail, while line feed (10) and carriage return (13)
          // are allowed.
          ch != 10 && ch != 13 && (ch in 0..0x1f || ch in 0x7f..0x9f) -> {
            return -1
          }

          ch == 0xfffd -> {
            return -1
          }

          ch < 0x10000 -> {
            1
          }

          else -> {
            2
          }
        }
        i++
        while (i < length && s[i].toInt() >= 0) { // 0xxxxxxx
          if (j++ == codePointCount) return charCount
          ch = s[i].toInt()
          charCount += when {
            ch != 10 && ch != 13 && (ch in 0..0x1f || ch in 0x7f..0x9f) -> {
              return -1
            }

            ch == 0xfffd -> {
              return -1
            }

            ch < 0x10000 -> {
              1
            }

            else -> {
              2
            }
          }
          i++
        }
      }

      ch shr 5 == -0b10 -> {// 110xxxxx
        if (i + 1 >= length) {
          if (j == codePointCount) return charCount
          return -1
        }
        val b0 = s[i + 1].toInt()
        if (b0 and 0xc0 != 0x80) {
          if (j == codePointCount) return charCount
          return -1
        }
        // The xors strip the 110 and 10 marker bits while the shift joins the payloads; for bytes
        // C3 A9, ch is -61 and b0 is -87, and c comes out as 0xE9.
        val c = b0 xor 0x0000_0F_80 xor (ch shl 6)
        // Values below 128 are overlong encodings of ASCII and are rejected.
        if (c < 128) {
          if (j == codePointCount) return charCount
          return -1
        }
        if (j++ == codePointCount) return charCount
        when {
          c != 10 && c != 13 && (c in 0..31 || c in 127..159) -> {
            return -1
          }

          else -> {
            charCount += if (c < 0x10000) 1 else 2
          }
        }
        when (c) {
          0xfffd -> return -1
        }
        i += 2
      }

      ch shr 4 == -0b10 -> {// 1110xxxx
        if (i + 2 >= length) {
          if (j == codePointCount) return charCount
          return -1
        }
        val b0 = s[i + 1].toInt() // second complete
        if (b0 and 0xc0 != 0x80) {
          if (j == codePointCount) return charCount
          return -1
        }
        val b1 = s[i + 2].toInt() // third complete
        if (b1 and 0xc0 != 0x80) {
          if (j == codePointCount) return charCount
          return -1
        }
        val c = b1 xor (-0x01e080) xor (b0 shl 6) xor (ch shl 12)
        // Three-byte values below 0x800 are overlong.
        if (c < 1 shl 11) {
          if (j == codePointCount) return charCount
          return -1
        }
        if (c in 0xd800..0xdfff) {
          if (j == codePointCount) return charCount
          return -1 // Surrogates are invalid.
        }
        if (j++ == codePointCount) return charCount
        when {
          c != 10 && c != 13 && (c in 0..31 || c in 127..159) -> {
            return -1
          }

          else -> {
            charCount += if (c < 0x10000) 1 else 2
          }
        }
        when (c) {
          0xfffd -> return -1
        }
        i += 3
      }

      ch shr 3 == -0b10 -> {// 11110xxx
        if (i + 3 >= length) {
          if (j == codePointCount) return charCount
          return -1
        }
        val b0 = s[i + 1].toInt() // second complete
        if (b0 and 0xc0 != 0x80) {
          if (j == codePointCount) return charCount
          return -1
        }
        val b1 = s[i + 2].toInt() // third complete
        if (b1 and 0xc0 != 0x80) {
          if (j == codePointCount) return charCount
          return -1
        }
        val b2 = s[i + 3].toInt() // fourth complete
        if (b2 and 0xc0 != 0x80) {
          if (j == codePointCount) return charCount
          return -1
        }
        val c =
          b2 xor 0x381F_80 xor (b1 shl 6) xor (b0 shl 12) xor (ch shl 18)
        if (c > 0x10ffff) {
          if (j == codePointCount) return charCount
          return -1
        }
        if (c in 0xd800..0xdfff) {
          if (j == codePointCount) return charCount
          return -1 // Surrogates are invalid.
        }
        // Four-byte values below 0x10000 are overlong; accepted ones always add 2, a surrogate
        // pair in UTF-16.
        if (c < 0x10000) {
          if (j == codePointCount) return charCount
          return -1
        }
        if (j++ == codePointCount) return charCount
        when {
          c != 10 && c != 13 && (c in 0..31 || c in 127..159) -> {
            return -1
          }

          else -> {
            charCount += if (c < 0x10000) 1 else 2
          }
        }
        when (c) {
          0xfffd -> return -1
        }
        i += 4
      }

      else -> {
        // Reached for a continuation byte (10xxxxxx) or a lead byte 11111xxx, neither of which can
        // start a sequence.
        if (j == codePointCount) return charCount
        return -1
      }
    }
  }
  return charCount
}

/**
 * Maps 0-9, a-f and A-F to 0..15, for example both 'b' and 'B' to 11; any other char throws.
 */
private fun parseHexDigit(c: Char): Int =
  when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
  }

fun ByteString.commonWrite(
  buffer: Buffer,
  offset: Int,
  byteCount: Int
) {
  // Copies byteCount bytes of this string's data, starting at offset, to the end of buffer.
  buffer.write(data, offset, byteCount)
}
