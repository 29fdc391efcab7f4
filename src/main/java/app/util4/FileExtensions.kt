package app.util4

/** The text after the last dot of a file name ("mp4" for "12.mp4"), or "" when it has none. */
fun String.extractExtension(): String = substringAfterLast('.', "")

/** The extension of a URL's file name: its query, fragment and folders are left out. */
fun String.extractUrlExtension(): String =
    substringBefore('?').substringBefore('#').substringAfterLast('/').extractExtension()
