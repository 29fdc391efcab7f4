/*
 * Callbacks to the dialog's host: sendLogs from the send button, closeDialog from the dismiss
 * icon.
 */
package app.connection

interface TroubleshootListener {
    fun sendLogs()
    fun closeDialog()
}
