/*
 * Counts down a batch of PDF downloads that share one counter and one result list with
 * PdfFileDownloader.fetchPdfs. Each response body is saved to the cache, and the cached file is
 * appended if it exists. Each response or failure decrements the shared counter, and whichever
 * call brings it to zero delivers the whole list.
 */
package app.prepping

import android.content.Context
import android.util.Log
import app.util4.ConfigFileStore
import okhttp3.ResponseBody
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import java.io.File
import kotlin.jvm.internal.Ref

class BatchDownloadCallback(
        private val counter: Ref.IntRef, private val callback: (subPdfFiles: kotlin.collections.ArrayList<File>) -> Unit,
        private val files: ArrayList<File>, private val context: Context, private val pdfName: Int?
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Log.d("PermissionUtils", "server contacted and has file")
        val success = response.body()?.let { PdfFileDownloader.saveResponseBody(context, it, pdfName) }
        Log.d("PermissionUtils", "file download was a success? $success")
        if (ConfigFileStore.hasSubOpsFile(context, PdfFileDownloader.pdfPath(pdfName))) {
            val file = ConfigFileStore.getSubOpsFile(context, PdfFileDownloader.pdfPath(pdfName))
            if (file != null) {
                files.add(file)
            }
        }

        counter.element--
        if (counter.element == 0) {
            callback(files)
        }
    }

    /**
     * A failed request adds no file, even when an older copy is cached, but it still counts toward
     * completion so the batch callback can still fire.
     */
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        counter.element--
        if (counter.element == 0) {
            callback(files)
        }
    }
}
