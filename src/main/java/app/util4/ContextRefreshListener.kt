/*
 * Answers a confirmation dialog. Only confirming acts: it asks the shared Utilities instance to
 * clear data for the given context, and cancel and dismiss do nothing.
 */
package app.util4

import android.content.Context
import app.dialog.ConfirmationDialog
import app.util2.Utilities

internal class ContextRefreshListener(private val context: Context) :
    ConfirmationDialog.Listener {
    override fun onCancel() {
        // do nothing
    }

    override fun onConfirm() {
        val utilities = Utilities.getInstance()
        utilities.clearData(context)
    }

    override fun onDismiss() {
        // do nothing
    }
}
