/*
 * Holds the checklist screen's state on top of a ChecklistSyncManager: the task bundles the
 * repository publishes, the selected task, the chosen day, and one LiveData per filter. The
 * private filterOccurrences reads all filter values, narrows the repository list by search text,
 * combines the per-filter results and publishes the sorted list through filteredOccurrences. That
 * happens when the repository posts a successful resource or when a filter setter runs. Task and
 * input executions are created or updated in memory against currentDate and currentUser, then
 * stored through the repository or the ChecklistDatabase DAOs, mostly inside
 * ChecklistHelper.runInBackground blocks. Assignment edits become TaskUserAssignmentChanges rows
 * with rewritten day lists, which are handed to the repository.
 */
package viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.InputType
import app.checklist.capitalize
import app.checklist.startTimeOf
import app.checklist3.ChecklistTaskBundle
import app.checklist3.Resource
import app.checklist3.ResourceStatus
import app.checklist3.TaskInputState
import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.ChecklistStatus
import com.bridabex.checklist.persistence.database.entity.ChecklistSyncCompleted
import com.bridabex.checklist.persistence.database.entity.ChecklistSyncCompletedFail
import com.bridabex.checklist.persistence.database.entity.ChecklistUserEntity
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges
import checklist.dao.TaskUserAssignmentChangesDao
import checklist.dao.TaskUserAssignmentDao
import app.logging.LogBus
import app.checklist2.ChecklistModule
import app.checklist2.ChecklistState
import com.bridabex.subops.R
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import app.checklist.sync.ChecklistSyncManager
import app.checklist2.StringIds
import java.util.Date

/**
 * Every data call goes through singleRepository, except the direct DAO work in
 * prepareTaskExecutions, clearChanges, loadOccurrencesForStore and loadAssignedDays.
 */
