package app.util2

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import com.bridabex.subops.R

/**
 * These dialogs are not cancelable, so only a button can dismiss them.
 */
object DialogHelper {
    /** The helper itself, for callers that read DialogHelper.instance. */
    @JvmField
    val instance: DialogHelper = this

    /**
     * Shows a message with a single accept button.
     * @param title The title for the dialog.
     * @param message The message to show in the dialog.
     */
    fun showMessage(activity: Activity?, title: String?, message: String?) {
        // Uses the defaults: one positive 'accept' button and no callback.
        showWithButtons(activity, title, message)
    }


    /**
     * Shows a message with a single 'ok' button (placed as the negative button).
     * @param title The title for the dialog.
     * @param message The message to show in the dialog.
     * @param callback Run after the 'ok' button dismisses the dialog.
     */
    fun showOk(
        activity: Activity?,
        title: String?,
        message: String?,
        callback: Handler.Callback?
    ) {
        // The positive text is null, so only the negative 'ok' button exists and the callback runs
        // from it.
        showWithButtons(
            activity,
            title,
            message,
            null,
            activity?.getString(R.string.ok),
            callback
        )
    }


    /**
     * Shows a message with up to two buttons - positive text goes in the positive button, negative text in the
     * negative button. The positive text defaults to the 'accept' string; a button whose text is null is not created.
     * The callback parameter's handleMessage method runs after the negative button dismisses the dialog.
     * @param title The title for the dialog.
     * @param message The message to be displayed by the dialog.
     * @param positiveText The value (text) to show in the positive button of the dialog.
     * @param negativeText The value (text) to show in the negative button of the dialog.
     * @param callback The callback to be executed.
     */
    fun showWithButtons(
        activity: Activity?,
        title: String?,
        message: String?,
        positiveText: String? = activity?.getString(R.string.accept),
        negativeText: String? = null,
        callback: Handler.Callback? = null
    ) {
        // The positive callback is always null here, so only the negative button runs a callback.
        showDialog(activity, title, message, positiveText, negativeText, null, callback)
    }


    fun showDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        positiveCallback: Handler.Callback?,
        negativeCallback: Handler.Callback?
    ) {
        if (activity == null) return
        val dialog: AlertDialog = AlertDialog.Builder(activity).create()

        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setCancelable(false)

        if (negativeText != null) {
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                negativeText
            ) { di: DialogInterface?, i: Int ->
                dialog.dismiss()
                // The dialog is dismissed first, then the callback gets a fresh, empty Message.
                negativeCallback?.handleMessage(Message())
            }
        }

        if (positiveText != null) {
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                positiveText
            ) { di: DialogInterface?, i: Int ->
                dialog.dismiss()
                positiveCallback?.handleMessage(Message())
            }
        }

        // With a null or finishing activity nothing is shown, so neither callback can ever run.
        if (activity != null && !activity.isFinishing) {
            dialog.show()
            if (positiveText != null) {
                // The focus request comes after show(), because AlertDialog creates its buttons
                // only when shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus()
            }
        }
    }
}
