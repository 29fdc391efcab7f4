/*
 * Callback for checklist log work: success passes ids, failure a message, and loading a possibly
 * null log.
 */
package app.user

import com.bridabex.checklist.persistence.database.entity.ChecklistLog

interface ChecklistLogCallback {
        fun onSuccess(id: String, checklistDefinitionId: String, storeNumber: String)
        fun onFailure(message: String)
        fun onLogLoaded(log: ChecklistLog?)
}
