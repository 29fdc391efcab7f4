/*
 * Converts the response's file array for the server id and inserts it via the file DAO, returning
 * the converted list; any exception is printed, logged, reported and turned into Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.File
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun fileSaveCoroutine(serverId: String,
                                       wrapper: SyncWrapper,
                                       daoBundle: ChecklistDaoBundle): Any? {
    return try {
        val file = toSyncEntities(serverId, ArrayList(wrapper.fileArray))
        // A null fileDao skips the insert, yet the list is still returned as success.
        daoBundle.fileDao?.insertAll(file.map { it as File })
        file
    } catch (exc: Exception) {
        exc.printStackTrace()
        logSyncError(serverId, "Checklist Exception - [fileArray]", "[${exc.message}]")
        ExceptionReporter.reportError(Exception(exc.message))
        Unit
    }
}
