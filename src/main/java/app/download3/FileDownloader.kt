/*
 * Ensures a file exists at the path from ConfigFileStore.getFormsProcedurePdf, doing all its work
 * from the constructor. If the file is already there, the downloaded callable runs before
 * construction returns. Otherwise the request is enqueued, and the HTTP result and the disk write
 * decide whether downloaded or error runs. Both callables go through invokeCallable, so an
 * exception they throw is printed and goes no further.
 */
package app.download3

import android.content.Context
import app.prepping.EnvironmentMigrator
import app.util4.ConfigFileStore
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FileDownloader(
    private val context: Context,
    private var fileName: String,
    private val url: String,
    private val downloaded: Callable<*>,
    private val error: Callable<*>,
) {
    private val service = ServiceFactory.createService(
        DownloadService::class.java,
        EnvironmentMigrator.requireEnvironment().zyBaseUrl
    )

    /**
     * This block must come after the service property, because Kotlin runs property initialisers
     * and init blocks in declaration order, and download() uses service.
     */
    init {
        if (ConfigFileStore.getFormsProcedurePdf(context, fileName).exists()) {
            invokeCallable(downloaded)
        } else {
            download()
        }
    }

    private fun download() {
        service.fetchFile(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only a 2xx status counts as success; any other status, like a network failure in
                // onFailure, runs error.
                if (response.isSuccessful()) {
                    // When body() yields null, neither callback is invoked.
                    response.body()?.let {
                        if (writeResponseBody(it)) invokeCallable(downloaded) else invokeCallable(error)
                    }
                } else {
                    invokeCallable(error)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                invokeCallable(error)
            }
        })
    }

    private fun invokeCallable(callable: Callable<*>) {
        try {
            callable.call()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Copies the response body into the local file; any I/O failure, including on close, yields false.
    private fun writeResponseBody(body: ResponseBody): Boolean {
        try {
            val file: File = ConfigFileStore.getFormsProcedurePdf(context, fileName)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // Copies in 4096-byte chunks and writes only the count read, so a 10000-byte body
                // is written as 4096, 4096 and 1808 bytes.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read: Int? = inputStream?.read(fileReader)
                    if (read == -1) break
                    if (read != null) outputStream?.write(fileReader, 0, read)
                }
                outputStream?.flush()
                return true
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Deleting the partial file keeps the existence check in init from treating a failed
            // download as complete next time.
            ConfigFileStore.getFormsProcedurePdf(context, fileName).delete()
            return false
        }
    }
}
