package app.checklist.sync

import android.content.Context
import app.checklist2.ChecklistModule
import checklist.ChecklistEnvironment
import checklist.dao.SettingsDao
import checklist.dao.TaskExecutionDao
import checklist.dao.TaskInputExecutionDao
import checklist.dao.TaskInputExecutionFileDao
import checklist.dao.TaskUserAssignmentDao
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.Settings
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.checklist.service.retrofit.SyncWrapper
import kotlinx.coroutines.runBlocking

/*
 * Storing a sync reply. Each saver logs and reports its own failure and then returns Unit instead
 * of the stored rows, so a Unit result marks a list that could not be stored.
 */

/** Whether a row was changed here and not yet sent, so a server copy must not replace it. */
private fun isPending(stored: SyncEntity?) = stored != null && stored.syncState == SyncEntity.notSynced(null)

/** Stores executions from the server; with keepPending, rows changed here and not yet sent stay. */
fun saveTaskExecutions(tag: String, taskExecutionArray: ArrayList<TaskExecution>, dao: TaskExecutionDao?, keepPending: Boolean = true) {
    dao ?: return
    val rows = toSyncEntities(tag, taskExecutionArray).filter { !keepPending || !isPending(dao.findByKey(it.key, it.locationId ?: tag)) }
    logMessage("Saving task execution list [taskExecutionArray] - it contains ${rows.size} items", "", true)
    dao.insertAll(rows)
}

fun saveTaskInputExecutions(tag: String, taskInputExecutionArray: ArrayList<TaskInputExecution>, dao: TaskInputExecutionDao?, keepPending: Boolean = true) {
    dao ?: return
    val rows = toSyncEntities(tag, taskInputExecutionArray).filter { !keepPending || !isPending(dao.findByKey(it.key)) }
    logMessage("Saving task input execution list [taskInputExecutionArray] - it contains ${rows.size} items", "", true)
    dao.insertAll(rows)
}

fun saveTaskInputExecutionFiles(tag: String, taskInputExecutionFileArray: ArrayList<TaskInputExecutionFile>, dao: TaskInputExecutionFileDao?, keepPending: Boolean = true) {
    dao ?: return
    val rows = toSyncEntities(tag, taskInputExecutionFileArray).filter { !keepPending || !isPending(dao.findByKey(it.key, it.locationId ?: tag)) }
    logMessage("Saving task input execution file list [taskInputExecutionFileArray] - it contains ${rows.size} items", "", true)
    dao.insertAll(rows)
}

fun saveTaskUserAssignments(taskUserAssignmentAssocArray: ArrayList<TaskUserAssignmentAssoc>, tag: String, dao: TaskUserAssignmentDao?) {
    dao ?: return
    val rows = toSyncEntities(tag, taskUserAssignmentAssocArray).filter { !isPending(dao.findByKey(it.key, it.locationId ?: tag)) }
    logMessage("Saving task user assignment list [taskUserAssignmentAssocArray] - it contains ${rows.size} items", "", true)
    dao.insertAll(rows)
}

fun saveSettings(context: Context, tag: String, settings: ArrayList<Settings>, dao: SettingsDao?) {
    dao ?: return
    logMessage("Saving checklist settings [checklistSettingArray] - it contains ${settings.size} items", context.packageName, true)
    dao.insertAll(toSyncEntities(tag, settings))
}

/**
 * Stores every list of wrapper for storeId, parents before the rows that point at them. Returns
 * false when any list could not be stored.
 */
