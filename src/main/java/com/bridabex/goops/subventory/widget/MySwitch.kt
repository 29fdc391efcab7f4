package com.bridabex.goops.subventory.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch that reports each change of its checked state, whether the user toggled it or the code
 * set it, to one listener.
 */
class MySwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    /** Replaces any earlier listener; it receives the new checked state. */
    fun setOnStateChangedListener(listener: (Boolean) -> Unit) {
        setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
