// Stand-in for the WebView-to-PDF export library the report screens use (package `pdf`, not
// served by the registry): the page as the WebView shows it is drawn onto one PDF page with
// Android's own PdfDocument and written to the given file.
package pdf

import android.app.Activity
import android.graphics.pdf.PdfDocument
import android.webkit.WebView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfExport private constructor() {

    interface PdfExportCallback {
        fun onSuccess(path: String)
        fun onFailure()
    }

    /** Writes the WebView's whole content to dir/fileName on the UI thread, then calls back. */
    fun export(activity: Activity, webView: WebView, dir: File, fileName: String, callback: PdfExportCallback) {
        activity.runOnUiThread {
            val width = webView.width.coerceAtLeast(1)
            val contentHeight = (webView.contentHeight * webView.resources.displayMetrics.density).toInt()
            val height = maxOf(contentHeight, webView.height, 1)
            val document = PdfDocument()
            try {
                val page = document.startPage(PdfDocument.PageInfo.Builder(width, height, 1).create())
                webView.draw(page.canvas)
                document.finishPage(page)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { document.writeTo(it) }
                callback.onSuccess(file.path)
            } catch (e: IOException) {
                callback.onFailure()
            } finally {
                document.close()
            }
        }
    }

    companion object {
        val exporter = PdfExport()
    }
}
