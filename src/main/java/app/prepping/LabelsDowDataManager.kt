/*
 * Downloads a label image for each weekday of each label size row, and finds the saved file again
 * when a label is shown. getLabelsDow first clears the folders of rows the DAO reports as removed
 * and downloaded. Then, for each row not yet downloaded, it tries the seven weekday URLs through
 * checkDowImgAndDownload. That method skips files already on disk and otherwise fetches through
 * PortalService, streaming the body to disk with saveResponseBody. Each image lives at <label
 * folder>/<DayOfWeek.value>/<sanitized URL>, and getDowImgByLabelSizeDowAndDay rebuilds that same
 * path to read it back.
 */
package app.prepping

import android.content.Context
import android.util.Log
import app.api.ApiClientFactory
import app.api.ApiClientFactory.ApiResult
import app.device2.DeviceIdHelper
import app.files.LabelFileStore
import app.media2.FileStorage
import app.text.FileNameHelper
import app.util2.AppLogger
import app.util2.TokenStore
import app.util4.booleanToInt
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.portal.PortalService
import com.bridabex.goops.database.kiosk.NomeLabelSizeDows
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizeDowsDao
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.time.DayOfWeek

class LabelsDowDataManager(
    private val context: Context,
    appDatabase: AppDatabase
) {

    /**
     * Set once in init; every use goes through ?., so a null DAO turns both the removal and the
     * download pass into no-ops.
     */
    private var dowDao: NomeLabelSizeDowsDao? = null

    private val scope = CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    init {
        dowDao = appDatabase.nomeLabelSizeDowsDao()
    }

    /**
     * Returns true when the day's image is on disk afterwards, whether it was already there or
     * just saved. An empty URL, any non-Success ApiResult or a failed write all end in false.
     */
    private suspend fun checkDowImgAndDownload(
        imgUrl: String?,
        pathToDir: String,
        week: DayOfWeek
    ): Boolean {

        Log.d(
            "LabelsDowDataManager",
            "checkDowImgAndDownload() imgUrl: ${imgUrl} pathToDir: ${pathToDir}"
        )


        // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a Wednesday image for folder
        // /labels/L1 goes under /labels/L1/3/ with the sanitized URL as its file name.
        val pathToDirWhereToSaveFileParent = pathToDir + File.separator + week.value

        val pathWhereToSaveFile =
            pathToDirWhereToSaveFileParent + File.separator + FileNameHelper.sanitizeFileName(imgUrl)

        // The existence check comes before the URL check, so a file already at the computed path
        // counts as a success without any network call.
        if (LabelFileStore(context).exists(pathWhereToSaveFile)) {
            AppLogger.logFormatted(
                "dow image already saved. Need return",
                "in checkDowImgAndDownload Function"
            )
            return true
        } else {

            LabelFileStore(context).createDirectories(pathToDirWhereToSaveFileParent, true)

            // A null or empty URL means no image for that day; it adds 0 to downloadCount in
            // getLabelsDow, although the day folder was already created just above.
            if (imgUrl.isNullOrEmpty()) {
                return false
            }

            val api = createPortalService()

            // When createPortalService returns null, the block yields null instead of calling
            // downloadFiles; execute() performs the request synchronously on the IO dispatcher.
            val response = ApiClientFactory.safeApiCall(Dispatchers.IO) {
                api?.downloadFiles(imgUrl)?.execute()
            }

            Log.d("LabelsDowDataManager", "DOW image download: ${response}")

            when (response) {
                is ApiResult.NetworkError -> {
                    AppLogger.logFormatted(
                        "DOW image download response:",
                        "Network error"
                    )

                }

                is ApiResult.CancellationError -> {
                    AppLogger.logFormatted(
                        "DOW image download response:",
                        "Cancellation error"
                    )

                }

                is ApiResult.GenericError -> {
                    AppLogger.logFormatted(
                        "DOW image download response:",
                        "Generic error"
                    )
                }

                is ApiResult.Success -> {
                    AppLogger.logFormatted(
                        "DOW image download response:",
                        "Success"
                    )

                    // A Success whose response or body is null passes null on, and
                    // saveResponseBody then returns false.
                    val responseBody = response.value?.body()

                    return saveResponseBody(responseBody, pathWhereToSaveFile)

                }
            }
        }

        return false
    }

    /**
     * Builds a new portal client on each call from the device serial number, the stored token and
     * the selected tenant key. With no serial number it returns null and no download is attempted.
     */
    private fun createPortalService(): PortalService? {
        AppLogger.logScreenEvent(
            "Getting kiosk service...",
            KioskDataManager::class.java.simpleName,
            ""
        )
        val licenseKey = DeviceIdHelper.getSerialNumber(context)
        return licenseKey?.let {
            val token = TokenStore.loadToken(context).valueData
            val selectedTenant = TenantGoOpsLoader.loadTenantGoOps(context)
            PortalService.create(
                context = context,
                authToken = token,
                serialNumber = it,
                tenantID = selectedTenant?.key
            )
        }
    }

    /**
     * For each row the DAO reports as removed and downloaded, deletes the whole label folder
     * including all seven day subfolders, then stores the row back with isDownloaded reset to 0.
     */
    private fun removeOldLabelDowImgs() {
        val labelsDowsToRemove = dowDao?.getAllRemovedAndDownloadedDows()

        labelsDowsToRemove?.forEach {
            Log.d(
                "LabelsDowDataManager",
                "removeOldLabelDowImgs() labels DOW to remove id is: ${it.labelSizeId}"
            )

            // The path depends on the current labels storage location. If it changed since the
            // download, this resolves to a different folder than the one written.
            val isAutoLaunch = UserDefaultManager.labelsTempFilesLocation == 1

            val pathToDir =
                FileStorage.downloadsForLabelPath(context, isAutoLaunch, it.labelSizeId.orEmpty())
            LabelFileStore(context).deleteFile(pathToDir)

            it.isDownloaded = 0
            dowDao?.insert(it)
        }
    }

    /**
     * Copies the body to path in 4096-byte chunks and returns true only after the output is
     * flushed and closed. On any exception the partial file is deleted, so the existence check in
     * checkDowImgAndDownload will not later accept a truncated image.
     */
    private fun saveResponseBody(body: ResponseBody?, path: String): Boolean {


       if (body == null) {
            AppLogger.logFormatted(
                "dow image download body:",
                "Body is null failed to download from stream"
            )

            return false
        }
        var inputStream: InputStream? = null


        try {
            inputStream = body.byteStream()
            FileOutputStream(path).use { outputStream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }

            AppLogger.logFormatted(
                "dow image downloaded",
                "to be stored in file"
            )

            return true

        } catch (e: Exception) {
            File(path).delete()
            AppLogger.logFormatted(
                "Error downloading stream for dow image",
                e.printStackTrace()
            )
        } finally {
            // use closes the output stream; the body's input stream is closed here on both the
            // success and the failure path.
            inputStream?.close()
        }

        return false
    }

    /**
     * Rebuilds the path checkDowImgAndDownload writes, using the current storage location setting,
     * and returns it only if the file exists. A null row, a null URL for that day or a missing
     * file all give an empty string.
     */
    fun getDowImgByLabelSizeDowAndDay(dows: NomeLabelSizeDows?, dayOfWeek: DayOfWeek): String {

        if (dows == null)
            return ""

        val labelImgToShow =
            when (dayOfWeek) {
                DayOfWeek.MONDAY    -> dows.mon
                DayOfWeek.TUESDAY   -> dows.tue
                DayOfWeek.WEDNESDAY -> dows.wed
                DayOfWeek.THURSDAY  -> dows.thu
                DayOfWeek.FRIDAY    -> dows.fri
                DayOfWeek.SATURDAY  -> dows.sat
                DayOfWeek.SUNDAY    -> dows.sun
                else -> null
            }

        if (labelImgToShow == null)
            return ""

        val isAutoLaunch = UserDefaultManager.labelsTempFilesLocation == 1

        val pathToDir =
            FileStorage.downloadsForLabelPath(context, isAutoLaunch, dows.labelSizeId.orEmpty())
        val pathToDirWhereToSaveFileParent = pathToDir + File.separator + dayOfWeek.value

        val path =
            pathToDirWhereToSaveFileParent + File.separator + FileNameHelper.sanitizeFileName(
                labelImgToShow
            )

        if (LabelFileStore(context).exists(path)) {
            Log.d(
                "LabelsDowDataManager",
                "getDowImgByLabelSizeDowAndDay() path to DOW is: ${path}"
            )

            return path
        } else {
            AppLogger.logFormatted("dow image is not exist",
                "in getDowImgByLabelSizeDowAndDay Function")
            Log.e("LabelsDowDataManager", "dow image is not exist: ${path}")
        }

        return ""
    }

    /**
     * Rows are processed one after another, and within a row the seven days download in sequence,
     * each suspending on its request.
     */
    suspend fun getLabelsDow() {

        AppLogger.logFormatted("getLabelsDow", "in function getLabels in LabelsDowDataManager")

        // Removal runs before the rows to download are read, so its deletions and isDownloaded
        // resets are stored before that query runs.
        removeOldLabelDowImgs()

        val labelsDows = dowDao?.getAllLabelSizesDowsNotDownloaded()
        AppLogger.logFormatted("labels to download", "${labelsDows?.size}")

        labelsDows?.forEach {
            AppLogger.logFormatted("labels DOW to download id is:", it.labelSizeId)

            val isAutoLaunch = UserDefaultManager.labelsTempFilesLocation == 1

            val pathToDir =
                FileStorage.downloadsForLabelPath(context, isAutoLaunch, it.labelSizeId.orEmpty())
            LabelFileStore(context).createDirectory(pathToDir)

            Log.d(
                "LabelsDowDataManager",
                "getLabelsDow() pathToDirWhereToSaveFile: $pathToDir",
            )

            // Counts the days that ended with a file on disk. For example, Monday and Wednesday
            // saved, Friday already present and four empty URLs give 3.
            var downloadCount = 0

            downloadCount += checkDowImgAndDownload(
                it.mon,
                pathToDir,
                DayOfWeek.MONDAY
            ).booleanToInt()
            downloadCount += checkDowImgAndDownload(
                it.tue,
                pathToDir,
                DayOfWeek.TUESDAY
            ).booleanToInt()
            downloadCount += checkDowImgAndDownload(
                it.wed,
                pathToDir,
                DayOfWeek.WEDNESDAY
            ).booleanToInt()
            downloadCount += checkDowImgAndDownload(
                it.thu,
                pathToDir,
                DayOfWeek.THURSDAY
            ).booleanToInt()
            downloadCount += checkDowImgAndDownload(
                it.fri,
                pathToDir,
                DayOfWeek.FRIDAY
            ).booleanToInt()
            downloadCount += checkDowImgAndDownload(
                it.sat,
                pathToDir,
                DayOfWeek.SATURDAY
            ).booleanToInt()
            downloadCount += checkDowImgAndDownload(
                it.sun,
                pathToDir,
                DayOfWeek.SUNDAY
            ).booleanToInt()


            // isDownloaded holds that count (0 to 7), not a 0/1 flag; the row is written back even
            // when the count is 0.
            it.isDownloaded = downloadCount

            dowDao?.insert(it)
            AppLogger.logFormatted("Download Complete for Label: ", it.labelSizeId)
        }
    }

    /**
     * Only prints the stack trace of an uncaught coroutine exception; it registers under the
     * CoroutineExceptionHandler key passed in.
     */
    class CoroutineErrorHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

}
