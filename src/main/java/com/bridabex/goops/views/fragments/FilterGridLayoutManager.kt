package com.bridabex.goops.views.fragments

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical grid of four columns, not reversed, that always measures itself from its items, so
 * it can wrap its content.
 */
class FilterGridLayoutManager internal constructor(context: Context) : GridLayoutManager(context, 4, VERTICAL, false) {
    override fun isAutoMeasureEnabled(): Boolean = true
}
