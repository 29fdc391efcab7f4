/*
 * Turns the comma-separated entries of an auto-complete text field into image chips. At
 * construction it installs a comma tokenizer, registers itself as the suggestion click listener
 * and adds a ChipsTextWatcher. Typing a comma or picking a suggestion calls convertToChips, which
 * draws each entry through the chips_edittext layout into a bitmap and lays it over that entry's
 * characters as an ImageSpan. getRecords reads the plain entries back from the underlying text, so
 * the spans do not change what it returns.
 */
package com.bridabex.goops.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import com.bridabex.subops.R

class ChipsMultiTextView(context: Context, attrs: AttributeSet) : MultiAutoCompleteTextView(context, attrs), AdapterView.OnItemClickListener {

    private val textWatcher = ChipsTextWatcher(this)
    /**
     * Buffer refilled on each getRecords call; callers receive this same list, so a result they
     * hold changes on the next call.
     */
    private val records: MutableList<String> = mutableListOf()

    init {
        initialize(context)
    }

    fun initialize(context: Context) {
        val commaTokenizer = CommaTokenizer()
        setTokenizer(commaTokenizer)
        onItemClickListener = this
        addTextChangedListener(textWatcher)
    }

    fun convertToChips() {
        if (text.toString().contains(",")) {
            val ssb = SpannableStringBuilder(text)
            // Trailing empty pieces are dropped, so "ab,cd," yields two entries; only the ends of
            // the whole text are trimmed, not each piece.
            val strings = text.toString().trim { it <= ' ' }.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var firstCoordinate = 0
            for (string in strings) {
                val parent = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val chip_layout = parent.inflate(R.layout.chips_edittext, null) as TextView
                chip_layout.text = string
                // Unspecified specs let the chip take the size its text needs, and the layout call
                // then fixes it at that size for drawing.
                chip_layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                chip_layout.layout(0, 0, chip_layout.measuredWidth, chip_layout.measuredHeight)
                val b = Bitmap.createBitmap(chip_layout.measuredWidth, chip_layout.measuredHeight, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                c.translate((-chip_layout.scrollX).toFloat(), (-chip_layout.scrollY).toFloat())
                chip_layout.draw(c)
                chip_layout.isDrawingCacheEnabled = true

                val cacheBmp = chip_layout.drawingCache
                // The cached bitmap is copied because the cache is destroyed on the next line, and
                // the drawable must keep its own pixels.
                val viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true)
                chip_layout.destroyDrawingCache()

                val bitmapDrawable = BitmapDrawable(context.resources, viewBmp)
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.intrinsicWidth, bitmapDrawable.intrinsicHeight)
                // Each chip covers exactly its entry's characters, and the next start skips the
                // comma: entries "ab" and "cd" get spans 0–2 and 3–5.
                ssb.setSpan(ImageSpan(bitmapDrawable), firstCoordinate, firstCoordinate + string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                firstCoordinate = firstCoordinate + string.length + 1
            }
            setText(ssb)
            // Puts the cursor after the last chip so typing continues at the end.
            setSelection(this.text.length)
        }
    }

    fun getRecords(): List<String> {
        records.clear()
        // Unlike the pieces used for spans, each entry here is trimmed of surrounding spaces.
        records += text.toString().trim { it <= ' ' }.split(",".toRegex()).dropLastWhile { it.isEmpty() }.map { it.trim() }
        return records
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val chipsItem = adapter.getItem(position) as ChipsItem
        // The comma tokenizer ends the chosen suggestion with a comma, so the check in
        // convertToChips passes and the whole text is rebuilt as chips.
        convertToChips()
    }

    // Chips item class
    inner class ChipsItem {
        /**
         * Must be set before toString is called, since it is a lateinit property.
         */
        lateinit var title: String

        override fun toString(): String {
            return title
        }
    }
}
