package download

import app.preferences.AppPreferences
import app.util4.AppUtil4
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

/**
 * This class contains all the indicators of the download progress.
 */
class DownloadProgressSummary {
    /**
     * Gets a message describing the download progress; when the message contains no dash,
     * the date of the last media update is appended.
     */
    val summaryText: String
        get() {
            // Stays null when message is null. The getter then returns the text "null", and no
            // counts or date are added.
            val summaryMessage: StringBuilder?
            summaryMessage = if (message != null) {
                StringBuilder(message)
            } else {
                null
            }
            // Counts are appended with no separator. For example, "Done" with 3 and 10 gives
            // "Done3 / 10". A null count prints as "null".
            if ((nbFilesDownloaded != null) || (totalFiles != null)) {
                if (summaryMessage != null) {
                    val amountDownloaded = "" + nbFilesDownloaded + " / " + totalFiles
                    summaryMessage.append(amountDownloaded)
                }
            }
            // Any '-' in the text, including one inside a word or a negative count, stops the date
            // from being appended.
            if (summaryMessage != null) {
                val filledString = StringBuilder()
                run {
                    var i = 0
                    val n: Int = summaryMessage.length
                    while (i < n) {
                        val c = summaryMessage[i]
                        if (c == '-') {
                            filledString.append(c)
                        }
                        i++
                    }
                }
                // With no dash, " - " plus the media update time is appended. This happens at most
                // once per read.
                if (filledString.length < 1) {
                    val lastUpdate =
                        AppPreferences.getInstance(SubWayApplication.getAppContext()).dateMediaUpdated
                    val lastUpdateMessage =
                        " - " + AppUtil4.formatDateTimeCombined(Date(lastUpdate))
                    summaryMessage.append(lastUpdateMessage)
                }
            }
            return summaryMessage.toString()
        }
    private val message: String?
    private val nbFilesDownloaded: Int?
    private val totalFiles: Int?
    private val downloadStatus: Int?

    constructor(
        message: String?,
        nbFilesDownloaded: Int?,
        totalFiles: Int?,
        downloadStatus: Int?
    ) {
        this.message = message
        this.nbFilesDownloaded = nbFilesDownloaded
        this.totalFiles = totalFiles
        this.downloadStatus = downloadStatus
    }

    /**
     * Gets the status of the download process.
     * @return The instance of the Integer object containing the download status.
     */
    fun getDownloadStatus(): Int? {
        return downloadStatus
    }
}
