// Stand-in for the barcode-to-Bitmap renderer (nh.a_2 in the app's imports): it draws an Okapi
// barcode symbol (uk.org.okapibarcode) on an Android Bitmap. Okapi itself only ships AWT, SVG and
// PostScript renderers, and no registry serves an Android one.
package nh

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import uk.org.okapibarcode.backend.Symbol
import uk.org.okapibarcode.graphics.TextAlignment
import kotlin.math.ceil

class a_2(private val magnification: Double, private val paper: Int, private val ink: Int) {

    /** Renders the symbol's bars and human-readable text, quiet zones included, in paper and ink. */
    fun a(symbol: Symbol): Bitmap {
        val marginX = symbol.quietZoneHorizontal * magnification
        val marginY = symbol.quietZoneVertical * magnification
        val bitmap = Bitmap.createBitmap(
            ceil(symbol.width * magnification).toInt().coerceAtLeast(1),
            ceil(symbol.height * magnification).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(paper)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ink }
        for (rect in symbol.rectangles) {
            val left = (rect.x * magnification + marginX).toFloat()
            val top = (rect.y * magnification + marginY).toFloat()
            canvas.drawRect(left, top, left + (rect.width * magnification).toFloat(),
                top + (rect.height * magnification).toFloat(), paint)
        }
        paint.textSize = (symbol.fontSize * magnification).toFloat()
        for (text in symbol.texts) {
            val x = text.x * magnification + marginX
            val width = text.width * magnification
            paint.textAlign = when (text.alignment) {
                TextAlignment.LEFT -> Paint.Align.LEFT
                TextAlignment.RIGHT -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }
            val anchor = when (paint.textAlign) {
                Paint.Align.LEFT -> x
                Paint.Align.RIGHT -> x + width
                else -> x + width / 2
            }
            canvas.drawText(text.text, anchor.toFloat(), (text.y * magnification + marginY).toFloat(), paint)
        }
        return bitmap
    }
}
