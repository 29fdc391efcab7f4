/*
 * Forwards checklist log callbacks to AppLogger: failures as formatted messages, and successes and
 * loaded logs as screen events.
 */
package app.users

import app.user.ChecklistLogCallback
import app.util2.AppLogger
import com.bridabex.checklist.persistence.database.entity.ChecklistLog

class ChecklistLogger: ChecklistLogCallback {
    override fun onFailure(message: String) {
        AppLogger.logFormatted(message)
    }

    override fun onSuccess(initialMessage: String, screenName: String, additionalInfo: String) {
        AppLogger.logScreenEvent(initialMessage, screenName, additionalInfo)
    }

    override fun onLogLoaded(checklistLog: ChecklistLog?) {
        // A null log is ignored, and missing additional info is sent as an empty string.
        checklistLog?.let { AppLogger.logScreenEvent(it.message, it.screenName, it.additionalInfo ?: "") }
    }
}
