/*
 * Prints an exception's stack trace and sends a fixed failure message to the module's logging
 * provider when both exist. Invoking the object does the same as reportError.
 */
package app.checklist.sync

import app.checklist2.ChecklistModule

object ExceptionReporter : (Exception) -> Unit {
    fun reportError(exception: Exception) {
        exception.printStackTrace()
        ChecklistModule.instance?.loggingProvider?.onFailure(
            message = "Error in sending email in case of Nome Checklist Sync exception"
        )
    }

    override fun invoke(exception: Exception) {
        reportError(exception)
    }
}
