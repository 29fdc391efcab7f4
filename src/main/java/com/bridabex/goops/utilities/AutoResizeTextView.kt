/*
 * Shrinks or grows the text size so the current text fits the view's padded area, never going
 * above the base size. Every change to the text, size, line limit or minimum calls resizeText.
 * resizeText sets the available rectangle from the measured size and asks findBestSize for a pixel
 * size. findBestSize returns a size cached by text length or runs binarySearch, which probes sizes
 * through sizeTester. The cache is cleared whenever the space or the base size changes, and
 * nothing is resized until initialize sets canResize.
 */
package com.bridabex.goops.utilities

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that auto adjusts text size to fit within the view.
 */
class AutoResizeTextView : AppCompatTextView {
    // Minimum text size for this text view
    private var minTextSize = 20f

    /**
     * Upper bound of the search in pixels. It is set from the inflated size and by the setTextSize
     * overrides, but never by the size this view applies itself.
     */
    private var baseTextSize = 0f
    /**
     * Line limit used by measure; NO_LINE_LIMIT means any number of lines.
     */
    private var maxLines = 0

    // Paint against which to draw/measure text
    internal var textPaint: TextPaint? = null

    private var lineSpacingMultiplier = 1.0f
    internal var lineSpacingAdd = 0.0f

    // Cached values for efficient text measurement
    internal var availableWidth = 0
    /**
     * Only right and bottom are ever set, so left and top stay 0 to match the tempRect offset in
     * measure.
     */
    private var availableRect: RectF? = null
    internal val tempRect = RectF()
    private var useCache = true
    /**
     * Maps text length to the best size found, so texts of equal length share one entry; a stored
     * 0 counts as missing.
     */
    private var lengthToSizeCache: SparseIntArray? =
        null

    // Lays the text out at a suggested size and compares it against the available space
    private val sizeTester: SizeTester = object : SizeTester {
        // Returns -1 when the text at suggestedSize fits availableSpace and 1 otherwise, including
        // for a null paint or a null space. It never returns 0, so binarySearch always runs until
        // its range is empty.
        override fun measure(suggestedSize: Int, availableSpace: RectF?): Int {
            val paint = textPaint ?: return 1
            paint.textSize = suggestedSize.toFloat()
            val text = getText().toString()
            // Single line: height is the font spacing and width is the full unwrapped text width.
            if (getMaxLines() == 1) {
                tempRect.bottom = paint.fontSpacing
                tempRect.right = paint.measureText(text)
            } else {
                // Wraps at availableWidth, clamped to 0 so a view not yet measured does not pass a
                // negative width.
                val layout = StaticLayout(
                    text, paint, availableWidth.coerceAtLeast(0), Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier, lineSpacingAdd, true
                )
                // More wrapped lines than allowed counts as too big even when the height would
                // fit.
                if (getMaxLines() != NO_LINE_LIMIT && layout.lineCount > getMaxLines()) {
                    return 1
                }
                tempRect.bottom = layout.height.toFloat()
                var maxWidth = 0f
                for (line in 0 until layout.lineCount) {
                    val lineWidth = layout.getLineWidth(line)
                    if (lineWidth > maxWidth) {
                        maxWidth = lineWidth
                    }
                }
                tempRect.right = maxWidth
            }
            // Moves the measured box to the origin so contains compares sizes only.
            tempRect.offsetTo(0f, 0f)
            return if (availableSpace != null && availableSpace.contains(tempRect)) -1 else 1
        }
    }

    /**
     * Stays false until initialize finishes, so overrides called during superclass construction
     * return without resizing.
     */
    private var canResize = false

    internal interface SizeTester {
        /**
         *
         * @param suggestedSize  Size of text to be tested
         * @param availableSpace available space in which text must fit
         *
         * @return -1 if got too small, 0 if got just right, and 1 if got too big.
         */
        fun measure(suggestedSize: Int, availableSpace: RectF?): Int
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    private fun initialize() {
        textPaint = TextPaint(getPaint())
        baseTextSize = getTextSize()
        maxLines = super.getMaxLines()
        lineSpacingMultiplier = getLineSpacingMultiplier()
        lineSpacingAdd = getLineSpacingExtra()
        availableRect = RectF()
        lengthToSizeCache = SparseIntArray()
        // A limit of 0 is treated as no limit.
        if (maxLines == 0) {
            maxLines = NO_LINE_LIMIT
        }
        canResize = true
    }

