/*
 * Downloads the font files listed in the local font table, saves them to the fonts directory and
 * keeps the table and a progress event stream up to date. getFonts is the only public entry point.
 * It picks the font rows to fetch, deletes the files of removed fonts, then builds one
 * FontDownload per style that is not yet marked downloaded and calls the portal service for each
 * in turn. A successful response goes to writeFontFile, which saves the bytes and sets that
 * style's downloaded flag. A failed call or write goes to incrementAttempts. Every change is saved
 * by inserting the whole NomeFonts row again through the shared DAO.
 */
package app.prepping

import android.content.Context
import android.util.Log
import app.api.ApiClientFactory
import app.api.ApiClientFactory.ApiResult
import app.device2.DeviceIdHelper
import app.events.EventBus
import app.files.LabelFileStore
import app.media2.FileStorage
import app.preferences.AppPreferences
import app.util2.AppLogger
import app.util2.TokenStore
import app.util2.Utilities
import app.util4.removeSpaces
import app.util4.substringAfterDot
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.portal.PortalService
import com.bridabex.goops.database.kiosk.FontDownload
import com.bridabex.goops.database.kiosk.FontDownloadType
import com.bridabex.goops.database.kiosk.NomeFonts
import com.bridabex.goops.database.kiosk.dao.NomeFontsDao
import com.bridabex.subops.R
import download.LastDownloadMessage
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody

/**
 * Keeps no download state in fields; isManualSync only decides which DAO query supplies the fonts
 * in getFonts.
 */
