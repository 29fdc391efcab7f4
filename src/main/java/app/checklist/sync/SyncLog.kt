package app.checklist.sync

import android.util.Log
import app.checklist2.ChecklistModule
import com.bridabex.checklist.persistence.database.entity.SyncEntity

private const val TAG = "Checklist Sync"

/**
 * Logs a sync step; a reportable one also goes to the module's logging provider.
 */
fun logMessage(message: String, additionalInfo: String, isReportable: Boolean = false) {
    Log.i(TAG, "$message $additionalInfo")
    if (isReportable) {
        ChecklistModule.instance?.loggingProvider?.onSuccess(message, TAG, additionalInfo)
    }
}

/**
 * Logs the failure to store one list of a sync reply for storeId.
 */
fun logSyncError(storeId: String, operation: String, error: String) {
    Log.e(TAG, "$operation $error [$storeId]")
    ChecklistModule.instance?.loggingProvider?.onFailure("$operation $error")
}

/**
 * Rows received from the server, ready to store for storeId: those without a location get it, and
 * all count as synced, since the server already holds them.
 */
fun <T> toSyncEntities(storeId: String, entities: ArrayList<T>): ArrayList<T> {
    for (entity in entities) {
        if (entity !is SyncEntity) continue
        if (entity.locationId.isNullOrEmpty()) entity.locationId = storeId
        entity.syncState = SyncEntity.synced()
    }
    return entities
}
