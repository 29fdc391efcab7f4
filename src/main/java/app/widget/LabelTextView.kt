/*
 * Style state lives as spans on the editable text. hasStyle checks a range one character at a
 * time, and the three setters funnel into applyStyle, which first cuts spans of the same style out
 * of the selection and then, when enabling, lays one new span over it. The protected hooks write
 * pixel values straight onto the view, and subclasses may override them.
 */
package app.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText

/**
 * Editable text element of a custom label. Bold, italic and underline (style 3) apply as spans to
 * the current selection; the update hooks move, size and space the element on the label.
 */
open class LabelTextView(context: Context) : AppCompatEditText(context) {

    /** True when every character of the selection (or the whole text when none) has [style]. */
    fun hasStyle(style: Int): Boolean {
        // Without editable text nothing can be styled, so the answer is false.
        val text = editableText ?: return false
        var start = selectionStart
        var end = selectionEnd
        // A bare caret widens the check to the whole text; for example, a caret at 4 in "hello"
        // checks 0 until 5.
        if (start == end) { start = 0; end = text.length }
        // Empty text leaves start and end both 0, so an empty field never reports a style.
        if (start >= end) return false
        // Each index gets its own one-character span query, and a BOLD_ITALIC span counts for both
        // BOLD and ITALIC. Example: in "ab" with bold on 0..1 and a selection of 0..2, index 1 has
        // no bold span, so the result is false.
        return (start until end).all { index ->
            if (style == UNDERLINE) text.getSpans(index, index + 1, UnderlineSpan::class.java).isNotEmpty()
            else text.getSpans(index, index + 1, StyleSpan::class.java).any { it.style == style || it.style == Typeface.BOLD_ITALIC }
        }
    }

    fun setBold(enable: Boolean) = applyStyle(Typeface.BOLD, enable)

    fun setItalic(enable: Boolean) = applyStyle(Typeface.ITALIC, enable)

    fun setUnderline(enable: Boolean) = applyStyle(UNDERLINE, enable)

    private fun applyStyle(style: Int, enable: Boolean) {
        val text = editableText ?: return
        // Coercing turns -1, which means no selection, into 0 and keeps end from falling before
        // start.
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(start)
        // For StyleSpan only an exact style match is collected, so toggling bold leaves a
        // BOLD_ITALIC span in place.
        val spans: Array<out Any> = if (style == UNDERLINE) text.getSpans(start, end, UnderlineSpan::class.java)
        else text.getSpans(start, end, StyleSpan::class.java).filter { it.style == style }.toTypedArray()
        // Each overlapping span is removed, and the parts outside the selection are put back as
        // new spans with the old flags. Example: bold on 0..10 with a selection of 3..6 leaves
        // bold on 0..3 and 6..10.
        spans.forEach {
            val spanStart = text.getSpanStart(it)
            val spanEnd = text.getSpanEnd(it)
            val flags = text.getSpanFlags(it)
            text.removeSpan(it)
            if (spanStart < start) text.setSpan(if (style == UNDERLINE) UnderlineSpan() else StyleSpan(style), spanStart, start, flags)
            if (spanEnd > end) text.setSpan(if (style == UNDERLINE) UnderlineSpan() else StyleSpan(style), end, spanEnd, flags)
        }
        // EXCLUSIVE_INCLUSIVE lets the span grow as text is typed at its end, so a zero-length
        // span at a bare caret styles what is typed there next. With enable false, nothing is
        // added.
        if (enable) text.setSpan(if (style == UNDERLINE) UnderlineSpan() else StyleSpan(style), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    protected open fun updateSize(first: Int, second: Int) {
        // Existing params are reused, or new ones are made when none are set, and reassigning them
        // makes the new width and height take effect.
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(first, second)).also { it.width = first; it.height = second }
    }

    /**
     * first and second become the view's x and y in its parent; these setters change translation,
     * not the layout position.
     */
    protected open fun updateOffset(first: Int, second: Int) {
        x = first.toFloat()
        y = second.toFloat()
    }

    /**
     * Left, top and right padding change, and the bottom padding is kept.
     */
    protected open fun updateInsets(first: Int, second: Int, third: Int) {
        setPadding(first, second, third, paddingBottom)
    }

    /**
     * This acts only when the params carry margins, keeping the bottom margin; requestLayout runs
     * in every case.
     */
    protected open fun updateMargin(first: Int, second: Int, third: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(first, second, third, (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        requestLayout()
    }

    protected open fun updateSpacing(first: Int, second: Int) {
        // first is extra spacing in pixels, and second is a percentage for the multiplier, so 150
        // gives 1.5f.
        setLineSpacing(first.toFloat(), second / 100f)
    }

    protected open fun updateBounds(first: Int, second: Int) {
        // first and second cap the width and height in pixels.
        maxWidth = first
        maxHeight = second
    }

    companion object {
        /**
         * The value 3 equals Typeface.BOLD_ITALIC, so passing BOLD_ITALIC to hasStyle or
         * applyStyle takes the underline branch.
         */
        const val UNDERLINE = 3
    }
}
