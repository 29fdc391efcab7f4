package com.bridabex.goops.utilities

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max
import kotlin.math.min

/**
 * A customized TextView that shrinks its text size until the text fits
 * into the view.
 *
 */
class AutoShrinkToFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    interface OnResizeListener {
        /**
         * Override this to react to the textSize change by newSize.
         *
         * @param textView TextView to which the listener is attached to.
         * @param oldSize Old text size.
         * @param newSize New text size.
         */
        fun onResize(textView: TextView?, oldSize: Float, newSize: Float)
    }

    /**
     * Setting this re-runs layout so the text is fitted again against the new floor.
     */
    var minTextSize: Float = MIN_TEXT_SIZE
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private var lineSpacingMultiplier = 1.0f
    private var lineSpacingAdd = 0.0f

    private var maxTextSize = 0f
    var targetTextSize = 0f
    private var originalTextSize: Float
    // By default, we add an ellipsize to the text
    var addEllipsis = true
    private var needsLayout = false
    private var onResizeListener: OnResizeListener? = null

    init {
        originalTextSize = textSize
    }

    fun getMaxTextSize(): Float {
        return maxTextSize
    }

    fun setMaxTextSize(maxTextSize: Float) {
        this.maxTextSize = maxTextSize
        requestLayout()
        invalidate()
    }

    fun setOnResizeListener(onResizeListener: OnResizeListener?) {
        this.onResizeListener = onResizeListener
    }

    /**
     * Returns the height of the text laid out at the given text size.
     */
    private fun getLineCount(text: CharSequence?, paint: TextPaint?, width: Int, textSize: Float): Int {
        // A copy, so the trial size never touches the view's paint.
        val tempPaint = TextPaint(paint)
        tempPaint.textSize = textSize
        val layout = StaticLayout(
            text, tempPaint, width, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingAdd, true
        )
        return layout.height
    }

    fun resetToOriginalSize() {
        // A non-positive original size is ignored. Otherwise it also becomes the cap for later
        // fits.
        if (originalTextSize > 0.0f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
            maxTextSize = originalTextSize
        }
    }

    /**
     * Resize the text size to fit the given width and height
     */
    fun fitText(width: Int, height: Int) {
        if ((text == null) || (text.isEmpty())) return
        if (height <= 0) return
        if (width <= 0) return
        if (originalTextSize == 0f) return
        // get all the properties
        var ellipsis = false
        // Measures the text as displayed after any transformation, since that is what must fit.
        val adjustedText =
            if (transformationMethod == null) text else transformationMethod
                .getTransformation(text, this)
        var text = adjustedText
        val textPaint = paint
        val oldTextSize = textPaint.textSize
        // A positive maxTextSize caps the starting size. For example, original 30 and max 24 start
        // the search at 24.
        targetTextSize = if (maxTextSize > 0) {
            min(originalTextSize, maxTextSize)
        } else {
            originalTextSize
        }

        var textSizeAndLineHeight = getLineCount(text, textPaint, width, targetTextSize)
        while ((textSizeAndLineHeight > height) && (targetTextSize > minTextSize)) {
            // Steps down 2px at a time, clamped at the minimum. For example, with minimum 5,
            // starting at 8 gives 8, 6, 5.
            targetTextSize = max(targetTextSize - 2, minTextSize)
            textSizeAndLineHeight = getLineCount(text, textPaint, width, targetTextSize)
        }

        // only ellipsize if we're targeting the minimum text size and the text still doesn't fit
        if (addEllipsis && (targetTextSize == minTextSize) && (textSizeAndLineHeight > height)) {
            // start of the ellipsize logic
            val tempPaint = TextPaint(textPaint)

            // Creates a StaticLayout for measurement purpose.
            val layout =
                StaticLayout(
                    text, tempPaint, width, Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier, lineSpacingAdd, false
                )

            // Check that we have a least one line of rendered text
            if (layout.lineCount > 0) {
                // Since the line at the specific vertical position would be cut off,
                // we must trim up to the previous line and add an ellipsis.
                val lastLine = layout.getLineForVertical(height) - 1
                // lastLine is -1 when the height ends inside the first line, and then the text is
                // cleared.
                if (lastLine >= 0) {
                    val start = layout.getLineStart(lastLine)
                    val end = layout.getLineEnd(lastLine)
                    val lineWidth = layout.getLineWidth(lastLine)
                    val ellipseWidth = textPaint.measureText(ELLIPSIS)

                    // Trim characters off until we have enough room to draw the ellipsis.
                    var trimmedText = text
                    var lineEnd = end
                    var paintWidth = lineWidth
                    // Drops one character at a time from the end of the line until the line plus
                    // the ellipsis fits the width.
                    while (width < paintWidth + ellipseWidth) {
                        --lineEnd
                        paintWidth = textPaint.measureText(
                            text.subSequence(start, lineEnd + 1).toString()
                        )
                    }
                    trimmedText = text.subSequence(0, lineEnd).toString() + ELLIPSIS
                    text = trimmedText
                    ellipsis = true
                } else {
                    // clear the text
                    text = ""
                    ellipsis = true
                }
            }
            // end of the ellipsize logic
        }

        // Need to reset the text here for ellipsize case
        if (ellipsis) {
            // setText fires onTextChanged, which restores originalTextSize and sets needsLayout.
            // The size applied next and the flag cleared at the end override both.
            setText(text)
        }

        // Reapply the text size and line spacing, invalidating the layout as a side effect
        setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize)
        setLineSpacing(lineSpacingAdd, lineSpacingMultiplier)

        if (onResizeListener != null) {
            onResizeListener!!.onResize(this, oldTextSize, targetTextSize)
        }

        // Later fits start from the fitted size, so text only grows back after setTextSize or
        // resetToOriginalSize with a larger value.
        originalTextSize = targetTextSize
        needsLayout = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Fits only when the bounds changed or a size or text change flagged it.
        if ((changed) || (needsLayout)) {
            val widthLimit =
                (right - left) - compoundPaddingLeft - compoundPaddingRight
            val heightLimit =
                (bottom - top) - compoundPaddingBottom - compoundPaddingTop
            fitText(widthLimit, heightLimit)
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            needsLayout = true
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        needsLayout = true
        resetToOriginalSize()
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        lineSpacingMultiplier = mult
        lineSpacingAdd = add
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        // textSize is in pixels, so the starting size for fitting is always stored in pixels.
        originalTextSize = textSize
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        originalTextSize = textSize
    }

    companion object {
        /** Minimum text size for this text view  */
        private const val MIN_TEXT_SIZE: Float = 2f

        private const val ELLIPSIS = "..."
    }
}
