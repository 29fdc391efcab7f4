/*
 * Holds the selected task and two assignment results as LiveData, and defines Function0 jobs that
 * fill them. TaskSyncLambda walks task bundles for one date. For each bundle it loads and
 * localizes the input metadata and looks up an execution under two employee id forms. It takes
 * over or creates an execution only when the view model's date is today, then attaches one input
 * state per input. AssignmentMergeLambda and AssignmentFilterLambda read stored assignments and
 * pending changes and merge them by key, with changes replacing stored rows. Each then publishes
 * its result to a view model field.
 */
package app.checklist3

import app.checklist.localizeChoice
import app.checklist.localizeInput
import app.checklist.removeDashes
import app.checklist.formatUuid
import app.checklist.isUuid
import app.checklist.startTimeOf
import app.checklist.sync.Deduplicators
import app.checklist2.ChecklistModule
import app.checklist.sync.ChecklistSyncManager
import com.bridabex.checklist.persistence.database.entity.ChecklistUserEntity
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import checklist.dao.TaskExecutionDao
import checklist.dao.TaskInputChoiceMetaExecDao
import checklist.dao.TaskInputExecutionDao
import checklist.dao.TaskInputMetaDao2
import android.content.Context
import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.util.ArrayList
import java.util.HashMap

/**
 * Nested job classes get this view model as a constructor argument and write their results back
 * through its getters.
 */
class ChecklistViewModel(private val singleRepository: ChecklistSyncManager) : ViewModel() {

    // Currently selected task
    private val selectedTaskData = SafeMutableLiveData<ChecklistTaskBundle?>(null)
    /**
     * Returns the live field itself, so ClearAfterRunLambda and observers share one instance.
     */
    internal fun getSelectedTaskData(): SafeMutableLiveData<ChecklistTaskBundle?> = selectedTaskData

    /**
     * Holds the string from AssignmentUtils.buildAssignmentsString set by AssignmentMergeLambda;
     * null until that job runs.
     */
    private val complexityFilters = SafeMutableLiveData<String?>(null)

    internal fun getComplexityFilters(): SafeMutableLiveData<String?> = complexityFilters

    /**
     * Build execution key for a task bundle with given employee ID.
     */
    private fun buildExecutionKey(bundle: ChecklistTaskBundle, employeeId: String): String {
        // Builds two ids in turn: a task id from the store id, externalID and the "Task" tag, then
        // an execution id from it, employeeId, scheduledFor and "TaskExecution". A null externalID
        // or scheduledFor falls back to an empty string.
        return EntityIds.getExecutionId(
            EntityIds.getTaskId(getUpdatedStoreId(), bundle.task.externalID ?: "", "Task"),
            employeeId,
            bundle.scheduledFor ?: "",
            "TaskExecution"
        )
    }

    /**
     * Runs the optional callback first and only then sets the selected task, so observers see
     * taskData after the callback's effects.
     */
    class ClearAfterRunLambda(
        private val callback: Function0<Unit>?,
        private val viewModel: ChecklistViewModel,
        private val taskData: ChecklistTaskBundle
    ) : Function0<Unit> {
        override fun invoke() {
            callback?.invoke()
            viewModel.getSelectedTaskData().value = taskData
        }
    }

