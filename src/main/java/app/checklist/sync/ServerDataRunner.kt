/*
 * Passes every argument unchanged to saveChecklistData and returns its result, adding no behavior
 * of its own.
 */
package app.checklist.sync

import android.content.Context
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle

suspend fun runServerData(
    context: Context,
    checklistId: String,
    bundle: ChecklistDaoBundle,
    onDone: () -> Unit
) = saveChecklistData(context, checklistId, bundle, onDone)
