/*
 * Base for progress messages: subclasses supply the display text, and the download status is kept
 * here.
 */
package download

abstract class ProgressMessage(
    private val message: String,
    private val nbFilesDownloaded: Int,
    private val totalFiles: Int,
    private val downloadStatus: Int?
) {

    abstract fun getDisplayMessage(): String
    fun getDownloadStatus(): Int? {
        return downloadStatus
    }
}
