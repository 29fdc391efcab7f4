/*
 * Makes sure the external cache directory exists, then asks PdfExport to write "report.pdf" from
 * the WebView into its SVTemp subfolder. The result is relayed unchanged to the caller's callback.
 */
package app.util2

import pdf.PdfExport
import pdf.PdfExport.PdfExportCallback
import android.app.Activity
import android.content.Context
import android.webkit.WebView
import java.io.File

object ReportExporter {
    @JvmStatic
    fun exportReport(ctx: Context, webView: WebView, activity: Activity, callback: PdfExportCallback) {
        val cacheDir = ctx.externalCacheDir
        // externalCacheDir is null when external storage is unavailable, and then this line
        // throws.
        val file = File(cacheDir!!.path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // SVTemp itself is not created here; only its parent is.
        val exportDir = File(file, "SVTemp")

        PdfExport.exporter.export(activity, webView, exportDir, "report.pdf", object : PdfExportCallback {
            override fun onSuccess(path: String) {
                callback.onSuccess(path)
            }

            override fun onFailure() {
                callback.onFailure()
            }
        })
    }
}
