/*
 * Converts the synced category array into Category entities and bulk-inserts them, returning the
 * converted list or Unit once an exception is logged and reported.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.Category
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun SaveCategoryCoroutine(TAG: String, syncWrapper: SyncWrapper, daoBundle: ChecklistDaoBundle): Any {

    return try {
        val itemsList = toSyncEntities(TAG, ArrayList(syncWrapper.categoryArray))
        // A null categoryDao skips the insert, but the list is still returned.
        daoBundle.categoryDao?.insertAll(itemsList.map { it as Category })
        itemsList
    } catch (exception: Exception) {
        exception.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [categoryArray]", "[${exception.message}]")
        ExceptionReporter.reportError(Exception(exception.message))
        Unit
    }
}
