/*
 * Builds and shows AlertDialog prompts from a companion object. showDialog offers two buttons,
 * each running a caller action, and showMessage offers a single OK button with an optional action.
 * Both follow the same steps: pick a builder, themed if asked, set the title, message and buttons,
 * then show the dialog at once. Neither returns the dialog to its caller.
 */
package app.util4

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.bridabex.subops.R

class AlertDialogs {

    companion object {

        fun showDialog(
            context: Context,
            title: String,
            message: String,
            positiveButtonTitle: String,
            negativeButtonTitle: String,
            positiveAction: () -> Unit,
            negativeAction: () -> Unit,
            themeResId: Int? = null
        ) {
            // Build the alert dialog
            var builder: AlertDialog.Builder = AlertDialog.Builder(context)
            // A non-null themeResId replaces the builder with one built over a
            // ContextThemeWrapper, so the dialog takes that theme instead of the context's own.
            if (themeResId != null) {
                builder = AlertDialog.Builder(ContextThemeWrapper(context, themeResId))
            }

            builder.setTitle(title)
            builder.setMessage(message)
            builder.setNegativeButton(negativeButtonTitle) { dialog, which ->
                negativeAction()
            }
            builder.setPositiveButton(positiveButtonTitle) { dialog, which ->
                positiveAction()
            }

            // Show the dialog
            builder.show()
        }

        fun showMessage(
            context: Context,
            title: String,
            message: String,
            positiveAction: (() -> Unit)? = null,
            themeResId: Int? = null
        ) {
            // Build the alert dialog
            var builder: AlertDialog.Builder = AlertDialog.Builder(context)
            if (themeResId != null) {
                builder = AlertDialog.Builder(ContextThemeWrapper(context, themeResId))
            }

            builder.setTitle(title)
            builder.setMessage(message)

            // The label comes from the ok string resource. With no positiveAction, tapping the
            // button only closes the dialog.
            builder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
                positiveAction?.invoke()
            }

            // Show the dialog
            builder.show()
        }
    }
}
