/*
 * The family string given to TypefaceSpan is just Typeface.toString(). Neither override uses it:
 * both set newType, so measured widths match drawn text.
 */
package app.text.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Applies a Typeface to the paint without synthesizing bold or italic styles.
 */
class PlainTypefaceSpan(
    private val newType: Typeface
) : TypefaceSpan(newType.toString()) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }

    companion object {
        private fun applyTypeface(paint: Paint, typeface: Typeface) {
            paint.setTypeface(typeface)
        }
    }
}
