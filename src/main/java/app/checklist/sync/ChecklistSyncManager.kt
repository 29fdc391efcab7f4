package app.checklist.sync

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.InputType
import app.checklist2.ChecklistModule
import app.checklist3.ChecklistTaskBundle
import app.checklist3.Resource
import app.checklist3.ResourceStatus
import app.checklist3.TaskInputState
import app.checklist.upload.ChecklistService
import app.checklist.upload.SyncService
import app.prefs2.ChecklistPrefs
import app.user.AppConfig
import app.user.NomeUserStubExtended
import checklist.ChecklistEnvironment
import checklist.dao.ChecklistMetaExecDao
import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges
import com.bridabex.checklist.service.retrofit.NomeQueryParams
import com.bridabex.checklist.service.retrofit.QueryParams
import com.bridabex.checklist.service.retrofit.QueryResponse
import com.bridabex.checklist.service.retrofit.SyncWrapper
import com.google.gson.JsonArray
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * The checklist data of one store: pulls it from the servers into the checklist database, sends
 * local changes back, and builds the task occurrences of the selected date from the stored rows.
 *
 * Sync state of a row: not synced (changed here) -> syncing (being sent) -> synced.
 */
class ChecklistSyncManager private constructor(
    val context: Context,
    private val client: ChecklistService,
    private val server: SyncService,
    private val sessionProvider: AppConfig,
    val environment: ChecklistEnvironment,
    /** The terminal's account id (ChecklistModule.initialize's version), sent as the accountId of checklist queries. */
    private val version: Int
) {
    private val database: ChecklistDatabase = ChecklistDatabase.getInstance(context)
    private val storage: ChecklistPrefs = ChecklistPrefs.getInstance(context)

    val checklistDao: ChecklistMetaExecDao = database.checklistMetaExecDao()
    val checklistScheduleDao = database.checklistScheduleMetaExecDao()
    val taskExecutionDao = database.taskExecutionDao()
    val taskInputExecutionDao = database.taskInputExecutionDao()
    val settingsDao = database.settingsDao()
    val suspiciousActivityDao = database.suspiciousActivityDao()
    val taskUserAssignmentDao = database.taskUserAssignmentDao()
    val taskUserAssignmentAssocDao = database.taskUserAssignmentChangesDao()

    /** The store whose rows are read and written; starts as the session's store. */
    var storeId: String = sessionProvider.appName
        private set

    /** The occurrences last built for currentDate. */
    var generatedOccurrences: List<ChecklistTaskBundle> = emptyList()
        private set

    /** Publishes generatedOccurrences to the screens once a sync or rebuild ends. */
    val syncResult: MutableLiveData<Resource<List<ChecklistTaskBundle>>> = MutableLiveData()

    private var currentDate: LocalDate = LocalDate.now()
    private var currentUserKey: String? = null
    private var lastSyncDate: Date? = null
    private var uploadInProgress = false
    private val syncListeners = ArrayList<(Boolean) -> Unit>()

    fun setStoreId(newStoreId: String?) {
        if (!newStoreId.isNullOrEmpty()) storeId = newStoreId
    }

    fun setUploadInProgress(inProgress: Boolean) {
        uploadInProgress = inProgress
    }

    fun getChecklistSyncLiveData(): MutableLiveData<Resource<List<ChecklistTaskBundle>>> = syncResult

    fun getOccurrencesLiveData(): MutableLiveData<Resource<List<ChecklistTaskBundle>>> = syncResult

    /** listener gets false when a sync starts and true when it has ended. */
    fun onSyncChanged(listener: (Boolean) -> Unit) {
        syncListeners.add(listener)
    }

    private fun notifySyncChanged(enabled: Boolean) {
        ChecklistHelper.post { syncListeners.forEach { it(enabled) } }
    }

    /** The date the next sync asks the server for changes since; null asks for everything. */
    fun onSyncDate(date: Date?) {
        lastSyncDate = date
    }

    /** callback gets the time, in epoch milliseconds, of the last sync the server answered. */
    fun observeServerTime(callback: ((Long?) -> Unit)?) {
        callback?.invoke(lastSyncDate?.time)
    }

    /** Whether the last refresh from the server happened today (UTC). */
    fun hasSyncedToday(): Boolean {
        val refreshed = storage.getRefreshDate(null) ?: return false
        return try {
            LocalDateTime.parse(refreshed).toLocalDate() == LocalDate.now(ZoneOffset.UTC)
        } catch (e: Exception) {
            false
        }
    }

    /** Drops what this manager keeps in memory for the current session. */
    fun clearSyncState() {
        generatedOccurrences = emptyList()
        currentUserKey = null
        lastSyncDate = null
        uploadInProgress = false
        syncResult.postValue(Resource.success(emptyList()))
    }

    fun daoBundle(): ChecklistDaoBundle = database.run {
        ChecklistDaoBundle(
            settingsDao(), checklistDao(), checklistScheduleDao(), categoryDao(), taskDao(), taskStepDao(),
            taskSeverityDao(), taskComplexityDao(), taskLocationDao(), timeLimitDao(), taskInputDao(),
            taskInputTypeDao(), taskInputChoiceDao(), fileDao(), taskFileDao(), taskRecurrenceDao(),
            taskRecurrenceSessionDao(), sessionDao(), sessionDayDao(), taskAdditionalContentDao(),
            checklistMetaExecDao(), checklistScheduleMetaExecDao(), taskMetaExecDao(), taskStepMetaExecDao(),
            taskInputMetaExecDao(), taskFileMetaExecDao(), taskExecutionDao(), taskInputExecutionDao(),
            taskInputChoiceMetaExecDao(), taskInputExecutionFileDao(), suspiciousActivityDao(),
            taskRecurrenceMetaExecDao(), taskRecurrenceSessionMetaExecDao(), sessionMetaExecDao(),
            sessionDayMetaExecDao(), taskUserAssignmentDao(), taskUserAssignmentChangesDao(),
            checklistRequiredEmployeesDao(), managerChecklistReviewDao()
        )
    }

    // ---- Sync with the servers ----

    /**
     * Pulls the store's checklist data from the checklist server. The reply is handled by
     * SyncTasksAction off the main thread; onComplete gets the outcome.
     */
    fun syncRepository(storeId: String, regenerate: Boolean, onComplete: (Resource<Unit>) -> Unit) {
        setStoreId(storeId)
        val cachedEtag = storage.getChecklistEtag().toString()
        val params = QueryParams(storeId, (lastSyncDate?.time ?: 0L).toString(), true, JsonArray())
        client.queryChecklist(params, version).enqueue(object : Callback<QueryResponse> {
            override fun onResponse(call: Call<QueryResponse>, response: Response<QueryResponse>) {
                ChecklistHelper.execute(SyncTasksAction(response, this@ChecklistSyncManager, cachedEtag, regenerate, onComplete, response.headers()["etag"]))
            }

            override fun onFailure(call: Call<QueryResponse>, t: Throwable) {
                logMessage("Checklist query ended with error", "[${t.message}]")
                ChecklistHelper.post(ApplyCachedStateOnFailure(this@ChecklistSyncManager, regenerate))
                onComplete(Resource.error(t.toString(), null))
            }
        })
    }

    /**
     * Pulls the store's data from the sync server, then sends the local changes. callback gets
     * the outcome once both have ended; unless generateReport is set, the rebuilt occurrences are
     * published first.
     */
    fun syncChecklists(storeId: String, generateReport: Boolean, callback: (Resource<Unit>) -> Unit) {
        setStoreId(storeId)
        notifySyncChanged(false)
        val finished = SyncFinishedCallback(generateReport, this) { result ->
            if (result.status == ResourceStatus.SUCCESS) {
                server.successfulSync(sessionProvider.deviceId ?: "").enqueue(SyncCallback())
            }
            notifySyncChanged(true)
            callback(result)
        }
        val onResult: (Boolean) -> Unit = { received ->
            if (received) changeSyncState(storage.getChecklistEtag().toString(), true, finished)
            else finished(Resource.error("Checklist sync failed", null))
        }
        val params = NomeQueryParams((lastSyncDate?.time ?: 0L).toString())
        server.queryChecklist(params, "Bearer ${sessionProvider.sessionToken ?: ""}")
            .enqueue(SyncCallback2(onResult, this, storage.getNomeEtag(), finished))
    }

    /** Pulls again from the checklist server and rebuilds the occurrences. */
    fun refreshData() {
        syncRepository(storeId, true) { result ->
            if (result.status == ResourceStatus.ERROR) logMessage("Checklist refresh ended with error", result.message ?: "")
        }
    }

    /**
     * Moves every row of this store in state from to state to. The generated input, input file and
     * assignment DAOs bind their first argument as the state to match, whatever its declared name.
     */
    fun changeSyncState(from: Int, to: Int) {
        database.run {
            checklistMetaExecDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            checklistScheduleMetaExecDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            taskMetaExecDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            taskStepMetaExecDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            taskInputMetaExecDao().updateSyncState(from, to, storeId)
            taskInputChoiceMetaExecDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            taskFileMetaExecDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            taskExecutionDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            taskInputExecutionDao().updateSyncState(from, to, storeId)
            taskInputExecutionFileDao().updateSyncState(from, to, storeId)
            fileDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            suspiciousActivityDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            taskUserAssignmentDao().updateSyncState(from, to, storeId)
            settingsDao().updateSyncState(newSyncState = to, oldSyncState = from, locationId = storeId)
            checklistRequiredEmployeesDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
            managerChecklistReviewDao().updateSyncState(fromSyncState = from, toSyncState = to, locationId = storeId)
        }
    }

    /**
     * Sends the rows changed here to the checklist server. With nothing to send, storedEtag is
     * kept as the current etag and the sync ends at once. regenerate rebuilds the occurrences
     * afterwards.
     */
    fun changeSyncState(storedEtag: String?, regenerate: Boolean, onComplete: (Resource<Unit>) -> Unit) {
        ChecklistHelper.execute {
            changeSyncState(SyncEntity.notSynced(context), SyncEntity.syncing(context))
            val wrapper = collectSyncing()
            if (regenerate) regenerateOccurrences(checklistDao, true)
            if (wrapper == null) {
                storedEtag?.toLongOrNull()?.let { storage.setChecklistEtag(it) }
                onComplete(Resource.success(null))
            } else {
                uploadInProgress = true
                client.updateChecklist(wrapper).enqueue(UpdateCallback(onComplete, this))
            }
        }
    }

    /** The rows in syncing state, or null when there are none. */
    private fun collectSyncing(): SyncWrapper? {
        val state = SyncEntity.syncing(context)
        val wrapper = SyncWrapper()
        database.run {
            wrapper.taskExecutionArray.addAll(taskExecutionDao().findBySyncState(state, storeId))
            wrapper.taskInputExecutionArray.addAll(taskInputExecutionDao().getByLocationAndSyncState(state, storeId))
            wrapper.taskInputExecutionFileArray.addAll(taskInputExecutionFileDao().getByLocationAndSyncState(state, storeId))
            wrapper.fileArray.addAll(fileDao().findBySyncState(state, storeId))
            wrapper.suspiciousActivityArray.addAll(suspiciousActivityDao().findBySyncState(state, storeId))
            wrapper.taskUserAssignmentAssocArray.addAll(taskUserAssignmentDao().getByLocationAndSyncState(state, storeId))
            wrapper.checklistSettingArray.addAll(settingsDao().getByLocationAndSyncState(state, storeId))
            wrapper.checklistRequiredEmployeesArray.addAll(checklistRequiredEmployeesDao().findBySyncState(state, storeId))
            wrapper.managerChecklistReviewArray.addAll(managerChecklistReviewDao().findBySyncState(state, storeId))
        }
        return if (wrapper.taskExecutionArray.isEmpty() && wrapper.taskInputExecutionArray.isEmpty() &&
            wrapper.taskInputExecutionFileArray.isEmpty() && wrapper.fileArray.isEmpty() &&
            wrapper.suspiciousActivityArray.isEmpty() && wrapper.taskUserAssignmentAssocArray.isEmpty() &&
            wrapper.checklistSettingArray.isEmpty() && wrapper.checklistRequiredEmployeesArray.isEmpty() &&
            wrapper.managerChecklistReviewArray.isEmpty()
        ) null else wrapper
    }

    // ---- Occurrences ----

    /**
     * Rebuilds the occurrences of currentDate from checklistDao's store rows when regenerate is
     * set or none were built yet, then publishes them. Called on the main thread (the cached-state
     * actions are posted there), it does so on the checklist thread, as the database may not be
     * read on the main thread.
     */
    fun regenerateOccurrences(checklistDao: ChecklistMetaExecDao, regenerate: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) return ChecklistHelper.execute { regenerateOccurrences(checklistDao, regenerate) }
        if (regenerate || generatedOccurrences.isEmpty()) {
            generatedOccurrences = buildOccurrences(currentDate, checklistDao)
        }
        syncResult.postValue(Resource.success(generatedOccurrences))
    }

    private fun buildOccurrences(date: LocalDate, checklistDao: ChecklistMetaExecDao): List<ChecklistTaskBundle> {
        val at = date.atStartOfDay()
        val end = date.atTime(23, 59, 59)
        val schedules = database.checklistScheduleMetaExecDao().getByDate(storeId, at)
        val monthStart = AssignmentUtils.toAssignmentDate(date)
        return database.taskMetaExecDao().getByDate(storeId, at).mapNotNull { task ->
            val checklist = task.checklistMetaExecKey?.let { checklistDao.findByKey(it, storeId) } ?: return@mapNotNull null
            val steps = database.taskStepMetaExecDao().findByTaskMetaExecKeyAndDate(task.key, storeId, at).sortedBy { it.displayOrder }
            val files = database.taskFileMetaExecDao().findByTaskMetaExecKey(task.key, storeId).sortedBy { it.displayOrder }
                .mapNotNull { meta -> meta.fileKey?.let { database.fileDao().findByKey(it, storeId) }?.let { meta to it } }
            val execution = database.taskExecutionDao().findByTaskKeyAndDateRange(task.taskKey, at, end, storeId, date)
            val inputs = database.taskInputMetaExecDao().findByTaskMetaKeyAndDate(task.key, storeId, at).sortedBy { it.displayOrder }
                .map { meta ->
                    val inputExecution = execution?.let { database.taskInputExecutionDao().findByTaskAndMetaKeys(it.key, meta.key, storeId) }
                    val inputFiles = inputExecution?.let { database.taskInputExecutionFileDao().findByInputExecutionKey(it.key, storeId) }
                    val choices = database.taskInputChoiceMetaExecDao().findByTaskInputMetaExecKeyAndDate(meta.key, storeId, at).sortedBy { it.displayOrder }
                    TaskInputState(meta, meta.inputType, inputExecution, inputFiles, null, choices)
                }
            ChecklistTaskBundle(
                checklist,
                ArrayList(schedules.filter { it.checklistMetaExecKey == checklist.key }),
                task.timeLimit?.let { database.timeLimitDao().findByKey(it, storeId) },
                database.taskAdditionalContentDao().findByTaskKey(storeId, task.taskKey),
                task,
                steps,
                files,
                inputs.mapNotNull { input -> input.execution?.let { input.inputMeta to it } },
                inputs,
                database.taskUserAssignmentDao().findByTaskAndMonth(task.taskKey, storeId, monthStart, monthStart.plusMonths(1)),
                execution,
                task.isEnabled ?: true,
                storeId
            )
        }.sortedBy { it.task.displayOrder }
    }

    /** Shows the occurrences of date. */
    fun loadTasksForDate(date: LocalDate) {
        currentDate = date
        ChecklistHelper.execute { regenerateOccurrences(checklistDao, true) }
    }

    /** Rebuilds the occurrences, then runs callback. */
    fun refreshOccurrences(callback: () -> Unit) {
        ChecklistHelper.runInBackground({ regenerateOccurrences(checklistDao, true) }, callback)
    }

    /** Shows only the occurrences assigned to userID on the current date. */
    fun loadUserChecklist(userID: String) {
        currentUserKey = userID
        ChecklistHelper.execute {
            generatedOccurrences = buildOccurrences(currentDate, checklistDao)
            val day = currentDate.dayOfMonth.toString()
            syncResult.postValue(Resource.success(generatedOccurrences.filter { bundle ->
                AssignmentUtils.assignmentsForUser(bundle.userAssignments ?: emptyList(), day).any { it.userKey == userID }
            }))
        }
    }

    /** The occurrences of checklistKey on date, read from the stored rows. */
    fun fetchOccurrences(checklistKey: String, date: LocalDate): List<ChecklistTaskBundle> =
        buildOccurrences(date, checklistDao).filter { it.checklist.checklistKey == checklistKey || it.checklist.key == checklistKey }

    /** callback gets the number of current occurrences assigned to userKey today. */
    fun countTasksForUser(userKey: String, callback: (Int) -> Unit) {
        val day = currentDate.dayOfMonth.toString()
        callback(generatedOccurrences.count { bundle ->
            AssignmentUtils.assignmentsForUser(bundle.userAssignments ?: emptyList(), day).any { it.userKey == userKey }
        })
    }

    /** callback gets the steps of the occurrence whose task meta key is occurrenceKey. */
    fun fetchStepsFor(occurrenceKey: String?, callback: (List<TaskStepMetaExec>) -> Unit) {
        val steps = generatedOccurrences.firstOrNull { it.task.key == occurrenceKey }?.steps ?: emptyList()
        callback(steps)
    }

    fun getChecklists(storeId: String): List<Checklist> = database.checklistDao().getAllByLocation(storeId)

    fun getExecutionsLiveData(date: LocalDate, checklistMetaExecKey: String): LiveData<List<TaskExecution>> =
        taskExecutionDao.observeByDateAndChecklistMetaExecKey(date, checklistMetaExecKey)

    /** The store's users, with their active periods. */
    fun getActivePeriods(): List<NomeUserStubExtended> =
        ChecklistModule.instance?.usersProvider?.getUserStubsByStore(storeId) ?: emptyList()

    // ---- Local changes ----

    /** Stores the executions and answers of the given occurrences as not synced. */
    fun saveTaskOccurrences(taskOccurrences: List<ChecklistTaskBundle>) {
        ChecklistHelper.execute {
            for (occurrence in taskOccurrences) {
                occurrence.execution?.let {
                    it.syncState = SyncEntity.notSynced(context)
                    taskExecutionDao.insert(it)
                }
                occurrence.taskInputs?.mapNotNull { it.execution }?.forEach {
                    it.syncState = SyncEntity.notSynced(context)
                    taskInputExecutionDao.insert(it)
                }
            }
        }
    }

    /** Inserts a new execution or updates a stored one, then runs callback. */
    fun updateExecutionRecord(isExistingExecution: Boolean, execution: TaskExecution, callback: () -> Unit) {
        execution.syncState = SyncEntity.notSynced(context)
        ChecklistHelper.runInBackground(SaveExecutionAction(isExistingExecution, this, execution), callback)
    }

    /** Stores newValue as the answer to metaInput on occurrence's execution, then runs callback. */
    fun updateTaskInputValue(
        occurrence: ChecklistTaskBundle,
        metaInput: TaskInputMetaExec,
        newValue: String,
        inputType: InputType,
        choiceListPosition: Int?,
        callback: () -> Unit
    ) {
        val execution = occurrence.execution ?: return callback()
        val key = SyncEntity.getExecutionKey(metaInput.key, execution.key, currentDate)
        val state = occurrence.taskInputs?.firstOrNull { it.inputMeta.key == metaInput.key }
        val inputExecution = state?.execution ?: TaskInputExecution(key, execution.key, metaInput.key)
        // A choice answer is stored as the key of the chosen entry.
        inputExecution.input = when (inputType) {
            InputType.SINGLECHOICE, InputType.MULTIPLECHOICE ->
                choiceListPosition?.let { state?.choices?.getOrNull(it)?.key } ?: newValue
            else -> newValue
        }
        inputExecution.locationId = storeId
        inputExecution.mappedVersion = metaInput.mappedVersion
        inputExecution.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
        inputExecution.syncState = SyncEntity.notSynced(context)
        occurrence.taskInputs = occurrence.taskInputs?.map {
            if (it.inputMeta.key == metaInput.key) TaskInputState(it.inputMeta, it.type, inputExecution, it.inputFiles, it.files, it.choices) else it
        }
        ChecklistHelper.runInBackground({ taskInputExecutionDao.insert(inputExecution) }, callback)
    }

    /** Marks an answer removed or restores it. */
    fun setInputRemoved(occurrence: ChecklistTaskBundle, inputExecution: TaskInputExecution, isRemoved: Boolean) {
        inputExecution.isRemoved = isRemoved
        inputExecution.locationId = occurrence.storeId ?: storeId
        inputExecution.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
        inputExecution.syncState = SyncEntity.notSynced(context)
        ChecklistHelper.execute { taskInputExecutionDao.insert(inputExecution) }
    }

    /**
     * Stores attachments (file paths) as the files of taskReport's answer, or marks them removed,
     * then runs callback.
     */
    fun updateTaskInputAttachments(
        occurrence: ChecklistTaskBundle,
        taskReport: TaskInputState?,
        attachments: List<String>?,
        isRemoved: Boolean,
        storeId: String?,
        callback: () -> Unit
    ) {
        val inputExecution = taskReport?.execution ?: return callback()
        val location = storeId ?: occurrence.storeId ?: this.storeId
        val fileDao = database.taskInputExecutionFileDao()
        ChecklistHelper.runInBackground({
            val stored = fileDao.findByInputExecutionKey(inputExecution.key, location)
            val files = attachments.orEmpty().mapIndexed { index, path ->
                (stored.firstOrNull { it.filePath == path } ?: TaskInputExecutionFile(taskInputExecutionKey = inputExecution.key, displayOrder = index, filePath = path)).apply {
                    this.isRemoved = isRemoved
                    locationId = location
                    updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                    syncState = SyncEntity.notSynced(context)
                }
            }
            fileDao.insertAll(files)
            taskReport.inputFiles = fileDao.findByInputExecutionKey(inputExecution.key, location).filter { !it.isRemoved }
        }, callback)
    }

    /**
     * Records whether the execution of occurrence started or ended inside the store, with a
     * suspicious activity when it did not; onDone runs afterwards.
     */
    fun checkSuspiciousLocation(
        occurrence: ChecklistTaskBundle,
        executionLocationInsideStore: Boolean?,
        suspiciousLocationPair: Pair<Double, Double>,
        type: Int?,
        isStartingLocation: Boolean,
        onDone: () -> Unit
    ) {
        ChecklistHelper.execute(
            ExecutionStateUpdater(occurrence, isStartingLocation, executionLocationInsideStore, type, suspiciousLocationPair, this, onDone)
        )
    }

    // ---- Assignments ----

    /** Assigns userKeys to the tasks of occurrences on dates. */
    fun assignUsers(occurrences: List<ChecklistTaskBundle>, userKeys: List<String>, dates: ArrayList<LocalDate>) {
        if (dates.isEmpty()) return
        ChecklistHelper.execute(AssignmentSync(dates, occurrences, this, userKeys))
    }

    /** Moves the current-month assignments of userKey to the first of newUserIds. */
    fun updateUserAssignment(userKey: String, newUserIds: List<String>) {
        val newUserKey = newUserIds.firstOrNull() ?: return
        ChecklistHelper.execute {
            val changes = taskUserAssignmentDao.findFutureByUser(userKey, storeId, AssignmentUtils.toAssignmentDate(currentDate)).map {
                TaskUserAssignmentChanges(it.key, newUserKey, it.taskKey, it.days, it.startTime).apply {
                    createdDate = it.createdDate
                    updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                    locationId = storeId
                    syncState = SyncEntity.notSynced(context)
                }
            }
            taskUserAssignmentAssocDao.insertAll(changes)
        }
    }

    /** Drops the selected days from the assignments of tasks, then runs callback. */
    fun saveAssignmentChanges(selectedDays: List<LocalDate>, tasks: List<ChecklistTaskBundle>, callback: () -> Unit) {
        ChecklistHelper.runInBackground({
            val days = selectedDays.map { it.dayOfMonth.toString() }
            val changes = tasks.flatMap { it.userAssignments ?: emptyList() }.map { assignment ->
                TaskUserAssignmentChanges(
                    assignment.key, assignment.userKey, assignment.taskKey,
                    assignment.days.split(",").filter { it.isNotEmpty() && it !in days }.joinToString(","),
                    assignment.startTime
                ).apply {
                    createdDate = assignment.createdDate
                    updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                    locationId = storeId
                    syncState = SyncEntity.notSynced(context)
                }
            }
            taskUserAssignmentAssocDao.insertAll(changes)
        }, callback)
    }

    /** Stores assignment changes to send with the next sync. */
    fun saveChanges(changes: List<TaskUserAssignmentChanges>) {
        ChecklistHelper.execute {
            changes.forEach {
                it.locationId = it.locationId ?: storeId
                it.syncState = SyncEntity.notSynced(context)
            }
            taskUserAssignmentAssocDao.insertAll(changes)
        }
    }

    companion object {
        @Volatile
        private var instance: ChecklistSyncManager? = null

        /** The one manager; later calls return it and ignore their arguments. */
        fun getOrCreate(
            context: Context,
            client: ChecklistService,
            server: SyncService,
            sessionProvider: AppConfig,
            environment: ChecklistEnvironment,
            version: Int
        ): ChecklistSyncManager = instance ?: synchronized(this) {
            instance ?: ChecklistSyncManager(context.applicationContext ?: context, client, server, sessionProvider, environment, version)
                .also { instance = it }
        }
    }
}
