package app.text.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Assigns the requested Typeface. Bold or italic styles that the paint's current typeface has
 * but the new typeface lacks are synthesized with fake bold text and a text skew.
 */
class SyntheticStyleTypefaceSpan(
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
            // A paint with no typeface counts as style 0, so nothing is synthesized.
            val existing = paint.typeface?.style ?: 0
            // These are the style bits the old typeface has and the new one lacks. For example,
            // old BOLD_ITALIC (3) and new ITALIC (2) leave BOLD (1).
            val missingStyleBits = existing and typeface.style.inv()

            if ((missingStyleBits and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((missingStyleBits and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }
            // This must run after the old style is read, because it overwrites the typeface that
            // was read above.
            paint.setTypeface(typeface)
        }
    }
}
