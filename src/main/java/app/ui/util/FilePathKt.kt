/*
 * Returns the text after the last platform file separator, or the whole string if it is empty or
 * has no separator. "a/b/c.txt" gives "c.txt"; a trailing separator gives "".
 */
package app.ui.util

import java.io.File

inline fun String.substringAfterLastSeparator() : String {
    val value = this

    if (value.isEmpty())
        return value
    val separator = File.separator
    val separatorIdx: Int = value.lastIndexOf(separator)
    if (separatorIdx != -1) {
        return value.substring(separatorIdx + 1)
    }
    return value
}
