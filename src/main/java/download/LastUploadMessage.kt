/*
 * Progress message whose text shows the file count and the labelsDownloadUpdated time from
 * preferences, for example "Sent (2/4) - " followed by that time as a long date time.
 */
package download

import app.preferences.AppPreferences
import app.util4.AppUtil4
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

class LastUploadMessage(
    private val message: String,
    private val nbFilesDownloaded: Int,
    private val totalFiles: Int,
    private val mDownloadStatus: Int?
) : ProgressMessage(message, nbFilesDownloaded, totalFiles, mDownloadStatus) {
    override fun getDisplayMessage(): String {
        val lastDownload =
            AppPreferences.getInstance(SubWayApplication.getAppContext()).labelsDownloadUpdated
        return message + " (" + nbFilesDownloaded + "/" + totalFiles + ")" + " - " + AppUtil4.formatLongDateTime(
            Date(lastDownload)
        )
    }
}
