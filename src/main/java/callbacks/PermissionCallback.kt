package callbacks

/** What a message with an action reports: its action was tapped, or it went away. */
interface PermissionCallback {
    fun onAction()
    fun onDismiss()
}
