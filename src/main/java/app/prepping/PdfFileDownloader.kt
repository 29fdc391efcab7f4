/*
 * Downloads measurement-report PDFs through the API client and caches them as files named after
 * their numeric id, at the path pdfPath builds inside ConfigFileStore. fetchPdf handles one id and
 * reports a FetchState through SingleDownloadCallback. fetchPdfs handles a list: it reuses cached
 * files and sends requests only for missing ones, and BatchDownloadCallback collects the results.
 * Both callbacks write the body to disk via saveResponseBody before they look up the cached file.
 */
package app.prepping

import android.content.Context
import android.util.Log
import app.api.ApiClientFactory
import app.ui.DefaultRequestBuilder
import app.util2.AppMode
import app.util2.AppPreferences
import app.util2.TokenStore
import app.util4.ConfigFileStore
import app.util2.Utilities
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref

object PdfFileDownloader {
    /** The one instance, as callers written against a singleton holder reach it. */
    @JvmField
    val instance = this


    fun saveResponseBody(context: Context, body: ResponseBody, pdfName: Int?): Boolean {
        return writeBodyToFile(context, body, pdfName)
    }

    /**
     * Streams the body into the cache file in 4 KB chunks and returns true once it is flushed. The
     * outer catch turns an IOException raised outside the inner handler, such as one from closing
     * a stream in finally, into false.
     */
    private fun writeBodyToFile(context: Context, body: ResponseBody, pdfName: Int?): Boolean {
        try {
            val destinationFile = ConfigFileStore.getSubOpsFile(context, pdfPath(pdfName))
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                val buffer = ByteArray(4 * 1024)
                // The content length is only logged as progress; OkHttp gives -1 when the size is
                // unknown, and the loop reads to end of stream either way.
                var fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(destinationFile)
                while (true) {
                    val read = inputStream?.read(buffer)
                    if (read == -1) {
                        break
                    }

                    outputStream.write(buffer, 0, read ?: 0)
                    fileSizeDownloaded += (read ?: 0)
                    Log.d("PermissionUtils", "file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()
                return true
            } catch (e: IOException) {
                // A partly written PDF must not stay at the cache path, where it would be reused.
                outputStream?.close()
                destinationFile?.delete()
                return false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Cached ids are added at once, and the others are added as their responses arrive, so list
     * order follows completion, not input order. Example: ids [3, 7] with 3 cached: the counter
     * drops from 2 to 1, 7 is requested, and its response brings the counter to 0 and fires the
     * callback with both files. When pdfNames is null the callback is never called.
     */
    fun fetchPdfs(context: Context, pdfNames: kotlin.collections.ArrayList<Int>?, callback: (subPdfFiles: kotlin.collections.ArrayList<File>) -> Unit) {
        val fileAndStateList = kotlin.collections.ArrayList<File>()
        pdfNames?.let {
            // Number of files still pending; the callback fires once it reaches zero
            val counter = Ref.IntRef()
            counter.element = pdfNames.size
            counter.let {
                // An empty list completes at once with an empty result, because no download would
                // ever decrement the counter.
                if (counter.element == 0) {
                    callback(fileAndStateList)
                }
                for (name in pdfNames) {
                    if (ConfigFileStore.hasSubOpsFile(context, PdfFileDownloader.pdfPath(name))) {
                        val file = ConfigFileStore.getSubOpsFile(context, PdfFileDownloader.pdfPath(name))
                        if (file != null) {
                            fileAndStateList.add(file)
                        }
                        counter.element--

                        if (counter.element == 0) {
                            callback(fileAndStateList)
                        }
                        continue
                    }

                    val callObject = ApiClientFactory(context, AppMode.COMMON).getApi()?.downloadMeasurementReports(Utilities.getAppBuild(context), TokenStore.loadSubventoryToken(context).valueData, AppPreferences.getInstance(context).getAppInstanceId(context), DefaultRequestBuilder().buildRequest(context, name.toString()), AppPreferences.getInstance(context).getStoreNumber())
                    callObject?.enqueue(BatchDownloadCallback(counter, callback, fileAndStateList, context, name))
                }
            }
        }
    }

    fun fetchPdf(context: Context, pdfName: Int?, callback: (state: FetchState) -> Unit) {
        val callObject = ApiClientFactory(context, AppMode.COMMON).getApi()?.downloadMeasurementReports(Utilities.getAppBuild(context), TokenStore.loadSubventoryToken(context).valueData, AppPreferences.getInstance(context).getAppInstanceId(context), DefaultRequestBuilder().buildRequest(context, pdfName.toString()), AppPreferences.getInstance(context).getStoreNumber())
        callObject?.enqueue(SingleDownloadCallback(context, pdfName, callback))
    }

    /**
     * For id 12 this gives "/12.pdf" where File.separator is "/"; a null id is written as "null".
     */
    fun pdfPath(name: Int?) = File.separator + "$name" + ".pdf"
}
