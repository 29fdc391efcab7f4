/*
 * A text view that shrinks its font, counted in points, from a maximum size toward a minimum until
 * the text fits inside its padded area. When the text still does not fit at the minimum and
 * truncation is on, it shortens one entry of compositeFieldsMap instead. resizeText measures the
 * free space and runs findBestSize, which steps the size through sizeTester; testSize lays the
 * text out and hands the measured bounds to evaluateFit. At the minimum size, evaluateFit cuts the
 * last non-empty entry before the map's final key using a bisection over cut positions, rebuilds
 * the spanned text and assigns it. That assignment re-enters resizeText through onTextChanged, and
 * the search fields carry over between passes until foundOptimal is set.
 */
package com.bridabex.goops.views

import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.getCompositeValue
import app.prepping.CustomLabelRenderer
import app.text.span.SpannableItem
import app.util4.PrintingUtils
import java.util.ArrayList
import java.util.LinkedHashMap

class AutoResizerCompositeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Holds the padded width and height set by resizeText; a size fits when the measured bounds
     * lie inside it.
     */
    private val availableRect = RectF()
    private var lineSpacingMultiplier = super.getLineSpacingMultiplier()
    private var minTextSize = 5f
    /**
     * Label entries in insertion order; the final key is never trimmed, and its value is always
     * appended after the others.
     */
    val compositeFieldsMap: LinkedHashMap<LabelItemModel, String> = linkedMapOf()
    /**
     * -1 means no cut has been chosen yet; otherwise it is the prefix length that trimEntry keeps.
     */
    private var searchIndex = -1
    private var lastBestIndex = -1
    /**
     * Once upperBound - lowerBound is at most this, the cut search stops narrowing and falls back
     * to lastBestIndex.
     */
    private val maxIndexDiff = 5
    private var originalSentence = ""
    /**
     * Upper end of the size search, in the number passed to setTextSize; it starts from the
     * inherited textSize.
     */
    private var maxTextSize = textSize
    /**
     * Measuring happens on this copy, so the sizes tried never touch the view's own paint.
     */
    private var textPaint: TextPaint? = TextPaint(paint)
    /**
     * -1 stands for no line limit, and Int.MAX_VALUE is mapped to it.
     */
    private var maxLineCount = super.getMaxLines().let { if (it == Int.MAX_VALUE) -1 else it }
    private var lineSpacingExtra = super.getLineSpacingExtra()
    private var availableWidth = 0
    var foundOptimal = false
    /**
     * Set by testSize once a tried size reaches the minimum; it pins later tests to minTextSize
     * and makes evaluateFit report a fit.
     */
    var shouldUseMinimumFontSize = false
    var shouldTruncateForComposite = false
    /**
     * lowerBound and upperBound bound the cut search over the original sentence's length.
     */
    private var upperBound = 0
    private var lowerBound = 0
    private var hasBestInitialState = false
    // True while a trim assigns the shortened text, so the resize that follows stays at the
    // minimum size.
    private var trimming = false

    init {
        // No line limit unless one was set
        if (maxLineCount == 0) {
            maxLineCount = -1
        }
    }

    /**
     * Returns only -1 or 0, because evaluateFit never returns a positive value, so findBestSize
     * only ever steps down from the maximum.
     */
    private val sizeTester: SizeTester = object : SizeTester {
        private val textBounds = RectF()
        override fun testSize(suggestedSize: Float, availableSpace: RectF): Float {
            val sizeToTest =
                if (shouldUseMinimumFontSize) minTextSize else suggestedSize
            // Converts the point size to pixels using PrintingUtils' display metrics.
            textPaint?.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PT,
                sizeToTest,
                PrintingUtils.getDisplayMetrics()
            )
            val tm = transformationMethod
            // Measures the text as displayed, after any transformation such as all caps.
            val text = tm?.getTransformation(text, this@AutoResizerCompositeTextView)
                ?.toString() ?: text.toString()
            // A single line never wraps: its height is the font spacing and its width is the whole
            // text's advance.
            if (maxLineCount == 1) {
                textBounds.bottom = textPaint!!.fontSpacing
                textBounds.right = textPaint!!.measureText(text)
            } else {
                // Lays out at availableWidth with the view's line spacing and font padding, using
                // the builder on API 23 and above.
                val layout =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val builder = StaticLayout.Builder.obtain(
                            text, 0, text.length, textPaint!!, availableWidth
                        )
                            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setIncludePad(true)
                        builder.build()
                    } else {
                        StaticLayout(
                            text,
                            textPaint,
                            availableWidth,
                            Layout.Alignment.ALIGN_NORMAL,
                            lineSpacingMultiplier,
                            lineSpacingExtra,
                            true
                        )
                    }
                var maxWidth = -1
                // Reports "too big", so findBestSize steps downward.
                if (maxLineCount != -1 && layout.lineCount > maxLineCount) {
                    return -1f
                }
                textBounds.bottom = layout.height.toFloat()
                // With a line limit, every line except the last must end on a break character. For
                // example, "pre-order" may wrap after "-", but a word split mid-way makes the size
                // count as too big.
                if (maxLineCount != -1) {
                    val maxLines = layout.lineCount
                    for (line in 0 until maxLines) {
                        val lineEnd = layout.getLineEnd(line)
                        if (line < maxLines - 1 && lineEnd > 0) // not the last line
                        {
                            if (isBreakChar(text[lineEnd - 1]).not()) {
                                return -1f
                            }
                        }
                        // get maximum width
                        if (maxWidth < layout.getLineRight(line) - layout.getLineLeft(line)) {
                            maxWidth = layout.getLineRight(line)
                                .toInt() - layout.getLineLeft(line).toInt()
                        }
                    }
                }
                textBounds.right = maxWidth.toFloat()
            }
            textBounds.offsetTo(0f, 0f)
            // Compares whole numbers: with minTextSize 5f, a suggested 5.0 switches on
            // minimum-size mode.
            if (suggestedSize.toInt() == minTextSize.toInt()) {
                shouldUseMinimumFontSize = true
            }
            return evaluateFit(availableSpace, textBounds)
        }
    }

    // Keeps the overridden setters from resizing while the super constructor runs
    private var initialized = true

    /**
     * A null truncation flag counts as false. The resize runs right away with the new minimum.
     */
    fun configureComposite(
        minSizeResolved: Float,
        shouldTruncate: Boolean?
    ) {
        shouldTruncateForComposite = shouldTruncate ?: false
        minTextSize = minSizeResolved
        resizeText()
    }

    /**
     * Characters a wrapped line may end on without being rejected by testSize.
     */
    fun isBreakChar(char: Char): Boolean {
        return char == ' ' || char == '-' || char == '!' || char == '\n' || char == '/' || char == '?'
    }

    /**
     * Cuts currentValue to its first searchIndex characters, then back to the text before the
     * first space in that prefix. For example, "Fresh basil leaves" at index 10 gives "Fresh
     * basi", then "Fresh". An empty result removes the entry from the map and the list and clears
     * the search, so the next pass works on the preceding entry.
     */
    private fun trimEntry(
        currentValue: String,
        currentEntry: MutableMap.MutableEntry<LabelItemModel, String>,
        entries: ArrayList<MutableMap.MutableEntry<LabelItemModel, String>>
    ) {
        if (searchIndex == -1) {
            searchIndex = 0
        }
        // currentValue is the original sentence, so each cut starts from the untrimmed text, never
        // from an earlier cut.
        val subField = currentValue.substring(0, searchIndex)
        val currentIndexBreak = subField.indexOf(" ")
        val clipped = when {
            currentIndexBreak != -1 -> subField.substring(0, subField.indexOf(" "))
            else -> subField
        }
        when {
            clipped.isEmpty() -> {
                resetState()
                compositeFieldsMap.remove(currentEntry.key)
                entries.removeLast()
            }
            else -> {
                compositeFieldsMap[currentEntry.key] = clipped
                entries.last().setValue(clipped)
            }
        }
    }

    /**
     * Starts at max and moves one unit per test, returning the size truncated to a whole number.
     * For example, with min 5 and max 12, a first fit at 9 returns 9. If a line-count or break
     * check still fails at 5, the size drops to 4 and the loop exits, returning 4.
     */
    private fun findBestSize(
        min: Float,
        max: Float,
        sizeTester: SizeTester,
        availableSpace: RectF
    ): Float {
        var size = max
        // Step the size one unit at a time until the tester reports a fit
        while (size >= min.toInt() && size <= max) {
            val sizeTest = sizeTester.testSize(size, availableSpace)
            size += when {
                sizeTest < 0 -> -1f
                sizeTest > 0 -> 1f
                else -> break
            }
        }
        return size.toInt().toFloat()
    }

    /**
     * Walks the keys in insertion order and returns the final one, or null for an empty map.
     */
    private fun getLastKey(linked: Map<LabelItemModel, String>): LabelItemModel? {
        var i = 0
        linked.keys.forEach {
            i++
            if (i == linked.size) {
                return it
            }
        }
        return null
    }

    /**
     * Records the current cut as the best one when it fits, or when no cut has been recorded yet.
     */
    private fun setLastBestInitialState(itDidFit: Boolean) {
        if (itDidFit || lastBestIndex == -1) {
            lastBestIndex = searchIndex
            if (itDidFit) {
                hasBestInitialState = true
            }
        }
    }

    private fun setOriginalSentence(newSource: String) {
        originalSentence = newSource
        upperBound = newSource.length
    }

    /**
     * If the recorded best is this same non-fitting cut and no cut has fitted yet, the search
     * restarts at 0; trimEntry turns that into an empty value and drops the entry.
     */
    private fun resetIfSame(itDidFit: Boolean) {
        if (lastBestIndex == searchIndex && itDidFit.not() && lastBestIndex != -1 && hasBestInitialState.not()
        ) {
            searchIndex = 0
        }
    }

    /**
     * upperBound is left as it is; setOriginalSentence sets it again when the next entry is taken.
     */
    private fun resetState() {
        originalSentence = ""
        searchIndex = -1
        lastBestIndex = -1
        lowerBound = 0
        hasBestInitialState = false
    }

    /**
     * For a 40-character sentence the first cut is at 20.
     */
    private fun setMidpoint() {
        searchIndex = upperBound / 2
    }

    /**
     * Shrinks toward lowerBound: with lower 0 and index 20, upper becomes 20 and the index becomes
     * 10.
     */
    private fun decreaseSearchPosition() {
        upperBound = searchIndex
        searchIndex -= (searchIndex - lowerBound) / 2
    }

    /**
     * Grows toward upperBound: with index 10 and upper 20, lower becomes 10 and the index becomes
     * 15.
     */
    private fun increaseSearchPosition() {
        lowerBound = searchIndex
        searchIndex += (upperBound - searchIndex) / 2
    }

    /**
     * A narrow window with no fit falls back to the last good cut. Otherwise the first miss jumps
     * to the midpoint, later misses move down and fits move up.
     */
    private fun updateSearchBounds(itDidFit: Boolean) {
        if ((upperBound - lowerBound) <= maxIndexDiff && itDidFit.not()) {
            searchIndex = lastBestIndex
        } else {
            if (!itDidFit) {
                when (searchIndex) {
                    -1 -> setMidpoint()
                    else -> decreaseSearchPosition()
                }
            } else {
                increaseSearchPosition()
            }
        }
    }

    /**
     * A fit inside a narrow window ends the search on the last good cut.
     */
    private fun checkOptimalFound(itDidFit: Boolean) {
        if ((upperBound - lowerBound) <= maxIndexDiff && itDidFit) {
            foundOptimal = true
            searchIndex = lastBestIndex
        }
    }

    /**
     * Returns 0 at the minimum size or when the bounds fit, and -1 otherwise. The trim path runs
     * only at the minimum size, with truncation on and no optimum yet. On the first pass, index -1
     * does not fit, so the index jumps to the midpoint and the entry is cut there.
     */
    fun evaluateFit(availableSpace: RectF, textRect: RectF): Float {
        val itDidFit = availableSpace.contains(textRect)
        if (shouldUseMinimumFontSize && !foundOptimal && shouldTruncateForComposite) {
            var builderString = ""
            val entries = ArrayList<SpannableItem>()
            val lastEntry = getLastKey(compositeFieldsMap)
            val currentEntry = ArrayList(
                compositeFieldsMap.entries.filterNot { it.key == lastEntry }
                    .filter { it.value.isNotEmpty() }
            )
            // When no trimmable entry is left, the search is marked finished.
            if (currentEntry.isNotEmpty()) {
                val mutableCurrentEntry = currentEntry.last()
                val sentenceToParse = when {
                    originalSentence.isEmpty() -> mutableCurrentEntry.value
                    else -> originalSentence
                }
                if (originalSentence.isEmpty()) {
                    setOriginalSentence(sentenceToParse)
                }
                setLastBestInitialState(itDidFit)
                if (foundOptimal.not()) {
                    updateSearchBounds(itDidFit)
                }
                checkOptimalFound(itDidFit)
                resetIfSame(itDidFit)
                trimEntry(sentenceToParse, mutableCurrentEntry, currentEntry)
            } else {
                foundOptimal = true
            }
            // Rebuilds the label from the entries as just trimmed, collecting their spans in
            // entries.
            currentEntry.forEach {
                val labelItem = it.key
                val value = it.value
                if (value.isNotEmpty()) {
                    builderString += getCompositeValue(
                        context, builderString, value, labelItem, entries
                    )
                }
            }
            // The final key's value is appended last and untouched, whatever happened to the
            // others.
            val lastEntryText = compositeFieldsMap[lastEntry].orEmpty()
            if (lastEntry != null && lastEntryText.isNotEmpty()) {
                builderString += getCompositeValue(
                    context, builderString, lastEntryText, lastEntry, entries
                )
            }
            val spannableString = SpannableString(builderString)
            CustomLabelRenderer.applySpans(spannableString, entries)
            if (spannableString.isNotEmpty()) {
                // Assigning text re-enters resizeText through onTextChanged, so the next fit test
                // runs on the shortened string, still at the minimum size. An empty result keeps
                // the old text.
                trimming = true
                text = spannableString
                trimming = false
            }
        }
        return when {
            shouldUseMinimumFontSize || availableSpace.contains(textRect) -> 0f
            else -> -1f
        }
    }

    private fun resizeText() {
        if (initialized.not()) {
            return
        }
        // Only the padding is subtracted from the measured size.
        val heightLimit =
            measuredHeight - compoundPaddingBottom - compoundPaddingTop
        availableWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        // Before layout the width is zero, so nothing is measured.
        if (availableWidth <= 0) {
            return
        }
        // A fresh copy picks up any typeface, caps or size change made since the last pass.
        textPaint = TextPaint(paint)
        availableRect.right = availableWidth.toFloat()
        availableRect.bottom = heightLimit.toFloat()
        // Any other resize, such as a new size or new text, measures from the maximum size again.
        if (trimming.not()) {
            shouldUseMinimumFontSize = false
        }
        adjustTextSize(minTextSize)
    }

    /**
     * Calls super so the chosen size is applied in points without passing through the overrides,
     * which only store maxTextSize.
     */
    private fun adjustTextSize(startSize: Float) {
        super.setTextSize(
            TypedValue.COMPLEX_UNIT_PT,
            findBestSize(startSize, maxTextSize, sizeTester, availableRect)
        )
    }

    /**
     * Returns -1, not Int.MAX_VALUE, when there is no limit.
     */
    override fun getMaxLines(): Int {
        return maxLineCount
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resizes only when the dimensions really change.
        if (w != oldw || h != oldh) {
            resizeText()
        }
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Every text change, including a trim's assignment, runs a new fit.
        resizeText()
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        resizeText()
    }

    /**
     * No resize here; the new spacing is used on the next pass.
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        this.lineSpacingMultiplier = mult
        this.lineSpacingExtra = add
    }

    override fun setLines(lines: Int) {
        super.setLines(lines)
        maxLineCount = lines
        resizeText()
    }

    /**
     * The new limit is used by testSize's line-count and break-character checks on the resize that
     * follows.
     */
    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLineCount = maxLines
        resizeText()
    }

    /**
     * Lowers or raises the floor that findBestSize and minimum-size mode use.
     */
    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
        resizeText()
    }

    override fun setSingleLine() {
        super.setSingleLine()
        maxLineCount = 1
        resizeText()
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        // Turning single-line off removes any line limit, since -1 means none.
        maxLineCount = if (singleLine) 1 else -1
        resizeText()
    }

    override fun setTextSize(size: Float) {
        maxTextSize = size
        resizeText()
    }

    /**
     * The unit is not used; size becomes the search's upper end, and adjustTextSize applies the
     * result in points.
     */
    override fun setTextSize(unit: Int, size: Float) {
        maxTextSize = size
        resizeText()
    }

    /**
     * The typeface reaches the measuring paint through the copy made in resizeText.
     */
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        resizeText()
    }

    private interface SizeTester {
        /**
         * AutoText measurement handler
         *
         * Test [suggestedSize] using given [availableSpace]
         *
         * @param suggestedSize Size to be tested
         * @param availableSpace The available space to place the text
         * @return negative value if the test is failed (too big), 0 if optimally fit, positive value is the test needs next iteration (too small)
         */
        fun testSize(
            suggestedSize: Float,
            availableSpace: RectF
        ): Float
    }

    companion object
}
