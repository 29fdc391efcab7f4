/*
 * Wraps a StringBuilder so callers can append plain or String.format-formatted text, then read the
 * result with toString.
 */
package app.checklist

class StringAppender {

    private val builder = StringBuilder()

    fun appendFormatted(format: String, vararg arguments: Any?) {
        // Formatting uses the default locale and throws if the arguments don't match the format.
        builder.append(String.format(format, *arguments))
    }

    fun append(value: String) {
        builder.append(value)
    }

    override fun toString(): String {
        return builder.toString()
    }
}
