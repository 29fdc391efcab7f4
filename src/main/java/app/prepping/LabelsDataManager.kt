/*
 * Downloads each label template that the DAO reports as not yet downloaded, one at a time.
 * getLabels picks the pending list, fetches each file through PortalService, and on success hands
 * the body to saveLabelStream. saveLabelStream writes the body to the labels directory and calls
 * readFileAndDelete, which checks the JSON and stores it in the label's database row. Download
 * errors and write or store failures raise the row's attempt count and re-insert it. showProgress
 * reports progress on the EventBus with status 0 while working and 2 after the last label or after
 * a failure.
 */
package app.prepping

import android.content.Context
import android.util.Log
import app.api.ApiClientFactory
import app.device2.DeviceIdHelper
import app.events.EventBus
import app.files.LabelFileStore
import app.media2.FileStorage
import app.preferences.AppPreferences
import app.printer3.DownloadEvent
import app.util2.AppLogger
import app.util2.TokenStore
import app.util2.Utilities
import com.google.gson.Gson
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.portal.PortalService
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.subops.R
import download.LastUploadMessage
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds the DAO and the sync mode for one run; isManualSync decides which pending-label query
 * getLabels uses.
 */
class LabelsDataManager(
    private val context: Context,
    appDatabase: AppDatabase,
    private val isManualSync: Boolean
) {

    /**
     * Every use goes through ?., so a null DAO turns inserts and progress updates into no-ops and
     * makes getLabels return early.
     */
    private val labelDao = appDatabase.nomeLabelTemplateDao()

    // Create PortalService instance
    private fun createPortalService(): PortalService? {
        AppLogger.logScreenEvent("Getting kiosk service...", KioskDataManager::class.java.simpleName,"")
        // Without a serial number the service is null, and each download block in getLabels then
        // evaluates to null.
        val serialNumber = DeviceIdHelper.getSerialNumber(context) ?: return null
        val token = TokenStore.loadToken(context).valueData
        val tenant = TenantGoOpsLoader.loadTenantGoOps(context)
        // The tenant key is passed as null when no tenant is loaded.
        return PortalService.create(context, token, serialNumber, tenant?.key)
    }

    // Exception handler that prints uncaught coroutine exceptions
    private val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

    // Function to save the downloaded label stream to storage
    private fun saveLabelStream(body: ResponseBody?, labelItem: NomeLabelTemplate) {

        // Establish the path
        val path = FileStorage.labelsDirPath(context, UserDefaultManager.labelsTempFilesLocation == 1) + File.separator + labelItem.id

        // The file is named after the label id; the labelsTempFilesLocation flag (equal to 1 or
        // not) picks which labels directory holds it.
        AppLogger.logFormatted("label download path:", path)

        // Check to see if body is null
        if (body == null) {
            // This return comes before the try, so no attempt is counted and no DownloadEvent is
            // posted for a null body.
            AppLogger.logFormatted("label download body:", "Body is null failed to download from stream")
            return
        }

        // Declared outside the try so that finally can close the response stream even when writing
        // fails.
        var inputStream: InputStream? = null

        try {

            val input = body.byteStream()
            inputStream = input

            // use closes the output file before readFileAndDelete reads it back.
            FileOutputStream(path).use { outputStream ->

                var buffer = ByteArray(4096)
                var bytesRead = 0

                // Copies in 4096-byte chunks until read returns -1; each write passes bytesRead,
                // so a short last chunk of, say, 1000 bytes writes only those bytes.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer,0, bytesRead)
                }

                outputStream.flush()
            }

            Log.e("label download", labelItem.id)
            AppLogger.logFormatted("label downloaded", "to be stored in file")

            // read file and delete it
            readFileAndDelete(path, labelItem)

        }
        catch(ex : Exception ) {

            // Any failure while writing, reading or storing the file counts as one more attempt,
            // with null taken as 0. The label is re-inserted so the count persists. Exceptions
            // other than com.google.gson.JsonSyntaxException thrown by readFileAndDelete also land here.
            labelItem.numberOfAttempts = (labelItem.numberOfAttempts ?: 0) + 1
            labelDao?.insert(labelItem)

            Log.e("label download", labelItem.numberOfAttempts.toString())

            AppLogger.logFormatted("Error downloading stream for label", ex.printStackTrace())
        }
        finally {
            // Posted after every attempt that reaches the try, whether it succeeded or failed.
            EventBus.getInstance()?.post(DownloadEvent())
            inputStream?.close()
        }
    }

    /**
     * Checks the downloaded text by parsing it as LabelTemplateModel, then saves the raw JSON in
     * the row and marks the row downloaded.
     */
    private fun readFileAndDelete(path: String, labelItem: NomeLabelTemplate?) {

        AppLogger.logFormatted("read file and take json","in readFileAndDelete Function")
        val jsonString = LabelFileStore(context).readContent(path)
        val file = LabelFileStore(context).fileFor(path);
        val gson = Gson()
        val tutorialType = LabelTemplateTypeToken().type;

        try {
            // parse the json string to check that it is valid
            gson.fromJson<LabelTemplateModel>(jsonString, tutorialType)
                ?: throw com.google.gson.JsonSyntaxException("Empty label json")
            // Reached only when parsing gives a non-null model; an empty file parses to null and
            // the throw above sends it to the catch.
            labelItem?.json = jsonString

            // Establish labelDownloaded flag
            labelItem?.isLabelDownloaded = true
            labelItem?.let { labelDao?.insert(it) }
            // Deleted only after the insert; if the insert throws, the exception goes to
            // saveLabelStream's catch and the file stays on disk.
            file.delete()     // Delete the file

            AppLogger.logFormatted("Download Complete for Label: ", labelItem?.id.toString())

            // Show progress
            showProgress(context.getString(R.string.font_progress_message_downloading), 0)

        } catch (e: com.google.gson.JsonSyntaxException){
            // Invalid JSON is caught here, so it neither counts an attempt nor updates the row,
            // and the label stays not downloaded for the next run.
            file.delete()
            e.printStackTrace()
            AppLogger.logFormatted("The json is invalid", e.printStackTrace())
        }
    }

    /**
     * Stamps the update time and posts the two counts from countLabelTemplateDownloads; callers
     * pass 0 while downloading and 2 when finished or after a failure, and nothing happens when
     * the DAO is null.
     */
    private fun showProgress(status: String, downloadIsCompleted: Int) {

        labelDao?.let { dao ->

            // Update preferences
            AppPreferences.factory.get(context).labelsDownloadUpdated = Calendar.getInstance().timeInMillis

            // Provide progress update
            val progress: Pair<Int,Int> = Utilities.countLabelTemplateDownloads(dao)
            EventBus.getInstance()?.post(LastUploadMessage(status, progress.first, progress.second, downloadIsCompleted))

        }
    }

    // Function to download all Labels
    suspend fun getLabels() {

       // Labels are handled in order; each safeApiCall suspends on Dispatchers.IO while the
       // blocking execute runs.
       AppLogger.logFormatted("getLabels","in function getLabels in LabelsDataManager")
        // Create portal service instance
       val portalService = createPortalService()
       val labelListToDownload: List<NomeLabelTemplate>?

       // Return list of labels to be downloaded
       labelListToDownload = if (isManualSync) {
           // A manual sync retries every label not yet downloaded; an automatic sync uses the
           // separate getAllLabelsNotDownloadedFiveTimes query.
           Log.e("label","isManual")
           labelDao?.getAllLabelsNotDownloaded();
       } else {
           Log.e("label","isAutomatic")
           labelDao?.getAllLabelsNotDownloadedFiveTimes();
       }

       AppLogger.logFormatted("labels to download", labelListToDownload?.size.toString())

       // A null list comes from a null DAO or a null query result; an empty list skips the loop,
       // so no finished message is posted.
       if (labelListToDownload == null) {
           return
       }

       // Loop through all labels
       for ((index, LabelItem) in labelListToDownload.withIndex()) {
           // Print off the label id
           AppLogger.logFormatted("labels to download id is:", LabelItem.id)

           // Show Progress
           showProgress(context.getString(R.string.font_progress_message_downloading), 0)

           // Get the label download Stream
           val response = ApiClientFactory.safeApiCall(Dispatchers.IO) {

               // A null service makes this block return null instead of a Response.
               portalService?.downloadFiles(LabelItem.jsonUrl)?.execute()
           }

           Log.e("label download", response.toString())
           when(response) {

               is ApiClientFactory.ApiResult.Success -> {

                   AppLogger.logFormatted("label download response:", "Success");
                   // A null response value or a missing body passes null to saveLabelStream, which
                   // logs it and returns without counting an attempt.
                   Log.e("label download", LabelItem.numberOfAttempts.toString())

                   // Get the body of the response
                   val responseBody : ResponseBody? = (response.value as Response<ResponseBody>?)?.body()
                   // SAVE THIS STREAM INTO A FILE.
                   saveLabelStream(responseBody, LabelItem)

                   // Hide Progress
                   if (labelListToDownload.lastIndex == index) {
                       // Sent only when the last index succeeds; with 3 labels, index 2 triggers
                       // it.
                       showProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
                   }
               }
               is ApiClientFactory.ApiResult.CancellationError -> {

                   // Each error branch raises the attempt count, treating null as 0 (null gives 1,
                   // 4 gives 5), and re-inserts the row so the count persists; the loop then goes
                   // on to the next label.
                   AppLogger.logFormatted("label download response:", "Cancellation error");
                   // Log how many attempts to download
                   LabelItem.numberOfAttempts = (LabelItem.numberOfAttempts ?: 0) + 1
                   Log.e("label download", LabelItem.numberOfAttempts.toString())
                   labelDao?.insert(LabelItem)

                   // Hide Progress
                   showProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
               }
               is ApiClientFactory.ApiResult.GenericError -> {

                   // Same bookkeeping as the cancellation branch.
                   AppLogger.logFormatted("label download response:", "Generic error");
                   // Log how many attempts to download
                   LabelItem.numberOfAttempts = (LabelItem.numberOfAttempts ?: 0) + 1
                   Log.e("label download", LabelItem.numberOfAttempts.toString())
                   labelDao?.insert(LabelItem)

                   // Hide Progress
                   showProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
               }
               is ApiClientFactory.ApiResult.NetworkError -> {
                   // Same bookkeeping as the cancellation branch.
                   AppLogger.logFormatted("label download response:", "Network error");

                   // Log how many attempts to download
                   LabelItem.numberOfAttempts = (LabelItem.numberOfAttempts ?: 0) + 1
                   Log.e("label download", LabelItem.numberOfAttempts.toString())
                   labelDao?.insert(LabelItem)

                   // Hide Progress
                   showProgress(context.getString(R.string.font_progress_message_not_downloading), 2)
               }

           }
       }
   }
}
