/*
 * Progress message whose text shows the file count and the fontsDownloadUpdated time from
 * preferences, for example "Done (3/5) - " followed by that time as a long date time.
 */
package download

import app.preferences.AppPreferences
import app.util4.AppUtil4
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

class LastDownloadMessage(
    private val message: String,
    private val nbFilesDownloaded: Int,
    private val totalFiles: Int,
    private val mDownloadStatus: Int?
) : ProgressMessage(message, nbFilesDownloaded, totalFiles, mDownloadStatus) {
    override fun getDisplayMessage(): String {
        val lastDownload =
            AppPreferences.getInstance(SubWayApplication.getAppContext()).fontsDownloadUpdated
        return message + " (" + nbFilesDownloaded + "/" + totalFiles + ")" + " - " + AppUtil4.formatLongDateTime(
            Date(lastDownload)
        )
    }
}