class ChecklistViewModel(
    private val singleRepository: ChecklistSyncManager
) : ViewModel() {

    /**
     * This is the same LiveData object the repository returns, so whatever the repository posts is
     * what filterOccurrences, findOccurrence and isOccurrencesEmpty read.
     */
    private val occurrencesResource: MutableLiveData<Resource<List<ChecklistTaskBundle>>> = singleRepository.getChecklistSyncLiveData()
    /**
     * Read by the screen through isEnabled; observeSyncState overwrites it with every sync flag
     * the repository reports.
     */
    private var enabled = true
    private var syncPending = false
    /**
     * Guard for refreshRemoteData: while it is true, further refresh requests start no new sync.
     */
    private var isSyncing:Boolean = false
    /**
     * The bundle that the input, status, attachment and location methods act on. Setting it
     * notifies no one; only selectedOccurrenceLive does that.
     */
    private var selectedOccurrence: ChecklistTaskBundle? = null
    /**
     * Posted after a change to the selected bundle is stored (status change, attachment update) or
     * after loadTask reselects it, so detail observers redraw.
     */
    private val selectedOccurrenceLive = MutableLiveData<ChecklistTaskBundle?>()
    /**
     * Output of filterOccurrences. It is fed by the repository source added in init and by direct
     * assignments from the filter setters.
     */
    private val filteredOccurrences = MediatorLiveData<List<ChecklistTaskBundle>>()
    /**
     * Task-name prefix, matched ignoring case; null means no search.
     */
    private val searchQuery = MutableLiveData<String>()

    /**
     * Each list holds the values picked for one attribute, and a null or empty list means that
     * attribute does not filter. Values are compared ignoring case, except status, which is
     * compared exactly.
     */
    private val complexityFilters = MutableLiveData<ArrayList<String>>()
    private val severityFilters = MutableLiveData<ArrayList<String>>()
    private val statusFilters = MutableLiveData<ArrayList<String>>()
    private val locationFilters = MutableLiveData<ArrayList<String>>()
    private val checklistNameFilters = MutableLiveData<ArrayList<String>>()
    private val categoryFilters = MutableLiveData<ArrayList<String>>()
    private val timeLimitFilters = MutableLiveData<ArrayList<String>>()
    /**
     * Single user key for filterByAssignedUser; null or empty turns that filter off.
     */
    private val selectedUserKey = MutableLiveData<String?>()

    /**
     * Shift mode read by filterByShift: null or 0 is off, 1 keeps assigned tasks, 3 keeps required
     * tasks, 4 keeps open tasks after the cutoff, and any other value keeps tasks with no
     * assignment on the day.
     */
    private val shiftFilter = MutableLiveData<Int>()
    /**
     * User keys for filterByUserKeys. A task passes if any of its assignments for the day belongs
     * to one of these keys.
     */
    private val userIdsFilter = MutableLiveData<List<String>>()
    /**
     * The day used by every execution key, assignment lookup and date check in this class.
     * Changing it through setCurrentDate does not rebuild the list by itself.
     */
    private var currentDate : LocalDate = LocalDate.now()
    /**
     * Replaced with a fresh object by resetAssignments, so observers must fetch it again through
     * getAssignmentsLive after that call.
     */
    private var assignmentsLive = MutableLiveData<List<TaskUserAssignmentAssoc>>()
    /**
     * Replaced with a fresh object by resetChangedAssignments, so observers must fetch it again
     * through getChangedAssignmentsLive after loadOccurrencesForStore.
     */
    private var changedAssignmentsLive = MutableLiveData<List<TaskUserAssignmentAssoc>>()

    /**
     * Null when ChecklistModule has no instance or no context at construction; every use goes
     * through a safe call.
     */
    private val assignmentDao: TaskUserAssignmentDao?
    private val changesDao: TaskUserAssignmentChangesDao?


    private var currentUser: ChecklistUserEntity

    /**
     * currentUser starts as a placeholder and is replaced only in prepareTaskExecutions.
     * ensureTaskExecution depends on it for the employee name and the execution key.
     */
    init {
        // Initialize the assignment DAOs
        assignmentDao = ChecklistModule.getInstance()?.context?.let {
            ChecklistDatabase.getInstance(it).taskUserAssignmentDao()
        }
        changesDao = ChecklistModule.getInstance()?.context?.let {
            ChecklistDatabase.getInstance(it).taskUserAssignmentChangesDao()
        }
        // Observe repository data and combine with filters
        filteredOccurrences.addSource(occurrencesResource) { resource ->
            if (resource?.status == ResourceStatus.SUCCESS) {
                // Only SUCCESS resources trigger a refilter; loading and error states leave the
                // last published list in place.
                filteredOccurrences.postValue(filterOccurrences())
            }
        }
        currentUser = ChecklistUserEntity("","","",false,null,null)
    }
    /**
     * Registers a listener with the repository; each reported sync flag is copied into enabled.
     */
    fun observeSyncState() {
        singleRepository.onSyncChanged { syncing ->
           setEnabled(syncing)
        }
    }

    /**
     * Only stores the day. Call one of the filter setters afterwards to rebuild the list for it.
     */
    fun setCurrentDate (currentDate: LocalDate) {
        this.currentDate = currentDate
    }

    /**
     * Reads the repository's occurrences LiveData, which is a different source from
     * occurrencesResource. Returns an empty list when that LiveData has no value or no data.
     */
    fun getAllOccurrences(): List<ChecklistTaskBundle> {
        return singleRepository.getOccurrencesLiveData().value?.data ?: ArrayList()
    }

    fun getCurrentSelectedDate(): LocalDate {
        return currentDate
    }
    fun getSelectedOccurrence(): ChecklistTaskBundle? {
        return selectedOccurrence
    }

    fun getFilteredOccurrences(): LiveData<List<ChecklistTaskBundle>> {
        return filteredOccurrences
    }

    fun getOccurrencesResource(): MutableLiveData<Resource<List<ChecklistTaskBundle>>> {
        return occurrencesResource
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Does not post to selectedOccurrenceLive; the later input and status methods read this value
     * directly.
     */
    fun setSelectedOccurrence(occurrence: ChecklistTaskBundle?) {
        selectedOccurrence = occurrence
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
    fun setSyncing(syncing: Boolean) {
        isSyncing = syncing
    }

    /**
     * Keeps tasks whose severity equals any chosen value, ignoring case. A task matching two
     * chosen values, such as "High" and "high", is added twice, and the union in filterOccurrences
     * removes the repeat. With no severity chosen, the input is returned unchanged.
     */
    private fun filterBySeverity(all: List<ChecklistTaskBundle>):List<ChecklistTaskBundle>{

        val resultArray = mutableListOf<ChecklistTaskBundle>()

        // Filter by severity
        val filterStrings = severityFilters.value?.toTypedArray()
        if ( (severityFilters.value?.size ?: 0) > 0 ) {
            all.forEach({ checklist : ChecklistTaskBundle ->
                if (filterStrings != null) {
                    for (sev in filterStrings) {
                        if (checklist.task.severity != null && checklist.task.severity
                                .equals(sev, ignoreCase = true)) {
                            resultArray.add(checklist)
                        }
                    }
                }
            })
            return resultArray
        }
        return all
    }

    /**
     * Same scheme as filterBySeverity, applied to task.complexity.
     */
    private fun filterByComplexity(all: List<ChecklistTaskBundle>):List<ChecklistTaskBundle>{

        val resultArray = mutableListOf<ChecklistTaskBundle>()

        // Filter by complexity
        val filterStrings = complexityFilters.value?.toTypedArray()
        if ( (complexityFilters.value?.size ?: 0) > 0 ) {
            all.forEach({ checklist : ChecklistTaskBundle ->
                if (filterStrings != null) {
                    for (sev in filterStrings) {
                        if (checklist.task.complexity != null && checklist.task.complexity
                           .equals(sev, ignoreCase = true)) {
                            resultArray.add(checklist)
                        }
                    }
                }
            })
            return resultArray
        }
        return all
    }

    /**
     * Same scheme, applied to task.taskLocation. The public filterOccurrences(location, ...) fills
     * this filter with at most one value.
     */
    private fun filterByLocation(all: List<ChecklistTaskBundle>) : List<ChecklistTaskBundle>{

        val resultArray = mutableListOf<ChecklistTaskBundle>()

        // Filter by location
        val filterStrings = locationFilters.value?.toTypedArray()
        if ( (locationFilters.value?.size ?: 0) > 0 ) {
            all.forEach({ checklist : ChecklistTaskBundle ->
                if (filterStrings != null) {
                    for (sev in filterStrings) {
                        if (checklist.task.taskLocation !=null && checklist.task.taskLocation
                                .equals(sev, ignoreCase = true)) {
                            resultArray.add(checklist)
                        }
                    }
                }
            })
            return resultArray
        }
        return all
    }

    /**
     * Same scheme, applied to task.category.
     */
    private fun filterByCategory(all: List<ChecklistTaskBundle>):List<ChecklistTaskBundle>{

        val resultArray = mutableListOf<ChecklistTaskBundle>()

        // Filter by category
        val filterStrings = categoryFilters.value?.toTypedArray()
        if ( (categoryFilters.value?.size ?: 0) > 0 ) {
            all.forEach({ checklist : ChecklistTaskBundle ->
                if (filterStrings != null) {
                    filterStrings.forEach({ categoryFilter : String ->
                        if (checklist.task.category != null && checklist.task.category.equals(categoryFilter,true)) {
                            resultArray.add(checklist)
                        }
                    })

                }
            })
            return resultArray
        }
        return all
    }

    /**
     * Turns each bundle's execution into a status string, then compares it with the chosen values
     * by exact equality.
     */
    private fun filterByStatus(all : List<ChecklistTaskBundle>) : List<ChecklistTaskBundle> {

        val resultArray = mutableListOf<ChecklistTaskBundle>()

        // Filter by status
        val filterStrings = statusFilters.value?.toTypedArray()
        if ( (statusFilters.value?.size ?: 0) > 0 ) {
            all.forEach({ taskReport : ChecklistTaskBundle ->
                val status = if (taskReport.execution?.status != null ) {
                    if (!taskReport.isEnabled ) {
                        if (taskReport.execution?.status == "InProgress"
                            || taskReport.execution?.status == "Paused"
                        ) {
                            ChecklistStatus.INCOMPLETE.toString()
                        } else {
                            when (taskReport.execution?.status) {
                                "InProgress" -> {
                                    ChecklistStatus.INPROGRESS.toString()
                                }
                                "Paused" -> {
                                    ChecklistStatus.PAUSED.toString()
                                }
                                "Completed" -> {
                                    ChecklistStatus.COMPLETE.toString()
                                }
                                "Skipped" -> {
                                    ChecklistStatus.SKIPPED.toString()
                                }
                                else -> {
                                    "InComplete"
                                }
                            }
                        }
                    } else {
                        // Enabled tasks map the stored status directly. An unknown status becomes
                        // the literal "InComplete", which matches only a chosen value equal to it
                        // exactly.
                        when (taskReport.execution?.status) {
                            "InProgress" -> {
                                ChecklistStatus.INPROGRESS.toString()
                            }
                            "Paused" -> {
                                ChecklistStatus.PAUSED.toString()
                            }
                            "Completed" -> {
                                ChecklistStatus.COMPLETE.toString()
                            }
                            "Skipped" -> {
                                ChecklistStatus.SKIPPED.toString()
                            }
                            else -> {
                                "InComplete"
                            }
                        }
                    }
                } else {
                    ChecklistStatus.INCOMPLETE.toString()
                }

                if (filterStrings != null) {
                    filterStrings.forEach({ statusFilter ->
                        if (status == statusFilter) {
                            resultArray.add(taskReport)
                        }
                    })
                }
            })
            return resultArray
        }
        return all
    }

    /**
     * Passes tasks that have, among the assignments AssignmentUtils.assignmentsForUser returns for
     * the current day number (for example "7" on the 7th), one whose userKey equals the selected
     * key. Tasks without userAssignments never pass.
     */
    private fun filterByAssignedUser(all: List<ChecklistTaskBundle>) : List<ChecklistTaskBundle>{
        val selectedUserKey = this.selectedUserKey.value
        if ( (selectedUserKey == null) || (selectedUserKey.isEmpty())) {
            return all
        }
        val resultArray = mutableListOf<ChecklistTaskBundle>()


        all.forEach {  taskOccurrence ->
            val assignment = taskOccurrence.userAssignments
            var isFound = false
            if (assignment != null)  {
              val userAssignments = AssignmentUtils.assignmentsForUser(assignment,currentDate.dayOfMonth.toString())
              if (userAssignments != null)  {
                  isFound = userAssignments.any {
                      it.userKey == selectedUserKey
                  }
              }
            }
            if (isFound) {
                resultArray.add(taskOccurrence)
            }
        }
        return resultArray
    }

    /**
     * Same lookup as filterByAssignedUser, but a task passes when any of its day assignments has a
     * userKey in userIdsFilter. With keys ["a","b"], a task assigned only to "b" on that day
     * passes.
     */
    private fun filterByUserKeys(all: List<ChecklistTaskBundle>): List<ChecklistTaskBundle> {
        val userKeys = userIdsFilter.value
        if ( (userKeys == null) || (userKeys.isEmpty())) {
            return all
        }
        val resultArray = mutableListOf<ChecklistTaskBundle>()


        all.forEach {  taskOccurrence ->
            val assignment = taskOccurrence.userAssignments
            var isFound = false
            if (assignment != null)  {
                val userAssignments = AssignmentUtils.assignmentsForUser(assignment,currentDate.dayOfMonth.toString())
                if (userAssignments != null)  {
                   isFound = userAssignments.any { userAssignment ->
                       userIdsFilter.value?.contains(userAssignment.userKey) == true
                   }
                }
            }
            if (isFound) {
                resultArray.add(taskOccurrence)
            }
        }
        return resultArray
    }
    
    /**
     * The key ties an execution to the checklist, task, user and currentDate, so the same task
     * gets a different key on another day or for another user.
     */
    private fun executionKeyFor(taskOccurrence: ChecklistTaskBundle,userID: String): String {
        return ChecklistHelper.executionKey(
            taskOccurrence.checklist.key,
            taskOccurrence.task.key,
            userID,
            currentDate
        )
    }

    private fun filterByShift(all: List<ChecklistTaskBundle>): List<ChecklistTaskBundle> {
       val groupNumber = shiftFilter.value
        if (groupNumber == null || groupNumber == 0) {
            return all
        }
        return when (groupNumber) {
            // Mode 1 keeps tasks with at least one assignment on the day. Tasks with null
            // userAssignments are dropped by the early return@filter false.
            1 -> {
                all.filter {
                    val userAssignments = AssignmentUtils.assignmentsForUser(it.userAssignments ?: return@filter false, currentDate.dayOfMonth.toString())
                    userAssignments != null && userAssignments.isNotEmpty()
                }
            }
            // Mode 3 keeps required tasks only; a null isRequired counts as not required.
            3 -> {
                all.filter {
                     it.task.isRequired == true
                }
            }
            // Mode 4 returns an empty list unless the day is today, the cutoff is enabled and the
            // clock is past the cutoff time, or the day is tomorrow or later. Any past day
            // therefore yields nothing.
            4 -> {
                if (currentDate.isEqual(LocalDate.now())) {
                    val cutoffEnabled = ChecklistModule.getInstance()?.sessionProvider?.isCutoffEnabled() == true
                    if (!cutoffEnabled || !currentDate.isEqual(LocalDate.now())) {
                        return emptyList()
                    }
                    val cutoffTime = ChecklistModule.getInstance()?.sessionProvider?.getCutoffTime()
                    if (!LocalTime.now().isAfter(cutoffTime)) {
                        return emptyList()
                    }
                    // Tasks that are still open
                    all.filter {
                        // Keeps disabled tasks whose execution is absent or is neither Completed
                        // nor Skipped; every enabled task is dropped.
                        if (it.isEnabled || it.execution != null) {
                            !it.isEnabled
                                    && it.execution?.status != "Completed"
                                    && it.execution?.status != "Skipped"
                        } else {
                            true
                        }
                    }
                } else {
                    if (!currentDate.isEqual(LocalDate.now().plusDays(1)) && !currentDate.isAfter(LocalDate.now().plusDays(1))) {
                        return emptyList()
                    }
                    // Same open-task rule as for today, applied to tomorrow and later days.
                    all.filter {
                        if (it.isEnabled || it.execution != null) {
                            !it.isEnabled
                                    && it.execution?.status != "Completed"
                                    && it.execution?.status != "Skipped"
                        } else {
                            true
                        }
                    }
                }
            }
            else -> {
                // Tasks without an assignment for the selected day
                all.filter {
                    // Other modes, including 2, keep tasks whose day lookup returns an empty list.
                    // Tasks with null userAssignments, or whose lookup is null, are dropped.
                    val userAssignments = AssignmentUtils.assignmentsForUser(it.userAssignments ?: return@filter false, currentDate.dayOfMonth.toString())
                    userAssignments != null && userAssignments.isEmpty()
                }
            }
        }
    }

    /**
     * Online, the bundle's timeLimit name is compared with each chosen value, and the localized
     * no_time_limit label also matches bundles whose time-limit name is empty. Offline, the task's
     * own timeLimit string is compared instead. The online flag is read again for each chosen
     * value of each bundle.
     */
    private fun filterByTimeLimit(all: List<ChecklistTaskBundle>):List<ChecklistTaskBundle>{

        val resultArray = mutableListOf<ChecklistTaskBundle>()

        // Filter by time limit
        val filterStrings = timeLimitFilters.value?.toTypedArray()
        if ( (timeLimitFilters.value?.size ?: 0) > 0 ) {
            all.forEach({ checklist : ChecklistTaskBundle ->
                if (filterStrings != null) {
                    for (sev in filterStrings) {
                        if (ChecklistModule.getInstance()?.sessionProvider?.isOnline() == true) {
                            val noTimeLimitLabel = ChecklistModule.getInstance()?.context?.getString(R.string.no_time_limit)
                            if (
                                (sev == noTimeLimitLabel && checklist.timeLimit?.name?.isEmpty() == true)
                                || checklist.timeLimit?.name.equals(sev, ignoreCase = true)
                            ) {
                                resultArray.add(checklist)
                            }
                        } else if (
                            checklist.task.timeLimit != null
                            && checklist.task.timeLimit
                                .equals(sev, ignoreCase = true)
                        ) {
                            resultArray.add(checklist)
                        }

                    }
                }
            })
            return resultArray
        }
        return all
    }

    /**
     * Compares the checklist's name, ignoring case, with each chosen name.
     */
    private fun filterByChecklistName(all: List<ChecklistTaskBundle>) : List<ChecklistTaskBundle>{

        val resultArray = mutableListOf<ChecklistTaskBundle>()

        // Filter by checklist name
        val filterStrings = checklistNameFilters.value?.toTypedArray()
        if ( (checklistNameFilters.value?.size ?: 0) > 0 ) {
            all.forEach({ taskReport : ChecklistTaskBundle ->
                if (filterStrings != null) {
                    filterStrings.forEach({ nameFilter ->
                        if (taskReport.checklist.name.equals(nameFilter,true)) {
                            resultArray.add(taskReport)
                        }
                    })
                }
            })
            return resultArray
        }
        return all
    }

    private fun filterOccurrences(): List<ChecklistTaskBundle>? {
        // ViewModel acts as a delegate to manage/store selected filter parameters from UI

        val searchQuery = this.searchQuery.value

        // If no real data, return null implying empty list
        val all = occurrencesResource.value?.data ?: return null
        var result : List<ChecklistTaskBundle> = all
        // Prefix match ignoring case: the query "pre" keeps "Prep station" and drops "Deep prep".
        if (searchQuery !=null) {
            result = result.filter { it.task.name.startsWith(searchQuery, true) }
        }

        // When ChecklistState is enabled, only the shift and user-key filters count, and the
        // result is the union of both. With shift 3 and keys ["a"], the list holds required tasks
        // plus tasks assigned to "a" on the day, sorted by task name.
        if (ChecklistState.getInstance()?.isEnabled == true) {
            val assignments = filterByUserKeys(result)
            return filterByShift(result).union(assignments).distinct()
                .sortedWith(compareBy<ChecklistTaskBundle> { it.task.name })
        }

        // With no filter set at all, the searched list is returned in repository order, unsorted.
        val noFilters = complexityFilters.value.isNullOrEmpty()
                && severityFilters.value.isNullOrEmpty()
                && categoryFilters.value.isNullOrEmpty()
                && checklistNameFilters.value.isNullOrEmpty()
                && locationFilters.value.isNullOrEmpty()
                && statusFilters.value.isNullOrEmpty()
                && timeLimitFilters.value.isNullOrEmpty()
                && selectedUserKey.value.isNullOrEmpty()
                && (shiftFilter.value == null || shiftFilter.value == 0)
                && userIdsFilter.value.isNullOrEmpty()
        if (noFilters) {
            return result
        }

        // The per-attribute lists are combined by set union, so a task appears once even when
        // several filters pass it.
        val set = filterByComplexity(result).union(
            filterBySeverity(result).union(
                filterByCategory(result).union(
                    filterByChecklistName(result).union(
                        filterByLocation(result).union(
                            filterByStatus(result).union(
                                filterByTimeLimit(result).union(filterByAssignedUser(result))
                            )
                        )
                    )
                )
            )
        )
        // The shift and user-key results join the same union, and the final list is sorted by task
        // name.
        val usersSet = filterByUserKeys(result)
        return filterByShift(result).union(usersSet).union(set).distinct()
            .sortedWith(compareBy<ChecklistTaskBundle> { it.task.name })
    }

    /**
     * Writes through LiveData.value, so it must run on the main thread; the list is rebuilt
     * synchronously. The shift and user-key filters keep their current values.
     */
    fun setSearchQueryAndFilters(
        search: String,
        complexity: ArrayList<String>?,
        location: ArrayList<String>?,
        severity: ArrayList<String>?,
        status : ArrayList<String>?,
        checklistName : ArrayList<String>?,
        category : ArrayList<String>?,
        timeLimit : ArrayList<String>?,
        user: String?
    ) {

        searchQuery.value = search
        this.statusFilters.value = status
        this.complexityFilters.value = complexity
        this.severityFilters.value = severity
        this.locationFilters.value = location
        this.categoryFilters.value = category
        this.checklistNameFilters.value = checklistName
        this.timeLimitFilters.value = timeLimit
        this.selectedUserKey.value = user

        filteredOccurrences.value = filterOccurrences()

    }

    /**
     * In shift mode 2 the user-key filter is emptied before the list is rebuilt; other modes keep
     * it.
     */
    fun applySearchText (search: String) {
        this.searchQuery.value = search
        if (this.shiftFilter.value == 2) this.userIdsFilter.value =  arrayListOf()
        filteredOccurrences.value = filterOccurrences()
    }

    /**
     * Does nothing, and never calls callback, when context is null. Otherwise, in a background
     * block, each bundle gets its stored execution for this user and currentDate, or one from
     * ensureTaskExecution. Then the execution and each input's meta, choices and input execution
     * are written. callback is passed to runInBackground as the block that follows that work.
     */
    fun prepareTaskExecutions(
        context: Context?,
        taskOccurrenceList: ArrayList<ChecklistTaskBundle>,
        storeId: String,
        checklistUserEntity: ChecklistUserEntity,
        callback: () -> Unit
    ) {
        // Set before the background work, so ensureTaskExecution uses this user's id and name.
        currentUser = checklistUserEntity
        if (context != null) {
            val executionDao = ChecklistDatabase.getInstance(context).taskExecutionDao()
            val inputMetaDao = ChecklistDatabase.getInstance(context).taskInputMetaExecDao()
            val choiceMetaDao = ChecklistDatabase.getInstance(context).taskInputChoiceMetaExecDao()
            val inputExecutionDao = ChecklistDatabase.getInstance(context).taskInputExecutionDao()
            ChecklistHelper.runInBackground({
                taskOccurrenceList.forEach { occurrence ->
                    // The key already holds the user and the selected day.
                    val storedExecution = executionDao.findByKey(
                        executionKeyFor(occurrence, checklistUserEntity.id),
                        storeId
                    )
                    if (storedExecution != null) {
                        occurrence.execution = storedExecution
                    } else {
                        ensureTaskExecution(context, occurrence, storeId)
                    }
                    // The execution is written even when it was just read from storage, so a newly
                    // created one is stored as well.
                    occurrence.execution?.let { executionDao.insert(it) }
                    occurrence.taskInputs?.forEach { input ->
                        inputMetaDao.insert(input.inputMeta)
                        input.choices?.let { choiceMetaDao.insertAll(it) }
                        input.execution?.let { inputExecution ->
                            if (inputExecution.key.isEmpty()) {
                                // An empty key is replaced by a UUID from ChecklistHelper before
                                // the input execution is inserted.
                                inputExecution.key = generateExecutionKey()
                            }
                            inputExecutionDao.insert(inputExecution)
                        }
                    }
                }
            }) { callback() }
        }
    }

    fun countTasksForUser(userKey: String, callback: ((Int) -> Unit)?) {
        singleRepository.countTasksForUser(userKey) { count -> callback?.invoke(count) }
    }

    /**
     * Online, the start time must also match, which tells repeated occurrences of one task apart.
     * Offline, the first bundle with the task key wins whatever startTime is.
     */
    fun findOccurrence(taskKey: String, startTime: LocalTime?): ChecklistTaskBundle? {
        return occurrencesResource.value?.data?.firstOrNull { occurrence ->
            occurrence.task.taskKey == taskKey &&
                    (if (ChecklistModule.getInstance()?.sessionProvider?.isOnline() == true) occurrence.startTimeOf() == startTime else true)
        }
    }

    fun assignUsers(
        selectedTaskOccurrences: List<ChecklistTaskBundle>,
        usersIdList: List<String>,
        selectedDates: ArrayList<LocalDate>
    ) {
        singleRepository.assignUsers(selectedTaskOccurrences, usersIdList, selectedDates)
    }

    /**
     * Returns null, not false, while the repository has no data.
     */
    fun isOccurrencesEmpty(): Boolean? {
        return occurrencesResource.value?.data?.isEmpty()
    }

    fun loadUserChecklist(userID: String){
        singleRepository.loadUserChecklist(userID)
    }

    /**
     * Does nothing while no occurrence is selected; the repository's completion is forwarded to
     * callback.
     */
    fun updateTaskInputValue(
        metaInput: TaskInputMetaExec,
        newValue: String,
        inputType: InputType,
        choiceListPosition: Int?,
        callback: (() -> Unit)?
    ) {
        selectedOccurrence?.let {
            singleRepository.updateTaskInputValue(it, metaInput, newValue, inputType, choiceListPosition) {
                callback?.invoke()
            }
        }
    }

    /**
     * Needs both a selected occurrence and an existing input execution; otherwise nothing happens.
     */
    fun setInputRemoved(taskReport: TaskInputState, isRemoved: Boolean) {
        selectedOccurrence?.let { occurrence ->
            taskReport.execution?.let { singleRepository.setInputRemoved(occurrence, it, isRemoved) }
        }
    }

    /**
     * After the repository finishes, the same occurrence object is posted again so detail
     * observers redraw.
     */
    fun updateInputAttachments(
        taskReport: TaskInputState?,
        attachments: List<String>?,
        isRemoved: Boolean,
        storeId: String? = null
    ) {
        selectedOccurrence?.let { occurrence ->
            singleRepository.updateTaskInputAttachments(occurrence, taskReport, attachments, isRemoved, storeId) {
                selectedOccurrenceLive.postValue(occurrence)
            }
        }
    }

    fun fetchStepsFor(occurrenceKey: String?) {
        singleRepository.fetchStepsFor(occurrenceKey) { }
    }


    /**
     * Forwards the location check for the selected occurrence only, and ignores the repository's
     * completion.
     */
    fun checkSuspiciousLocation(
        executionLocationInsideStore: Boolean?,
        suspiciousLocationPair: Pair<Double, Double>,
        type: Int?,
        isStartingLocation: Boolean
    ) {
        // Check suspicious Location
        selectedOccurrence?.let {
            singleRepository.checkSuspiciousLocation(it, executionLocationInsideStore, suspiciousLocationPair, type, isStartingLocation) { }
        }
    }

    /**
     * Acts only when currentDate is today and the bundle, the input state and its execution all
     * exist; past and future days are left untouched. Only the in-memory objects are changed here.
     */
    fun updateTaskExecution (context: Context,
                             taskOccurrence: ChecklistTaskBundle?,
                             taskReport: TaskInputState?,
                             isRemoved: Boolean,
                             storeId: String
                             ) {
        if (currentDate == LocalDate.now() && taskOccurrence != null && taskReport != null) {
            taskReport.execution?.let {
                markInputExecutionRemoved(context, taskOccurrence, it, isRemoved, storeId)
            }
        }
    }


        /**
         * Uses the same today-only rule as updateTaskExecution. A null newValue is passed on as an
         * empty string, and nothing happens when the input has no inputMeta.
         */
        fun updateTaskReportInput (context: Context,
                                   taskOccurrence: ChecklistTaskBundle?,
                                   taskReport: TaskInputState?,
                                   newValue: String?,
                                   inputType: InputType,
                                   choiceListPosition: Int?,
                                   storeId: String
                                   ) {

            if (currentDate == LocalDate.now() && taskOccurrence != null && taskReport != null) {
                taskReport.inputMeta?.let {
                    upsertTaskInputExecution(context, taskOccurrence, it, newValue ?: "", inputType,
                        choiceListPosition, storeId)
                }
            }
        }

    /**
     * First makes sure the task has an execution for currentUser and currentDate. Then it flags
     * the input execution as not synced, sets its removed flag and stamps the UTC update time.
     */
    private fun markInputExecutionRemoved(
        context: Context,
        taskOccurrence: ChecklistTaskBundle,
        execution: TaskInputExecution?,
        isRemoved: Boolean,
        storeId: String
    ) {
        ensureTaskExecution(context, taskOccurrence, storeId)
        execution?.syncState = SyncEntity.notSynced(context)
        execution?.isRemoved = isRemoved
        execution?.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
    }

    /**
     * Finds the input whose inputMeta equals metaInput. When none matches, indexOfFirst gives -1
     * and nothing changes beyond what ensureTaskExecution did.
     */
    private fun upsertTaskInputExecution(
        context: Context,
        taskOccurrence: ChecklistTaskBundle,
        metaInput: TaskInputMetaExec,
        newInput: String,
        inputType: InputType,
        choiceListPosition: Int?,
        storeId: String
    ) {
        ensureTaskExecution(context, taskOccurrence, storeId)
        val inputs = taskOccurrence.taskInputs?.toMutableList()
        val index = inputs?.indexOfFirst { it.inputMeta == metaInput }
        if (inputs != null && inputs.isNotEmpty() && (index ?: 0) >= 0) {
            val input = index?.let { inputs[it] }
            val existingExecution = input?.execution
            // An existing input execution is relinked to the task execution and to the meta key
            // and version. The task execution's key may have just been replaced by
            // ensureTaskExecution.
            val execution = if (input != null && existingExecution != null) {
                existingExecution.taskExecutionKey = taskOccurrence.execution?.key ?: ""
                existingExecution.taskInputMetaExecKey = input.inputMeta.key
                existingExecution.mappedVersion = input.inputMeta.mappedVersion
                existingExecution
            } else {
                // Otherwise a new input execution is built with an empty key, which is filled in
                // at the end. It stays null when the task execution key or the meta key is
                // missing.
                val taskExecutionKey = taskOccurrence.execution?.key
                val metaKey = input?.inputMeta?.key
                if (taskExecutionKey != null && input != null && metaKey != null) {
                    TaskInputExecution("", taskExecutionKey, metaKey).apply {
                        mappedVersion = input.inputMeta.mappedVersion
                    }
                } else {
                    null
                }
            }
            execution?.syncState = SyncEntity.notSynced(context)
            execution?.input = newInput
            execution?.locationId = storeId
            execution?.updatedDate = LocalDateTime.now(ZoneOffset.UTC)

            // Rebuilds the input state around the updated execution. For choice inputs,
            // choiceListPosition counts only inputs of that type: position 1 with inputs [text,
            // single_choice A, single_choice B] picks B's choices.
            val updatedInput = when (inputType) {
                InputType.SINGLECHOICE -> input?.let { current ->
                    val choices = choiceListPosition?.let { position ->
                        taskOccurrence.taskInputs
                            ?.filter { it.type == "single_choice" }
                            ?.get(position)
                            ?.choices
                    }
                    TaskInputState(current.inputMeta, current.type, execution, null, null, choices)
                }
                InputType.MULTIPLECHOICE -> input?.let { current ->
                    val choices = choiceListPosition?.let { position ->
                        taskOccurrence.taskInputs
                            ?.filter { it.type == "multiple_choice" }
                            ?.get(position)
                            ?.choices
                    }
                    TaskInputState(current.inputMeta, current.type, execution, null, null, choices)
                }
                else -> input?.let { current ->
                    TaskInputState(current.inputMeta, current.type, execution, null, null, null)
                }
            }
            if (index != null && updatedInput != null) {
                inputs[index] = updatedInput
            }
            // The edited copy is assigned back, so taskInputs ends up as a new list object.
            taskOccurrence.taskInputs = inputs.toList()
            // A newly created input execution gets its key from the meta input, task execution and creation day
            if (execution != null && execution.key == "") {
                execution.key = SyncEntity.getExecutionKey(
                    metaInput.key,
                    taskOccurrence.execution?.key ?: "",
                    execution.createdDate.toLocalDate()
                )
            }
        }
    }

    /**
     * Keeps the current execution when its key equals the key for currentUser and currentDate, and
     * refreshes its sync flag, employee key and update time. In every other case, including an
     * execution from another day or user, a new InProgress execution with zero running time
     * replaces it.
     */
    private fun ensureTaskExecution(context: Context, taskOccurrence: ChecklistTaskBundle, storeId: String?) {
        val checklist = taskOccurrence.checklist
        val task = taskOccurrence.task
        val execution = taskOccurrence.execution
        val fullName = currentUser.firstName.capitalize() + " " + currentUser.lastName.capitalize()
        val executionKey = executionKeyFor(taskOccurrence, currentUser.id)
        if (execution != null && execution.key == executionKey) {
            execution.syncState = SyncEntity.notSynced(context)
            execution.completedSteps = taskOccurrence.execution?.completedSteps
            execution.employeeKey = currentUser.id
            execution.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
        } else {
            val newExecution = TaskExecution(
                executionKey,
                task.key,
                checklist.key,
                "InProgress",
                LocalDateTime.now(ZoneOffset.UTC),
                runningTimeInSeconds = 0,
                employee = fullName,
                employeeKey = currentUser.id
            )
            newExecution.mappedVersion = taskOccurrence.task.mappedVersion
            newExecution.locationId = storeId
            newExecution.createdBy = fullName
            newExecution.createdDate = LocalDateTime.now(ZoneOffset.UTC)
            newExecution.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
            taskOccurrence.execution = newExecution
        }
    }


    /**
     * When no occurrence is selected, only the log entry is written.
     */
    fun changeTaskStatus(
        nextStatus: String,
        employee: String,
        completedSteps: String? = null,
        onCompletion: (() -> Unit)? = null
    ) {
        val operationLabel = "Changing task's status to $nextStatus"
        LogBus.getInstance()?.addLog(operationLabel, "Task details", "")

        val occurrence = selectedOccurrence ?: return

        val checklist = occurrence.checklist
        val task = occurrence.task
        val startTimeForExec = occurrence.timeLimit?.startTime

        // Copied into a local, so the execution key and the scheduled date use one value
        // throughout the call.
        val currentDate = currentDate

        // Reuse existing execution or create a new one
        var currentExecution = occurrence.execution
        var isExistingExecution = true

        // Online with a time-limit start time, the key comes from StringIds.occurrenceKey, so
        // separate timed occurrences of a task get separate executions. Otherwise there is one key
        // per checklist, task and day.
        if (currentExecution == null) {
            val isOnline = ChecklistModule.getInstance()?.sessionProvider?.isOnline() == true
            val keyToUse = if (isOnline && startTimeForExec !=null)
                StringIds.occurrenceKey(
                    checklist.key,
                    task.key,
                    startTimeForExec,
                    currentDate,
                )
            else
                SyncEntity.getExecutionKey(checklist.key, task.key, currentDate)

            currentExecution = TaskExecution(
                keyToUse,
                task.key,
                checklist.key,
                // A new execution starts as not done yet, so the status change below applies.
                status = "InComplete",
                startDate = LocalDateTime.now(ZoneOffset.UTC),
                runningTimeInSeconds = 0,
                employee = ChecklistModule.getInstance()?.context?.let {
                    ChecklistModule.getInstance()?.sessionProvider?.getDisplayName(it)
                },
            ).apply{
                mappedVersion = task.mappedVersion
                locationId = ChecklistModule.getInstance()?.sessionProvider?.appName
                createdBy =ChecklistModule.getInstance()?.context?.let {
                    ChecklistModule.getInstance()?.sessionProvider?.getDisplayName(it)
                }
                createdDate = LocalDateTime.now(ZoneOffset.UTC)
                updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                scheduledCreatedDate = currentDate
            }
            occurrence.execution = currentExecution
            // Tells updateExecutionRecord that this record is new.
            isExistingExecution = false
        } else {
            // An existing execution is marked not synced even when the status does not change.
            currentExecution.syncState = SyncEntity.notSynced(ChecklistModule.getInstance()?.context)
        }

        // Update status and associated fields
        if (nextStatus != currentExecution.status) {
            // Only a real status change touches timing. Repeating the current status leaves the
            // dates and running time alone.
            when (nextStatus) {

                    "InProgress" -> {
                        // Resuming restarts the timer from now, so the next stop adds only the new
                        // interval.
                        currentExecution.startDate = LocalDateTime.now(ZoneOffset.UTC)
                        currentExecution.endDate = null
                        if (completedSteps != null) {
                            currentExecution.completedSteps = completedSteps
                        }
                    }

                    in listOf("Completed", "Paused", "Skipped") -> {
                        currentExecution.apply {
                            // Stopping adds the seconds since startDate to runningTimeInSeconds.
                            // Started at 10:00:00 and paused at 10:05:30 adds 330; resumed at
                            // 10:10:00 and completed at 10:12:00 adds 120 more, for 450. The
                            // integer division drops fractions of a second. With no startDate, the
                            // timer restarts at zero.
                            endDate = LocalDateTime.now(ZoneOffset.UTC)
                            if (startDate == null) {
                                runningTimeInSeconds = 0
                                startDate = LocalDateTime.now(ZoneOffset.UTC)
                            } else {
                                val seconds = Duration.between(startDate, endDate).toMillis() / 1000
                                runningTimeInSeconds = runningTimeInSeconds + seconds
                            }
                        }
                        if (completedSteps != null) {
                            currentExecution.completedSteps = completedSteps
                        }
                    }
            }
            currentExecution.status  = nextStatus
            currentExecution.employee  = employee
            currentExecution.updatedBy = employee
            currentExecution.updatedDate = LocalDateTime.now(ZoneOffset.UTC)

        }
        // Set on every call, so the execution is dated to the selected day even without a status
        // change. completedSteps is likewise applied whenever it is given.
        currentExecution.scheduledCreatedDate = currentDate
        if (completedSteps != null) {
            currentExecution.completedSteps = completedSteps
        }

        // Call repository to persist changes
        singleRepository.updateExecutionRecord(isExistingExecution, currentExecution) {
            // Runs after the repository stores the record; posting the same bundle again lets
            // observers show its new status.
            selectedOccurrenceLive.postValue(occurrence)
            onCompletion?.invoke()
        }
    }

    fun refreshState() {
        singleRepository.refreshData()
    }

    fun updateUserAssignment(userKey: String, newUserID: List<String>) {
        singleRepository.updateUserAssignment(userKey, newUserID)
    }


    fun saveTaskOccurrences(taskOccurrences: List<ChecklistTaskBundle>) {
        singleRepository.saveTaskOccurrences(taskOccurrences)
    }

    fun refreshOccurrences(callback: () -> Unit) {
        singleRepository.refreshOccurrences(callback)
    }

    /**
     * Replaces the LiveData rather than clearing it, so observers must subscribe again through
     * getAssignmentsLive to see later loads.
     */
    fun resetAssignments() {
        assignmentsLive = MutableLiveData()
    }

    /**
     * For each assignment whose user is in the unassign list, the stored day numbers are read as
     * dates in the month of the assignment's createdDate. The selected dates are removed and the
     * remaining days are written back sorted, so days "3,10,17" created in March, with 10 March
     * selected, become "3,17". Selected dates in another month remove nothing. Each day entry must
     * be an integer valid for that month, or parsing throws.
     */
    fun unassignUsers(
        context: Context?,
        assignmentList: List<TaskUserAssignmentAssoc>,
        unAssignedUsersIdList: List<String>,
        selectedDates: ArrayList<LocalDate>
    ) {

        val unassignments = ArrayList<TaskUserAssignmentChanges>()

       assignmentList.forEach { assignment ->
           val userKeyToRemove = unAssignedUsersIdList.firstOrNull { it ->
               assignment.userKey == it
           }
           if (userKeyToRemove != null) {
               val daysArray = assignment.days.split(",").filter { it.isNotEmpty() }
               val baseDate = assignment.createdDate.toLocalDate()
               val assignedDates = ArrayList(daysArray.map { dayStr ->
                   baseDate.withDayOfMonth(dayStr.trim().toInt())
               })
               // Remove the unassigned dates
               assignedDates.removeAll(selectedDates.toSet())
               // distinct collapses repeated day numbers, and sorting is numeric.
               val remainingDays = assignedDates.map { it.dayOfMonth }.distinct().sorted().joinToString(",")

               val unassignment = TaskUserAssignmentChanges(assignment.key, assignment.userKey,
                   assignment.taskKey)
               unassignment.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
               unassignment.days = remainingDays
               unassignment.syncState = SyncEntity.notSynced(context)
               unassignment.startTime = assignment.startTime
               unassignment.createdDate = assignment.createdDate
               unassignment.locationId = assignment.locationId
               unassignment.isRemoved = assignment.isRemoved
               unassignments.add(unassignment)
           }
       }

        // Logs the count before saving. A count of zero still reaches saveChangesAccessor, with an
        // empty list.
        ChecklistModule.getInstance()?.loggingProvider?.onSuccess(
            "Removing ${unassignments.size} assignments",
            "Checklist",
            ""
        )

        saveChangesAccessor(unassignments)
    }


    /**
     * Removes only currentDate's day from each assignment that AssignmentUtils returns for that
     * day. Assignments not listing the day are left out of the change list.
     */
    fun clearUserAssignments(context: Context?,
                             taskAssignmentList: List<TaskUserAssignmentAssoc>,
                             callback: (() -> Unit)?) {

        val date = currentDate
        val unassignments = ArrayList<TaskUserAssignmentChanges>()

        for (assignment in AssignmentUtils.assignmentsForUser(taskAssignmentList, date.dayOfMonth.toString())) {
            val days = ArrayList(assignment.days.split(",").filter { it.isNotEmpty() })
            if (days.contains(date.dayOfMonth.toString())) {
                days.remove(date.dayOfMonth.toString())
                // Sorts the day strings as text, so "3,7,10" without "7" becomes "10,3".
                val updatedDaysString = days.sorted().joinToString(",")

                val unassignment = TaskUserAssignmentChanges(assignment.key, assignment.userKey,
                    assignment.taskKey)
                unassignment.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                unassignment.days = updatedDaysString
                unassignment.startTime = assignment.startTime
                unassignment.createdDate = assignment.createdDate
                unassignment.locationId = assignment.locationId
                unassignment.syncState = SyncEntity.notSynced(context)
                unassignment.isRemoved = assignment.isRemoved

                unassignments.add(unassignment)
            }
        }

        ChecklistModule.getInstance()?.loggingProvider?.onSuccess(
            "Removing (clearing) ${unassignments.size} assignments",
            "Checklist",
            ""
        )
        saveChangesAccessor(unassignments)
        // Invoked as soon as saveChanges returns; saveChanges takes no completion.
        callback?.invoke()
       }

    /**
     * newChanges are saved only inside the repository's completion for saveAssignmentChanges, so
     * they follow the assignment save for the selected days.
     */
    fun saveAssignmentChangesForDays(
        selectedDays: List<LocalDate>,
        listOfTasks: List<ChecklistTaskBundle>,
        newChanges: List<TaskUserAssignmentChanges>,

    ) {
        singleRepository.saveAssignmentChanges(selectedDays, listOfTasks) {
            saveChangesAccessor(newChanges)
        }
    }

    private fun saveChangesAccessor(changes: List<TaskUserAssignmentChanges>) {
        singleRepository.saveChanges(changes)
    }
     /**
      * Random UUID for input executions that reach prepareTaskExecutions with an empty key.
      */
     private fun generateExecutionKey (): String {
         return ChecklistHelper.generateUuid()
     }

    private fun loadTasksForDate(date: LocalDate) {
        singleRepository.loadTasksForDate(date)
    }

    /**
     * Both steps run in one background block, so loadTasksForDate is called only after the store
     * id is set.
     */
    fun switchStore(storeId: String?, storeName: String?, date: LocalDate, employeeId: String?) {
        ChecklistHelper.runInBackground {
            singleRepository.setStoreId(storeId)
            loadTasksForDate(date)
        }
    }

    /**
     * Replaces changedAssignmentsLive before loading, so observers must fetch it again through
     * getChangedAssignmentsLive. The background query uses the selected tasks' keys and the store,
     * and only the assignments AssignmentUtils returns for the current day number are posted. With
     * no assignmentDao, an empty list is posted.
     */
    fun loadOccurrencesForStore(storeId: String, selectedTaskOccurrences: List<ChecklistTaskBundle>) {

       this.resetChangedAssignments()

        // Captured before the background block, so a later setCurrentDate does not change which
        // day is posted.
        val date = this.currentDate
        val rangeStart = AssignmentUtils.startOfDay(date)
        val rangeEnd = LocalDateTime.of(this.currentDate.withDayOfMonth(1), LocalTime.of(23, 59, 59))
        ChecklistHelper.runInBackground {
            val assignments = assignmentDao?.findByTaskKeysAndMonth(
                selectedTaskOccurrences.map { it.task.taskKey },
                storeId,
                rangeStart,
                rangeEnd
            ) ?: emptyList()
            changedAssignmentsLive.postValue(
                AssignmentUtils.assignmentsForUser(assignments, date.dayOfMonth.toString())
            )
        }
    }

   /**
    * Replaces assignmentsLive, then posts whatever the DAO returns for the given tasks, store,
    * creation dates and days. With no DAO, null is posted.
    */
   fun loadAssignedDays(storeId: String,
                        selectedTaskOccurrences: List<ChecklistTaskBundle>,
                        createdDatesList: List<LocalDate>,
                        daysList: List<LocalDate>
    ) {
       this.resetAssignments()
        ChecklistHelper.runInBackground {
            assignmentsLive.postValue(
                assignmentDao?.getAssignmentsForDates(
                    selectedTaskOccurrences.map { it.task.taskKey },
                    storeId,
                    createdDatesList,
                    daysList
                )
            )
        }
    }
    /** The checklist screen's filters: location, search text, date and whether completed tasks show. */
    fun filterOccurrences(location: String?, query: String, date: LocalDate, showCompleted: Boolean) {
        // These values replace the location and status filters, so earlier picks for them are
        // lost; the other filters keep their values.
        currentDate = date
        searchQuery.value = query
        locationFilters.value = location?.let { arrayListOf(it) }
        // Hiding completed tasks sets the status filter to every ChecklistStatus except COMPLETE;
        // showing them clears the status filter.
        statusFilters.value = if (showCompleted) null else
            ArrayList(ChecklistStatus.values().filter { it != ChecklistStatus.COMPLETE }.map { it.toString() })
        filteredOccurrences.value = filterOccurrences()
    }

    /** Rebuilds the store's occurrences; with select, the selected task is taken from the new list and republished. */
    fun loadTask(storeId: String?, select: Boolean) {
        singleRepository.setStoreId(storeId)
        singleRepository.refreshOccurrences {
            val current = selectedOccurrence
            if (select && current != null) {
                // Looked up by task key and start time in the refreshed data. If the task is gone,
                // the old bundle stays selected and is posted again.
                selectedOccurrence = findOccurrence(current.task.taskKey, current.startTimeOf()) ?: current
                selectedOccurrenceLive.postValue(selectedOccurrence)
            }
        }
    }

    /** Drops the assignment changes not yet saved. */
    fun clearChanges() {
        // Runs in a background block and does nothing when changesDao is null.
        ChecklistHelper.runInBackground { changesDao?.deleteAll() }
    }

    /**
     * Gives observers the LiveData posted by changeTaskStatus, updateInputAttachments and
     * loadTask.
     */
    fun setSelectedOccurrenceLive(): MutableLiveData<ChecklistTaskBundle?> {
        return this.selectedOccurrenceLive
    }
    fun observeServerTime(callback: ((Long?) -> Unit)?) {
        singleRepository.observeServerTime(callback)
    }
    /**
     * A request made while isSyncing is true returns at once: no second sync starts and its
     * completion is never called. Otherwise the last sync date goes to the repository first, then
     * the sync runs. Its callback releases the guard, posts ChecklistSyncCompleted or
     * ChecklistSyncCompletedFail on LogBus depending on the resource status, and runs completion.
     */
    fun refreshRemoteData(
        storeId: String?,
        generateReport: Boolean,
        lastSyncDate: Date? = null,
        completion: (() -> Unit)? = null
    ) {
        syncPending = true
        if (!isSyncing) {
            setSyncing(true)
            Log.i("SyncFix", "Checklist sync fired")

            singleRepository.onSyncDate(lastSyncDate)
            // A null storeId is passed to the sync as an empty string.
            singleRepository.syncChecklists(storeId ?: "", generateReport) {
                syncPending = false
                setSyncing(false)
                if (it.status ==ResourceStatus.SUCCESS) {
                    LogBus.getInstance()?.post(ChecklistSyncCompleted())
                } else {
                    LogBus.getInstance()?.post(ChecklistSyncCompletedFail())
                }
                Log.i("SyncFix", "Checklist sync Done after callback")
                completion?.invoke()
            }
        }
    }

    fun getAssignmentDao(): TaskUserAssignmentDao? {
        return assignmentDao
    }

    fun getAssignmentsLive(): LiveData<List<TaskUserAssignmentAssoc>> {
        return assignmentsLive
    }
    private fun resetChangedAssignments() {
        changedAssignmentsLive = MutableLiveData()
    }

    fun getChangesDao(): TaskUserAssignmentChangesDao? {
        return changesDao
    }
    fun getChangedAssignmentsLive(): LiveData<List<TaskUserAssignmentAssoc>> {
        return changedAssignmentsLive
    }

    /**
     * Exposed as mutable, so the screen sets the shift directly. filteredOccurrences is not
     * rebuilt until a filter setter runs.
     */
    fun getShiftFilter() : MutableLiveData<Int> {
        return  shiftFilter
    }
    fun getUserIdsFilter() : MutableLiveData<List<String>> {
        return userIdsFilter
    }

    /**
     * Shift 0 and an empty key list turn both filters off. Nothing is refiltered until the next
     * setter call.
     */
    fun resetSelectionFilters() {
        shiftFilter.value = 0
        userIdsFilter.value = arrayListOf()
    }

}
