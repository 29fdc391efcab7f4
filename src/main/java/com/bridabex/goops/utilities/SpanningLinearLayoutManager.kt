/*
 * Lays out RecyclerView items so that together they fill the padded content area along the
 * orientation axis, each item getting an equal share. Scrolling is disabled in both directions.
 * Every layout-params factory passes its result through applySpanSize.
 */
package com.bridabex.goops.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanningLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    private val contentWidth: Int
        get() = width - paddingRight - paddingLeft

    private val contentHeight: Int
        get() = height - paddingBottom - paddingTop

    private fun applySpanSize(layoutParams: RecyclerView.LayoutParams) = layoutParams.apply {
        if (orientation == RecyclerView.HORIZONTAL) {
            // Example: 1000 px of content width and 3 items give round(333.33) = 333 px per item.
            // The size is written only when params are generated, so it reflects itemCount at that
            // moment.
            width = Math.round(contentWidth.toDouble() / itemCount).toInt()
        } else if (orientation == RecyclerView.VERTICAL) {
            height = Math.round(contentHeight.toDouble() / itemCount).toInt()
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
            super.generateDefaultLayoutParams().let{ applySpanSize(it) }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
            super.generateLayoutParams(c, attrs).let{ applySpanSize(it) }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
            super.generateLayoutParams(lp).let{ applySpanSize(it) }

    /**
     * Items are sized to fit the content area, so neither axis scrolls.
     */
    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false
}
