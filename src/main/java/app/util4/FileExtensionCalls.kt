package app.util4

/** extractExtension called with the name as its argument. */
fun extractExtension(name: String): String = name.extractExtension()

/** extractUrlExtension called with the URL as its argument. */
fun extractUrlExtension(url: String): String = url.extractUrlExtension()
