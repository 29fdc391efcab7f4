/*
 * Tests whether an AutoResizeTextView's text fits a given area at a candidate text size, returning
 * -1 when it fits and 1 when it does not. It writes the candidate size into the view's text paint
 * and stores the measured bounds in the view's shared tempRect. As a result, the paint keeps the
 * last size tried.
 */
package com.bridabex.goops.utilities

import android.annotation.TargetApi
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout

class TextSizeChecker internal constructor(
        private val view: AutoResizeTextView
) : AutoResizeTextView.SizeTester {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun measure(suggestedSize: Int, availableSpace: RectF?): Int = with(view){
        textPaint?.textSize = suggestedSize.toFloat()

        val text = text.toString()

        @Suppress("DEPRECATION")
        val singleLine = maxLines == 1

        // A single line needs only the font spacing for its height and the advance width of the
        // whole text.
        if (singleLine) {
            tempRect.bottom = textPaint?.fontSpacing ?: 0f
            tempRect.right = textPaint?.measureText(text) ?: 0f
        } else {
            val layout = StaticLayout(text, textPaint, availableWidth,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, true)

            // -1 means no line limit
            if (maxLines != -1 && layout.lineCount > maxLines) {
                // Having more lines than allowed counts as too big, whatever the available area.
                return 1
            }

            tempRect.bottom = layout.height.toFloat()

            var maxWidth: Int = -1
            // Width is taken from the widest wrapped line rather than availableWidth, so narrow
            // text can fit a narrow area.
            for (i in 0..layout.lineCount - 1) {
                if (maxWidth < layout.getLineWidth(i)) {
                    maxWidth = layout.getLineWidth(i).toInt()
                }
            }
            tempRect.right = maxWidth.toFloat()
        }

        // Anchors the measured bounds at the origin so that contains compares them with
        // availableSpace as laid out from (0,0). A null availableSpace always reports too big.
        tempRect.offsetTo(0f, 0f)
        return if (availableSpace != null && availableSpace.contains(tempRect))
            // May be too small, don't worry, we will find the best match
            -1
        else
        // Too big, can't fit at any reasonable size
            1
    }

}
