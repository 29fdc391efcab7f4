/*
 * Callback contract through which implementers are handed each logged ChecklistLog.
 */
package app.prepping2

import com.bridabex.checklist.persistence.database.entity.ChecklistLog

interface ChecklistLogListener {
    fun onChecklistLogged(checklistLog: ChecklistLog)
}
