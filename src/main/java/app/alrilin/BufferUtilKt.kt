package app.alrilin

import java.io.EOFException
import okio.Buffer
import okio.Options
import okio.Segment

private val HEX_BYTES = "0123456789abcdef".toByteArray()

val getHexBytes: ByteArray
  get() = HEX_BYTES

/**
 * newline is the index of the '\n' byte. A preceding '\r' is dropped too, so "ab\r\n" with newline
 * 3 yields "ab" and consumes 4 bytes.
 */
@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String =
  when {
    // The newline > 0 check keeps the lookback from reading index -1 when the line is empty.
    newline > 0 && this[newline - 1L] == '\r'.code.toByte() -> {
      // Read everything until '\r\n', then skip the '\r\n'.
      val result = readUtf8(newline - 1L)
      skip(2L)
      result
    }

    else -> {
      // Read everything until '\n', then skip the '\n'.
      val result = readUtf8(newline)
      skip(1L)
      result
    }
  }


/**
 * Returns the index of the longest option that prefixes the buffer, without consuming anything.
 * Returns -1 when none matches, or -2 when selectTruncated is set and more bytes could still
 * change the answer.
 */
internal fun Buffer.selectPrefix(
  options: Options,
  selectTruncated: Boolean = false
): Int {
  // -2: more input is needed, -1: no option matches.
  val head = this.head ?: return if (selectTruncated) -2 else -1
  var currentHead: Segment? = head
  var data = head.data
  var offset = head.pos
  var limit = head.limit

  val options_trie = options.trie
  var triePos = 0

  var prefixIndex = -1

  // Walks the trie of the options. Each node starts with either a scan (a negative count of bytes
  // that must all match) or a select (a count of choice bytes, followed by the next node of each
  // choice), then holds the option index that matches if the input ends there, or -1.
  // A non-negative next node is the index of the selected option.
  while (true) {
    val scanOrSelect = options_trie[triePos++]

    // Option that matches if the input ends at this node.
    val possiblePrefixIndex = options_trie[triePos++]

    // Remember the longest match found so far, so it can be returned if a later byte fails.
    if (possiblePrefixIndex != -1) {
      // Remember the longest match found so far.
      prefixIndex = possiblePrefixIndex
    }

    // The buffer is exhausted, so the best match recorded so far stands.
    if (currentHead == null) break

    if (scanOrSelect < 0) {
      // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
      val scanByteCount = -1 * scanOrSelect
      var trieIndex = triePos
      val trieLimit = triePos + scanByteCount
      while (true) {
        val byte = data[offset++].toInt() and 0xff
        val scanByte = options_trie[trieIndex++]
        if (scanByte != byte) {
          return prefixIndex // Fail because a scan byte doesn't match.
        }
        val scanComplete = trieIndex == trieLimit

        // Move on to the next segment once this one is consumed.
        if (offset == limit) {
          // Segments form a circular list, so next is never null. Getting back to head means every
          // byte was read.
          val s = currentHead!!
          currentHead = s.next
          val newHead = currentHead!!
          offset = newHead.pos
          data = newHead.data
          limit = newHead.limit
          if (currentHead === head) {
            currentHead = null // The whole buffer has been read.
            // The input ended partway through a scan, so a longer option might still match once
            // more bytes arrive.
            if (!scanComplete) {
              return when {
                selectTruncated -> -2
                else -> prefixIndex
              }
            }
          }
        }
        if (scanComplete) {
          triePos = options_trie[trieIndex] // Next node, or a result.
          break
        }
      }

      val next = triePos
      // A non-negative value is an option index. A negative value is the negated position of the
      // next node.
      if (next >= 0) return next // Result!
      triePos = -1 * next
    } else {
      // Select: take one byte from the buffer, and find a matching one from the trie, failing if
      // none of the choices match.
      val selectChoiceCount = scanOrSelect
      val byte = data[offset++].toInt() and 0xff
      var triePosFound = -1
      var trieIndex = triePos
      val trieSelectLimit = triePos + selectChoiceCount
      while (true) {
        if (trieIndex == trieSelectLimit) {
          return prefixIndex // Fail because no choice matches this byte.
        }
        if (byte == options_trie[trieIndex]) {
          triePosFound = trieIndex
          break
        }
        trieIndex++
      }

      // Move on to the next segment once this one is consumed.
      if (offset == limit) {
        val s = currentHead!!
        currentHead = s.next
        val newHead = currentHead!!
        offset = newHead.pos
        data = newHead.data
        limit = newHead.limit
        if (currentHead === head) {
          currentHead = null // The whole buffer has been read.
        }
      }
      // Each choice's next-node pointer sits selectChoiceCount entries after its choice byte.
      triePos = options_trie[triePosFound + selectChoiceCount]

      val next = triePos
      if (next >= 0) return next // Result!
      triePos = -1 * next
    }
  }
  // Reached only after the buffer ran out at a node boundary.
  return if (selectTruncated) -2 else prefixIndex
}
