package app.ui

/** Told when something the user was shown (a snackbar) has gone away. */
fun interface DismissListener {
    fun onDismiss()
}