    /**
     * Fills each bundle's execution and taskInputs for one date and returns nothing. dateKey
     * scopes every DAO query, and endOfDate bounds the metadata and choice lookups.
     */
    class TaskSyncLambda(
        private val bundles: ArrayList<ChecklistTaskBundle>,
        private val taskInputMetaDao: TaskInputMetaDao2,
        private val dateKey: String,
        private val endOfDate: LocalDateTime,
        private val viewModel: ChecklistViewModel,
        private val user: ChecklistUserEntity,
        private val taskExecutionDao: TaskExecutionDao,
        private val context: Context,
        private val taskInputExecutionDao: TaskInputExecutionDao,
        private val taskInputChoiceMetaExecDao: TaskInputChoiceMetaExecDao
    ) : Function0<Unit> {
        override fun invoke() {
            for (bundle in bundles) {
                val taskKey = bundle.task.key

                // A null result leaves localizedInputMetas null, so the bundle's taskInputs
                // becomes null rather than an empty list.
                val taskInputMetas = taskInputMetaDao.findByTaskMetaKeyAndDate(
                    taskKey,
                    dateKey,
                    endOfDate
                )

                // Each meta is localized with the view model's generated key before duplicates are
                // removed.
                val localizedInputMetas = taskInputMetas
                    ?.map { localizeInput(it, viewModel.getGeneratedKey()) }
                    ?.let { Deduplicators.deduplicator.dedupeInputs(it) }

                localizedInputMetas?.let { metas ->
                    if (metas.size > 1) {
                        // compareValues puts a null displayOrder before any number, for example
                        // null, 2, 5; lists of zero or one item are left unsorted.
                        metas.sortWith(InputMetaDisplayOrderComparator())
                    }
                }

                val selfExecutionKey = viewModel.buildExecutionKey(
                    bundle,
                    viewModel.currentUser2().id
                )

                // Picks a second id form for the other lookup. If user.id is a UUID, the current
                // user's id is used with dashes removed; otherwise user.id is used, formatted as a
                // UUID.
                val userId = if (isUuid(user.id)) {
                    removeDashes(viewModel.currentUser2().id)
                } else {
                    formatUuid(user.id)
                }

                val otherUserExecutionKey = viewModel.buildExecutionKey(bundle, userId)

                // Both lookups are limited to dateKey; when both find an execution, the self one
                // wins below.
                val selfExecution = taskExecutionDao.findByKey(selfExecutionKey, dateKey)

                val otherExecution = taskExecutionDao.findByKey(otherUserExecutionKey, dateKey)

                // Executions are only created or taken over for today's date
                if (viewModel.currentDate == LocalDate.now()) {
                    // When neither execution exists, upsertExecutionFor is called;
                    // bundle.execution is not assigned in this branch.
                    if (selfExecution == null && otherExecution == null) {
                        viewModel.upsertExecutionFor(context, bundle, dateKey)
                    }
                    else {
                        // The found execution is reassigned to the current user, set to
                        // InProgress, stamped with the current UTC time and given the not-synced
                        // state.
                        bundle.execution = selfExecution ?: otherExecution
                        bundle.execution?.employeeKey = viewModel.currentUser2().id
                        bundle.execution?.status = "InProgress"
                        bundle.execution?.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                        bundle.execution?.syncState = SyncEntity.notSynced(context)
                        bundle.execution?.completedSteps = bundle.execution?.completedSteps
                    }
                }


                // Input executions are looked up under the self execution's key, then the other
                // one's, falling back to an empty string when neither was found.
                val inputStates = localizedInputMetas?.mapTo(ArrayList<TaskInputState?>()) { taskInfo ->
                    val executionKey = selfExecution?.key ?: otherExecution?.key ?: ""
                    val taskInputExec = taskInputExecutionDao.findByTaskAndMetaKeys(executionKey, taskInfo.key, dateKey)
                    // Choices are fetched by the input meta key, localized and deduplicated; a
                    // null result stays null in the state.
                    val choices = taskInputChoiceMetaExecDao.findByTaskInputMetaExecKeyAndDate(taskInfo.key, dateKey, endOfDate)?.map { localizeChoice(it, viewModel.getGeneratedKey()) }

                    val deduplicated = choices?.let { Deduplicators.deduplicator.dedupeChoices(it) }

                    TaskInputState(taskInfo, taskInfo.inputType, taskInputExec, null, null, deduplicated)
                }

                bundle.taskInputs = inputStates
            }
        }
    }

