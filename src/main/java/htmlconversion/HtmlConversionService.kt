/*
 * Lays the HTML out once as a single tall StaticLayout, then slices it into pages by line. Each
 * page draws the whole layout, shifted up and clipped to its own lines. The listener hears exactly
 * one result: onFailure if anything throws, otherwise onSuccess after the document is closed.
 */
package htmlconversion

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import java.io.File
import java.io.FileOutputStream

/**
 * Writes an HTML report as a PDF file: the HTML's text, with its styling, laid out on A4 pages.
 */
class HtmlConversionService private constructor() {

    fun convert(context: Context, html: String, file: File, listener: ConversionListener) {
        val document = PdfDocument()
        try {
            // 10 pt at font scale 1.0, and 13 pt at 1.3.
            val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = 10f * context.resources.configuration.fontScale }
            val text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            // Wraps to 595 − 2 × 36 = 523 pt, the width inside the margins.
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, PAGE_WIDTH - 2 * MARGIN)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
            var line = 0
            var pageNumber = 1
            // At least one page, also for empty HTML; each page takes the lines that fit whole.
            do {
                val page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber++).create())
                val top = layout.getLineTop(line)
                var last = line
                while (last < layout.lineCount && layout.getLineBottom(last) - top <= PAGE_HEIGHT - 2 * MARGIN) last++
                if (last == line && line < layout.lineCount) last++
                page.canvas.translate(MARGIN.toFloat(), (MARGIN - top).toFloat())
                // Clips at the last line taken, so the next page's first line does not show in
                // this page's bottom margin.
                page.canvas.clipRect(0, top, PAGE_WIDTH - 2 * MARGIN, if (last > 0) layout.getLineBottom(last - 1) else top)
                layout.draw(page.canvas)
                document.finishPage(page)
                line = last
            } while (line < layout.lineCount)
            file.parentFile?.mkdirs()
            // Any IOException from the write is caught below and reported as failure.
            FileOutputStream(file).use { document.writeTo(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailure()
            return
        } finally {
            // Runs on both paths, including the return in catch.
            document.close()
        }
        listener.onSuccess()
    }

    companion object {
        // A4 in PostScript points, with a 36 pt (half inch) margin on every side.
        private const val PAGE_WIDTH = 595
        private const val PAGE_HEIGHT = 842
        private const val MARGIN = 36

        interface ConversionListener {
            fun onSuccess()
            fun onFailure()
        }

        /**
         * Built on first use; the private constructor leaves getInstance as the only way to get
         * the instance.
         */
        private val shared: HtmlConversionService by lazy { HtmlConversionService() }

        fun getInstance(): HtmlConversionService = shared
    }
}
