/*
 * Passes every Snackbar dismissal on to the listener, whatever the dismiss event was.
 */
package app.util4

import app.ui.DismissListener
import com.google.android.material.snackbar.Snackbar

internal class SnackbarDismissCallback(private val callback: DismissListener) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar, event: Int) {
        callback.onDismiss()
    }
}