    private fun resizeToText() {
        resizeText(getText().toString())
    }

    override fun getMaxLines(): Int {
        return maxLines
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Cached sizes depend on the view size, so they are dropped before a new fit.
        if (lengthToSizeCache != null) {
            lengthToSizeCache?.clear()
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (width != oldWidth || height != oldHeight) {
            resizeToText()
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        resizeToText()
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        lineSpacingMultiplier = mult
        lineSpacingAdd = add
    }

    override fun setLines(lines: Int) {
        super.setLines(lines)
        maxLines = lines
        resizeToText()
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLines = maxLines
        resizeToText()
    }

    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
        resizeToText()
    }

    override fun setSingleLine() {
        super.setSingleLine()
        maxLines = 1
        resizeToText()
    }

    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        // Empty text is not resized and keeps the size from the last fit.
        if (text.isEmpty()) return

        resizeText(text.toString())
    }

    /**
     * Stores size unchanged as the pixel upper bound and applies the fitted size instead of
     * calling super.
     */
    override fun setTextSize(size: Float) {
        baseTextSize = size
        if (lengthToSizeCache != null) {
            lengthToSizeCache?.clear()
        }
        resizeText(getText().toString())
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        maxLines = if (singleLine) 1 else NO_LINE_LIMIT
        resizeToText()
    }

    override fun setTextSize(unit: Int, size: Float) {
        val c = getContext()
        val r = if (c == null) Resources.getSystem() else c.resources
        // Converts to pixels; for example, 16 sp with a scaled density of 2 gives 32 px.
        baseTextSize = TypedValue.applyDimension(unit, size, r.displayMetrics)

        if (lengthToSizeCache != null) {
            lengthToSizeCache?.clear()
        }

        resizeText(getText().toString())
    }

    private fun resizeText(text: String) {
        if (!canResize) {
            return
        }

        // Sizes are searched as whole pixels, so a fractional minimum is truncated.
        val minTextSize = minTextSize.toInt()
        val heightLimit = measuredHeight - compoundPaddingBottom - compoundPaddingTop
        availableWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        availableRect?.right = availableWidth.toFloat()
        availableRect?.bottom = heightLimit.toFloat()
        val bestSize = findBestSize(
            minTextSize,
            baseTextSize.toInt(),
                sizeTester,
            availableRect
        )
        // Applied in pixels through super so that baseTextSize keeps the requested bound.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestSize.toFloat())
    }

    private fun findBestSize(
        minTextSize: Int,
        maxTextSize: Int,
        sizeTester: SizeTester,
        availableSpace: RectF?
    ): Int {
        if (!useCache) {
            return binarySearch(minTextSize, maxTextSize, sizeTester, availableSpace)
        }

        val text = getText().toString()
        val textLength = text.length

        // SparseIntArray returns 0 for an absent key, hence the check for 0.
        val cachedSize = lengthToSizeCache?.get(textLength)
        if (cachedSize != null && cachedSize != 0) {
            return cachedSize
        }

        val size: Int = binarySearch(minTextSize, maxTextSize, sizeTester, availableSpace)
        lengthToSizeCache?.put(textLength, size)

        return size
    }

    companion object {
        private const val NO_LINE_LIMIT = -1

        /**
         * Searches for the largest text size that fits within the available space.
         */
        private fun binarySearch(start: Int, end: Int, sizeTester: SizeTester, availableSpace: RectF?): Int {
            var lastBest = start
            var lo = start
            // The range excludes end itself; for example, start 20 and end 40 give lo 20 and hi
            // 39, and the first probe is (20+39) ushr 1 = 29.
            var hi = end - 1
            var mid: Int
            while (lo <= hi) {
                // ushr binds more loosely than +, so this halves the sum of lo and hi.
                mid = lo + hi ushr 1
                val midValCmp: Int = sizeTester.measure(mid, availableSpace)
                if (midValCmp < 0) {
                    lastBest = lo
                    lo = mid + 1
                } else if (midValCmp > 0) {
                    hi = mid - 1
                    lastBest = hi
                } else {
                    return mid
                }
            }
            return lastBest
        }
    }
}
