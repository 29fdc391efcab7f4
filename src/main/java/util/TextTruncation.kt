package util

/**
 * The text cut to maxLength characters, its last one replaced by "…" when it was longer, so a
 * long user name fits the session bar.
 */
fun truncateWithEllipsis(text: String, maxLength: Int = 20): String =
    if (text.length <= maxLength) text else text.take(maxLength - 1) + "…"
