package app.text

/** File names made from remote addresses. */
object FileNameHelper {
    /**
     * The address as one safe file name: every character other than a letter, digit, dot, dash or
     * underscore (slashes, colons, query marks) becomes "_", so each address keeps its own file.
     */
    fun sanitizeFileName(url: String?): String = url.orEmpty().replace(Regex("[^A-Za-z0-9._-]"), "_")
}
