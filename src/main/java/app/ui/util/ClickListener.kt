/*
 * Wraps a lambda as a View.OnClickListener, passing on the clicked view.
 */
package app.ui.util

import android.view.View

internal class ClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view)
    }
}
