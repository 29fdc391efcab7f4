package app.dialog

/**
 * A question the user answers with confirm or cancel, or leaves by dismissing it.
 */
class ConfirmationDialog {

    /** Told which of the three ways the user left the question. */
    interface Listener {
        fun onCancel()
        fun onConfirm()
        fun onDismiss()
    }
}
