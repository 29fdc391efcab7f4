package app.media2

/** Returns the substring before the first '.', or the original string if no '.' exists. */
internal fun String.substringBeforeFirstDot(): String = try {
    // Without a dot, indexOf returns -1 and substring throws, which is caught below.
    substring(0, indexOf("."))
} catch (e: StringIndexOutOfBoundsException) {
    this
}
