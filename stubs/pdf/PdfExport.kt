// Stand-in for the WebView-to-PDF export library the report screens use (package `pdf`, not
// served by the registry), written with Android's own PdfDocument.
package pdf

import android.app.Activity
import android.graphics.pdf.PdfDocument
import android.webkit.WebView
import java.io.File
import java.io.IOException

/**
 * Writes what a WebView shows to a PDF file: the whole page height, scaled to the width of an A4
 * page and cut into as many pages as it needs.
 */
class PdfExport private constructor() {

    interface PdfExportCallback {
        fun onSuccess(path: String)
        fun onFailure()
    }

    /**
     * Runs on the activity's main thread, as drawing the web view must; the callback gets the path
     * of directory/fileName, or onFailure when the file cannot be written.
     */
    fun export(activity: Activity, webView: WebView, directory: File, fileName: String, callback: PdfExportCallback) {
        activity.runOnUiThread {
            val document = PdfDocument()
            try {
                val contentWidth = webView.width.coerceAtLeast(1)
                val contentHeight = (webView.contentHeight * webView.resources.displayMetrics.density).toInt()
                    .coerceAtLeast(webView.height)
                val scale = PAGE_WIDTH.toFloat() / contentWidth
                val pageContentHeight = (PAGE_HEIGHT / scale).toInt().coerceAtLeast(1)
                var top = 0
                var pageNumber = 1
                do {
                    val page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber++).create())
                    page.canvas.scale(scale, scale)
                    page.canvas.translate(0f, -top.toFloat())
                    webView.draw(page.canvas)
                    document.finishPage(page)
                    top += pageContentHeight
                } while (top < contentHeight)
                directory.mkdirs()
                val file = File(directory, fileName)
                file.outputStream().use { document.writeTo(it) }
                callback.onSuccess(file.absolutePath)
            } catch (e: IOException) {
                callback.onFailure()
            } finally {
                document.close()
            }
        }
    }

    companion object {
        /** A4 in PostScript points (1/72 inch). */
        private const val PAGE_WIDTH = 595
        private const val PAGE_HEIGHT = 842

        val exporter = PdfExport()
    }
}
