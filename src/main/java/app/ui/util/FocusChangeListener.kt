/*
 * Adapts a lambda to View.OnFocusChangeListener, passing on the view and whether it gained focus.
 */
package app.ui.util

import android.view.View

internal class FocusChangeListener(
        private val listener: (View, Boolean) -> Unit
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        listener(view, hasFocus)
    }
}
