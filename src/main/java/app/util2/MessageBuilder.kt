/*
 * Accumulates text in one buffer; appendFormatted runs String.format before appending, and
 * toString returns everything so far.
 */
package app.util2

class MessageBuilder {
  private val builder = StringBuilder()

  fun appendFormatted(format: String, vararg arguments: Any?) {
    builder.append(String.format(format, *arguments))
  }

  fun append(string: String?) {
    builder.append(string)
  }

  override fun toString(): String {
    return builder.toString()
  }
}
