/*
 * A LinearLayout that reads one integer expand mode from its styled attributes during construction
 * and keeps an expanded flag. Every assignment to that flag is logged and passed on to an optional
 * listener.
 */
package com.bridabex.goops.customviews.expandableView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import listeners.DatePatterns
import app.styleable.StyleableAttrIds

class ExpandableLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
	private var expandMode: Int = 0

	var expandListener: DatePatterns? = null

	var expanded: Boolean = false
		set(value) {
			Log.e("layout", "$value")

			field = value
			// This runs on every assignment, even when the new value equals the old one.
			expandListener?.onExpandedChanged(value)
		}

	init {
		parseAttributes(attrs)
	}

	private fun parseAttributes(attrs: AttributeSet) {
		val typedArray =
			context.obtainStyledAttributes(attrs, StyleableAttrIds.expandableLinearLayout)

		// index of the expand mode attribute
		expandMode = typedArray.getInt(0, -1)

		// The TypedArray must be recycled once the mode has been read out of it.
		typedArray.recycle()
	}

}