    /**
     * The Boolean argument is ignored, so the callback runs for both true and false.
     */
    class BooleanCallbackAdapter(
        private val callback: () -> Unit
    ) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
           callback()
        }
    }

    /**
     * A null displayOrder sorts before any number.
     */
    class TaskDisplayOrderComparator : Comparator<ChecklistTaskBundle> {
        override fun compare(o1: ChecklistTaskBundle, o2: ChecklistTaskBundle): Int {
            val order1 = o1.task.displayOrder
            val order2 = o2.task.displayOrder
            return compareValues(order1, order2)
        }
    }

    /**
     * Same null-first ordering as the task comparators, applied to input metadata.
     */
    class InputMetaDisplayOrderComparator : Comparator<TaskInputMetaExec> {
        override fun compare(o1: TaskInputMetaExec, o2: TaskInputMetaExec): Int {
            val order1 = o1.displayOrder
            val order2 = o2.displayOrder
            return compareValues(order1, order2)
        }
    }

    /**
     * Gives the same ordering as TaskDisplayOrderComparator.
     */
    class TaskDisplayOrderComparatorAlt : Comparator<ChecklistTaskBundle> {
        override fun compare(o1: ChecklistTaskBundle, o2: ChecklistTaskBundle): Int {
            val order1 = o1.task.displayOrder
            val order2 = o2.task.displayOrder
            return compareValues(order1, order2)
        }
    }

    /**
     * Passes the value, including null, to the optional callback; with no callback every call does
     * nothing.
     */
    class NullableIntCallback(
        private val callback: Function1<Int?, Unit>?
    ) : (Int?) -> Unit {
        fun setDisplayOrder(displayOrder: Int?) {
            callback?.invoke(displayOrder)
        }

        override fun invoke(displayOrder: Int?) {
            setDisplayOrder(displayOrder)
        }
    }

    /**
     * Builds the assignment summary for storeId between startDate and endDate, keyed to
     * selectedDate's day of month.
     */
    class AssignmentMergeLambda(
        private val bundles: List<ChecklistTaskBundle>,
        private val viewModel: ChecklistViewModel,
        private val storeId: String,
        private val startDate: LocalDateTime,
        private val endDate: LocalDateTime,
        private val selectedDate: LocalDate
    ) : Function0<Unit> {
        override fun invoke() {
            val taskKeys = bundles.map { it.task.taskKey }

            val startTimes = bundles.map { it.startTimeOf() }

            // Only an explicit false skips the start-time check. True, or null when there is no
            // module or session provider, keeps only rows whose startTime matches one of the
            // bundles.
            val isWorkingOffline: Boolean? = ChecklistModule.getInstance()?.sessionProvider?.isWorkingOffline()

            val assignmentsXX = viewModel.assignmentDao?.findByStoreAndMonth(storeId, startDate, endDate)?.filter { assignment -> taskKeys.contains(assignment.taskKey) && (isWorkingOffline == false || startTimes.contains(assignment.startTime)) }

            // A missing DAO or a null result becomes an empty list.
            val assignments = ArrayList(assignmentsXX ?: ArrayList())

            val assignmentsChangesXX = viewModel.changesDao?.findAssocByStoreAndMonth(storeId, startDate, endDate)?.filter { assignment -> taskKeys.contains(assignment.taskKey) && (isWorkingOffline == false || startTimes.contains(assignment.startTime)) }

            val assignmentsChangesX = ArrayList(assignmentsChangesXX ?: ArrayList())

            val assignmentsChanges: ArrayList<TaskUserAssignmentAssoc> = ArrayList()

            // Pending changes are copied so the merged list does not share instances with the changes table
            for(assChange in assignmentsChangesX) {
                val ass = TaskUserAssignmentAssoc(assChange.key, assChange.userKey, assChange.taskKey)
                ass.days = assChange.days
                ass.startTime = assChange.startTime
                ass.createdDate = assChange.createdDate
                ass.updatedDate = assChange.updatedDate
                ass.locationId = assChange.locationId
                ass.isRemoved = assChange.isRemoved
                ass.syncState = assChange.syncState
                assignmentsChanges.add(ass)
            }


            // Later entries (pending changes) replace stored assignments with the same key
            val finalAssignments: HashMap<String, TaskUserAssignmentAssoc> = HashMap()
            val exActions: ArrayList<TaskUserAssignmentAssoc> = ArrayList()

            exActions.addAll(assignments)

            exActions.addAll(assignmentsChanges)

            // Stored rows go in before changes, so a change overwrites a stored row with the same
            // key: stored K1 plus change K1 leaves only the change.
            exActions.forEach { j ->
                finalAssignments[j.key] = j
            }

            assignments.clear()

            // The values come out in HashMap order, not query order.
            assignments.addAll(finalAssignments.values)


            // The day is passed as text, for example "7" for the 7th.
            viewModel.getComplexityFilters().value = AssignmentUtils.buildAssignmentsString(assignments, selectedDate.dayOfMonth.toString())

        }

    }

    /**
     * Publishes to getAssignments the merged assignments for the bundles' tasks whose days land on
     * an allowed date. dates must not be empty, because first() throws on an empty list. Its first
     * and last entries bound the query from the start of the first day to 23:59:59 of the last.
     */
    class AssignmentFilterLambda(
        private val bundles: List<ChecklistTaskBundle>,
        private val dates: List<LocalDate>,
        private val storeId: String,
        private val viewModel: ChecklistViewModel,
        private val allowedDates: List<LocalDate>
    ) : Function0<Unit> {
         override fun invoke() {

             val isWorkingOffline = ChecklistModule.getInstance()?.sessionProvider?.isWorkingOffline()

            val taskKeys = bundles.map { it.task.taskKey }

            val dateFrom = dates.first().atStartOfDay()
            val dateTo = dates.last().atTime(23, 59, 59)
            val startTimes = bundles.map { it.startTimeOf() }

            // App-created users are matched by id, others by idDash. A null user list leaves the
            // set empty, so every stored assignment is filtered out.
            val storeUsers = ChecklistModule.getInstance()?.usersProvider?.getUsersByStore(storeId)

             val storeUsersIds = ArrayList<String?>()

            if(storeUsers != null) for (user in storeUsers) {
                if(user.appCreatedUser == true) storeUsersIds.add(user.id)
                else storeUsersIds.add(user.idDash)
            }

            // Keep only assignments of users at this store
            val assignmentsXX = viewModel.assignmentDao?.findByTaskKeysAndMonth(taskKeys, storeId, dateFrom, dateTo)?.filter { assignment -> (storeUsersIds.contains(assignment.userKey) || storeUsersIds.contains(assignment.userKeyDash)) && (isWorkingOffline == false || startTimes.contains(assignment.startTime)) }

            val assignments: ArrayList<TaskUserAssignmentAssoc> = ArrayList(assignmentsXX ?: ArrayList())

            // Pending changes are filtered by start time only, not by store users, so they can
            // bring in users outside storeUsersIds.
            val assignmentsChangesXX = viewModel.changesDao?.findAssocByTaskKeysAndMonth(taskKeys, storeId, dateFrom, dateTo)?.filter { assignment -> isWorkingOffline == false || startTimes.contains(assignment.startTime) }

            val assignmentsChangesX = ArrayList(assignmentsChangesXX ?: ArrayList())

            val assignmentsChanges: ArrayList<TaskUserAssignmentAssoc> = ArrayList()

            for(assChange in assignmentsChangesX) {
                val ass = TaskUserAssignmentAssoc(assChange.key, assChange.userKey, assChange.taskKey)
                ass.days = assChange.days
                ass.startTime = assChange.startTime
                ass.createdDate = assChange.createdDate
                ass.updatedDate = assChange.updatedDate
                ass.locationId = assChange.locationId
                ass.isRemoved = assChange.isRemoved
                ass.syncState = assChange.syncState
                assignmentsChanges.add(ass)
            }


            val finalAssignments: HashMap<String, TaskUserAssignmentAssoc> = HashMap()
            val exActions: ArrayList<TaskUserAssignmentAssoc> = ArrayList()
            // Same merge as AssignmentMergeLambda: a change replaces the stored row with the same
            // key.
            exActions.addAll(assignments)
            exActions.addAll(assignmentsChanges)
            exActions.forEach { j ->
                finalAssignments[j.key] = j
            }
            assignments.clear()
            assignments.addAll(finalAssignments.values)


             val taskAssignments = ArrayList<TaskUserAssignmentAssoc>()

            // Keep assignments whose scheduled days fall on one of the allowed dates
            for(assignment in assignments) {
                val tasksSplit = assignment.days.split(",")

                // days is a comma-separated list of integers. For example "1, 15," gives [1, 15]:
                // empty or blank segments are skipped, and any other segment must parse after trimming or
                // toInt throws NumberFormatException.
                val days = tasksSplit.filter({ it.isNotBlank() }).map { it.trim().toInt() }

                // Each day is set in createdDate's month: a createdDate on the 3rd with days "5"
                // gives the 5th of that month. withDayOfMonth throws when the day does not exist
                // in that month.
                val assignmentDates = days.map { assignment.createdDate.toLocalDate().withDayOfMonth(it) }

                val set1 = assignmentDates.toSet()

                val intersect = allowedDates.intersect(set1)

                // Empty days splits to one blank segment, which is dropped, so no dates match and
                // the assignment is not kept.
                if(intersect.isNotEmpty() && assignment.days.length > 0) taskAssignments.add(assignment)

            }

            viewModel.getAssignments().value = taskAssignments

        }

    }

    /**
     * No-op Function0; INSTANCE gives one shared object to pass instead of creating a new one.
     */
    class EmptyLambda : Function0<Unit> {
        override fun invoke() {

        }

        companion object {
            val INSTANCE: EmptyLambda = EmptyLambda()
        }
    }

    /**
     * Wraps a nullable callback as a non-null Function0; with null it does nothing.
     */
    class RunCallbackLambda(
        private val callback: Function0<Unit>?
    ) : Function0<Unit> {
        override fun invoke() {
            callback?.invoke()
        }
    }

    /**
     * No-op like EmptyLambda, with its own shared INSTANCE.
     */
    class EmptyLambdaAlt : Function0<Unit> {
        override fun invoke() {
        }
        companion object {
            val INSTANCE: EmptyLambdaAlt = EmptyLambdaAlt()
        }
    }
}
