package com.bridabex.goops.views.fragments

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical grid of four columns, not reversed; B2 always returns true.
 */
class FilterGridLayoutManager internal constructor(context: Context) : GridLayoutManager(context, 4, VERTICAL, false) {
    override fun B2(): Boolean = true
}