class FontsDataManager(
    private val context: Context,
    appDatabase: AppDatabase,
    private val isManualSync: Boolean,
) {
    /**
     * Every use goes through ?., so a null DAO makes the queries return null, which skips all
     * downloads and saves.
     */
    private val nomeFontsDao: NomeFontsDao? = appDatabase.nomeFontsDao()

    private val exceptionHandler = FontsExceptionHandler(CoroutineExceptionHandler)

    /**
     * Builds a service only when a serial number is available; otherwise returns null, and the
     * lambda passed to safeApiCall in getFonts then evaluates to null.
     */
    private fun createPortalService(): PortalService? {
        AppLogger.logScreenEvent("Getting kiosk service...", KioskDataManager::class.java.simpleName, "")
        return DeviceIdHelper.getSerialNumber(context)?.let { id ->
            val token = TokenStore.loadToken(context).valueData
            // The tenant key may be null and is passed on as it is.
            val goops = TenantGoOpsLoader.loadTenantGoOps(context)
            PortalService.create(context, token, id, goops?.key)
        }
    }

    /**
     * A null counter is read as 0, so the first failure for a style stores 1; any other font type
     * changes no counter but the row is still saved again.
     */
    private fun incrementAttempts(download: FontDownload, fonts: NomeFonts) {
        when (download.fontType) {
            FontDownloadType.REGULAR -> {
                fonts.regularNumberOfAttempts = (fonts.regularNumberOfAttempts ?: 0) + 1
                Log.e("font download att", fonts.regularNumberOfAttempts.toString())
            }
            FontDownloadType.ITALIC -> {
                fonts.italicNumberOfAttempts = (fonts.italicNumberOfAttempts ?: 0) + 1
                Log.e("font download att", fonts.italicNumberOfAttempts.toString())
            }
            FontDownloadType.BOLD -> {
                fonts.boldNumberOfAttempts = (fonts.boldNumberOfAttempts ?: 0) + 1
                Log.e("font download att", fonts.boldNumberOfAttempts.toString())
            }
            FontDownloadType.BOLDITALIC -> {
                fonts.boldItalicNumberOfAttempts = (fonts.boldItalicNumberOfAttempts ?: 0) + 1
                Log.e("font download att", fonts.boldItalicNumberOfAttempts.toString())
            }
            else -> {
            }
        }
        nomeFontsDao?.insert(fonts)
    }

    /**
     * Deletes the four style files of every font the DAO reports as removed. The paths are built
     * as directory + separator + id + style name + URL extension, passed through removeSpaces.
     */
    private fun deleteRemovedFonts() {
        val removedFonts = nomeFontsDao?.allRemovedFonts

        removedFonts?.forEach { fonts ->
            val extReg = fonts.regularFontURL?.substringAfterDot()
            val extItal = fonts.italicFontURL?.substringAfterDot()
            val extBold = fonts.boldFontURL?.substringAfterDot()
            val extBoldItal = fonts.boldItalicFontURL?.substringAfterDot()

            // This formula must match the one in writeFontFile, or deletion will miss the files
            // that were written.
            val path = FileStorage.fontsDirPath(context, UserDefaultManager.mediaFilesLocation == 1)

            val regularFontPath = path + File.separator + fonts.id + fonts.regularFontName + extReg
            val italicFontPath = path + File.separator + fonts.id + fonts.italicFontName + extItal
            val boldFontPath = path + File.separator + fonts.id + fonts.boldFontName + extBold
            val boldItalicFontPath = path + File.separator + fonts.id + fonts.boldItalicFontName + extBoldItal

            LabelFileStore(context).delete(regularFontPath.removeSpaces())
            LabelFileStore(context).delete(italicFontPath.removeSpaces())
            LabelFileStore(context).delete(boldFontPath.removeSpaces())
            LabelFileStore(context).delete(boldItalicFontPath.removeSpaces())
        }
    }

    /**
     * The target is, for example, fontsDir/ + "12" + "My Font" + ext from the URL, passed through
     * removeSpaces, so each style of each font id gets its own file.
     */
    private fun writeFontFile(body: ResponseBody?, fonts: NomeFonts, download: FontDownload) {
        val ext = download.fontUrl?.substringAfterDot()
        Log.e("extension", ext.toString())
        val path = (FileStorage.fontsDirPath(context, UserDefaultManager.mediaFilesLocation == 1) + File.separator + fonts.id + download.fontName + ext).removeSpaces()
        Log.e("path", path)
        AppLogger.logFormatted("Font download path:", path)
        // A missing body counts as a failed attempt and no file is created.
        if (body == null) {
            incrementAttempts(download, fonts)
            Log.e("Error downloading font", "Failed")
            AppLogger.logFormatted("Font download body:", "Body is null failed to download from stream")
            return
        }

        var inputStream: InputStream? = null
        try {
            inputStream = body.byteStream()
            // Copies the stream in 4096-byte chunks until read returns -1; use closes the output
            // stream even when a write throws.
            FileOutputStream(path).use { outputStream ->
                val data = ByteArray(4096)
                var count: Int
                while (inputStream.read(data).also { count = it } != -1) {
                    outputStream.write(data, 0, count)
                }
                outputStream.flush()
            }

            // The flag is set only after the whole file is written and flushed. An exception
            // during the copy skips this and increments the attempt counter instead.
            when (download.fontType) {
                FontDownloadType.REGULAR -> {
                    fonts.isRegularDownloaded = true
                }
                FontDownloadType.ITALIC -> {
                    fonts.isItalicDownloaded = true
                }
                FontDownloadType.BOLD -> {
                    fonts.isBoldDownloaded = true
                }
                FontDownloadType.BOLDITALIC -> {
                    fonts.isBoldItalicDownloaded = true
                }
                else -> {
                }
            }
            // Saving the row persists both the new flag and any earlier attempt counts.
            nomeFontsDao?.insert(fonts)

            updateProgress(context.getString(R.string.font_progress_message_downloading), 0)

            AppLogger.logFormatted("Font downloaded", "to be stored in file")
            Log.e("Font downloaded", "to be stored in file")
        } catch (e: Exception) {
            incrementAttempts(download, fonts)
            e.printStackTrace()
            Log.e("Error downloading font", Unit.toString())
            AppLogger.logFormatted("Error downloading stream for font", e.printStackTrace())
        } finally {
            // The input stream is closed here whether or not the copy succeeded.
            inputStream?.close()
        }
    }

    /**
     * Stamps the current time in milliseconds, recounts downloaded and not-downloaded fonts from
     * the DAO and posts them with the message. Callers pass 0 while a download is running and 2
     * once it has stopped.
     */
    private fun updateProgress(message: String, progress: Int) {
        val prefs = AppPreferences.get(context)
        prefs.fontsDownloadUpdated = Calendar.getInstance().timeInMillis
        val (notDownloadedFonts, downloadedFonts) = Utilities.fontCounts(nomeFontsDao)
        EventBus.getInstance()?.post(
            LastDownloadMessage(message, notDownloadedFonts, downloadedFonts, progress)
        )
    }

    suspend fun getFonts() {
        AppLogger.logFormatted("getFonts", "in function getFonts in FontsDataManager")
        val service = createPortalService()

        // A manual sync uses a different DAO query than an automatic one for the rows to retry.
        val fontsNotDownloaded = if (isManualSync) nomeFontsDao?.allFontsNotDownloaded else nomeFontsDao?.allFontsNotDownloadedFiveTimes

        // Removed fonts are cleaned up on every call, even when nothing is left to download.
        deleteRemovedFonts()

        AppLogger.logFormatted("Fonts to download", fontsNotDownloaded?.size.toString())
        fontsNotDownloaded?.forEach { fonts ->
            fonts.listUrls = ArrayList()
            if (fonts.isRegularDownloaded != true) {
                fonts.listUrls?.add(FontDownload(fonts.regularFontName, fonts.regularFontURL, fonts.isRegularDownloaded, FontDownloadType.REGULAR))
            }
            if (fonts.isItalicDownloaded != true) {
                fonts.listUrls?.add(FontDownload(fonts.italicFontName, fonts.italicFontURL, fonts.isItalicDownloaded, FontDownloadType.ITALIC))
            }
            if (fonts.isBoldDownloaded != true) {
                fonts.listUrls?.add(FontDownload(fonts.boldFontName, fonts.boldFontURL, fonts.isBoldDownloaded, FontDownloadType.BOLD))
            }
            if (fonts.isBoldItalicDownloaded != true) {
                fonts.listUrls?.add(FontDownload(fonts.boldItalicFontName, fonts.boldItalicFontURL, fonts.isBoldItalicDownloaded, FontDownloadType.BOLDITALIC))
            }

            fonts.listUrls?.forEachIndexed { index, download ->
                AppLogger.logFormatted("Font to download id is:", fonts.id)
                Log.e("font url", download.fontUrl.orEmpty())
                updateProgress(context.getString(R.string.font_progress_message_downloading), 0)
                // Downloads run one at a time on the IO dispatcher, in the order regular, italic,
                // bold, bold italic.
                val result = ApiClientFactory.safeApiCall(Dispatchers.IO) {
                    service?.downloadFiles(download.fontUrl)?.execute()
                }
                Log.e("fonts download", result.toString())
                // Each of the three error results counts one attempt for this style and reports
                // that downloading has stopped; the remaining styles are still tried.
                when (result) {
                    is ApiResult.NetworkError -> {
                        AppLogger.logFormatted("Font download response:", "Network error")
                        incrementAttempts(download, fonts)
                        updateProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
                    }
                    is ApiResult.CancellationError -> {
                        AppLogger.logFormatted("Font download response:", "Cancellation error")
                        incrementAttempts(download, fonts)
                        updateProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
                    }
                    is ApiResult.GenericError -> {
                        AppLogger.logFormatted("Font download response:", "Generic error")
                        incrementAttempts(download, fonts)
                        updateProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
                    }
                    is ApiResult.Success -> {
                        AppLogger.logFormatted("Font download response:", "Success")
                        Log.e("Font download response:", "Success")
                        // A null response or body is counted as a failure inside writeFontFile.
                        writeFontFile(result.value?.body(), fonts, download)
                        // After the last file of this font, report that downloading has stopped
                        if (fonts.listUrls?.lastIndex == index) {
                            updateProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
                        }
                    }
                }
            }
        }
    }
}
