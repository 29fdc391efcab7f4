/*
 * Shows and dismisses a session dialog and answers session and module-enabled checks.
 */
package app.callback2

interface SessionDialogHandler {
    fun showSessionDialog(callback: (() -> Unit)? = null)
    fun isSessionActive(): Boolean
    fun isModuleEnabled(module: String): Boolean
    fun dismissSessionDialog()
}
