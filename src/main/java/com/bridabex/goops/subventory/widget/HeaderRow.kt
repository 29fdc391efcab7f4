package com.bridabex.goops.subventory.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The header row of a list section: its column titles laid out side by side. */
class HeaderRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