fun storeSyncWrapper(context: Context, storeId: String, wrapper: SyncWrapper, bundle: ChecklistDaoBundle): Boolean = runBlocking {
    val results = listOf(
        saveCategories(storeId, wrapper, bundle),
        ChecklistSaver(storeId, wrapper, bundle).save(),
        ChecklistScheduleSaver(storeId, wrapper, bundle).save(),
        saveTaskLocation(storeId, wrapper, bundle),
        saveTimeLimit(storeId, wrapper, bundle),
        saveTaskSeverities(storeId, wrapper, bundle),
        saveTaskComplexities(storeId, wrapper, bundle),
        SaveTasksCoroutine(storeId, wrapper, bundle),
        SaveTaskStepCoroutine(storeId, wrapper, bundle).invoke(),
        SaveTaskInputTypeCoroutine(storeId, wrapper, bundle).invoke(),
        SaveTaskInputCoroutine(storeId, wrapper, bundle).invoke(),
        SaveTaskInputChoiceCoroutine(storeId, wrapper, bundle).invoke(),
        saveFile(storeId, wrapper, bundle),
        SaveTaskFilesCoroutine(bundle, wrapper, storeId),
        TaskRecurrenceSaver(storeId, wrapper, bundle).save(),
        SessionSaver(storeId, wrapper, bundle).save(),
        SessionDaySaver(storeId, wrapper, bundle).save(),
        TaskRecurrenceSessionSaver(storeId, wrapper, bundle).save(),
        nomeTaskAdditionalContentSaveCoroutine(storeId, wrapper, bundle),
        SaveChecklistMetaExecCoroutine(wrapper, storeId, bundle),
        SaveChecklistScheduleMetaExecCoroutine(wrapper, storeId, bundle),
        SaveTaskMetaExecCoroutine(wrapper, storeId, bundle),
        SaveTaskStepMetaExecCoroutine(wrapper, storeId, bundle),
        SaveTaskInputMetaExecCoroutine(wrapper, storeId, bundle),
        SaveTaskInputChoiceMetaExecCoroutine(wrapper, storeId, bundle),
        SaveTaskFileMetaExecCoroutine(wrapper, storeId, bundle),
        SaveTaskRecurrenceMetaExecCoroutine(bundle, wrapper, storeId),
        SaveTaskRecurrenceSessionMetaExecCoroutine(bundle, wrapper, storeId),
        saveSessionMetaExec(bundle, wrapper, storeId),
        saveSessionDayMetaExec(bundle, wrapper, storeId),
        saveRequiredEmployees(storeId, wrapper, bundle),
        ManagerReviewSaver(storeId, wrapper, bundle).save()
    )
    saveSettings(context, storeId, wrapper.checklistSettingArray, bundle.settingsDao)
    saveTaskExecutions(storeId, wrapper.taskExecutionArray, bundle.taskExecutionDao)
    saveTaskInputExecutions(storeId, wrapper.taskInputExecutionArray, bundle.taskInputExecutionDao)
    saveTaskInputExecutionFiles(storeId, wrapper.taskInputExecutionFileArray, bundle.taskInputExecutionFileDao)
    saveTaskUserAssignments(wrapper.taskUserAssignmentAssocArray, storeId, bundle.taskUserAssignmentAssocDao)
    results.none { it == Unit }
}

/** Stores wrapper with the running module's database, or fails when no module runs. */
private fun storeWithModule(storeId: String, wrapper: SyncWrapper): Boolean {
    val manager = ChecklistModule.instance?.repository ?: return false
    return try {
        storeSyncWrapper(manager.context, storeId, wrapper, manager.daoBundle())
    } catch (e: Exception) {
        logSyncError(storeId, "Checklist Exception - [storeSyncWrapper]", "[${e.message}]")
        ExceptionReporter.reportError(e)
        false
    }
}

/** Stores a reply of the sync server for locationId, then tells callback whether it all went in. */
fun processSyncWrapper(
    storeId: String,
    isNome: Boolean,
    locationId: String,
    environment: ChecklistEnvironment,
    wrapper: SyncWrapper,
    callback: (Boolean) -> Unit
) {
    logMessage("Storing ${if (isNome) "Nome " else ""}checklist sync reply for $storeId", environment.nomeBaseUrl, true)
    callback(storeWithModule(locationId, wrapper))
}

/**
 * Stores a full reply while nothing is cached yet; on success its etag becomes the current one and
 * callback runs, otherwise commitData rebuilds from what is stored.
 */
fun applyCachedSync(
    storeId: String,
    requestEtag: String?,
    environment: ChecklistEnvironment,
    syncWrapper: SyncWrapper,
    callback: () -> Unit,
    commitData: () -> Unit
) {
    logMessage("Storing checklist reply for $storeId", environment.baseUrl, true)
    if (storeWithModule(storeId, syncWrapper)) {
        requestEtag?.toLongOrNull()?.let { ChecklistModule.instance?.storage?.setChecklistEtag(it) }
        callback()
    } else {
        commitData()
    }
}

/**
 * Stores a reply on top of the cache. On failure action rebuilds from what is stored; callback
 * gets the outcome either way. A reply already stored (hasResumed) is not stored again.
 */
fun resumeSyncFromCache(
    storeId: String,
    hasResumed: Boolean,
    requestEtag: String?,
    environment: ChecklistEnvironment,
    syncWrapper: SyncWrapper,
    callback: (Boolean) -> Unit,
    action: () -> Unit
) {
    logMessage("Resuming checklist sync for $storeId", environment.baseUrl, true)
    val stored = hasResumed || storeWithModule(storeId, syncWrapper)
    if (stored) {
        requestEtag?.toLongOrNull()?.let { ChecklistModule.instance?.storage?.setChecklistEtag(it) }
    } else {
        action()
    }
    callback(stored)
}
