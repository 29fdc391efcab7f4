/*
 * Turns the outcome of one PDF download started by PdfFileDownloader.fetchPdf into a FetchState by
 * checking the cache after the attempt.
 */
package app.prepping

import android.content.Context
import app.util2.AppLogger
import app.util4.ConfigFileStore
import okhttp3.ResponseBody
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response

class SingleDownloadCallback(
        private val context: Context, private val pdfName: Int?,
        private val callback: (state: FetchState) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        AppLogger.logScreenEvent("server contacted and has file", "PermissionUtils", "")
        val success = response.body()?.let { PdfFileDownloader.saveResponseBody(context, it, pdfName) }
        AppLogger.logScreenEvent("file download was a success? $success", "PermissionUtils", "")
        // The result follows the cache, not the save result. A null body leaves any earlier copy
        // in place, and that copy is then reported as FetchFromMemory. A save that fails deletes
        // the file, which gives Empty.
        if (ConfigFileStore.hasSubOpsFile(context, PdfFileDownloader.pdfPath(pdfName))) {
            callback(FetchState.FetchFromMemory(ConfigFileStore.getSubOpsFile(context, PdfFileDownloader.pdfPath(pdfName))))
        } else {
            callback(FetchState.Empty)
        }
    }

    /**
     * On a network failure a cached copy is passed as FailureFetchLatest rather than
     * FetchFromMemory, so the caller can tell a copy that was not refreshed from a fresh one.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if (ConfigFileStore.hasSubOpsFile(context, PdfFileDownloader.pdfPath(pdfName))) {
            callback(FetchState.FailureFetchLatest(ConfigFileStore.getSubOpsFile(context,
                    PdfFileDownloader.pdfPath(pdfName))))
        } else {
            callback(FetchState.Empty)
        }
    }
}
