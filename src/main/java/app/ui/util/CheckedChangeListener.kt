/*
 * Adapts a lambda to CompoundButton's checked-change listener, passing on the button and its new
 * checked state unchanged.
 */
package app.ui.util

import android.widget.CompoundButton

internal class CheckedChangeListener(
        private val listener: (CompoundButton, Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        listener(button, isChecked)
    }
}
