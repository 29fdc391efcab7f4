/*
 * Runs the checklist screen: it places a task list child and a task details child, and both share
 * one screen-scoped view model. Filtering works like this: RefreshDataAction copies the list's
 * filter index into the shift filter and calls filterOccurrences with the location, search text,
 * date and completed flag. The filtered occurrences LiveData then pushes rows back into the list
 * through showTasks. Picking a task stores the selected occurrence, replaces the details child and
 * observes the selected-occurrence LiveData for it. The nested status actions read the operator
 * name from AppPreferences and call changeTaskStatus. Many of them then ask the parent for a
 * location through valuesListener and hand it to checkSuspiciousLocation.
 */
package app.checklist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.checklist3.ChecklistTaskBundle
import app.checklist3.TaskListViewModelFactory
import app.prepping.UserDefaultManager
import app.prepping2.ChecklistLogListener
import app.prepping2.ScanCallbacks
import app.prepping2.ValuesListener
import app.util4.RepositoryProvider
import com.bridabex.checklist.persistence.database.entity.ChecklistLog
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.subops.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import viewmodel.ChecklistViewModel
import app.logging.LogBus
import com.bridabex.checklist.persistence.database.entity.ChecklistEditModeCancelClicked
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util2.AppLogger
import org.threeten.bp.LocalDate
import app.compliance.User2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The checklist screen ("TaskMainFragment"): the task list beside the selected task's details,
 * hosted by ChecklistParentFragment, which supplies the location, log and toolbar hooks.
 */
class ChecklistFragment : TaskChecklistFragment(), TaskListView {

    /**
     * Uses the main dispatcher, and the SupervisorJob keeps one failed child from cancelling its
     * siblings. Uncaught failures go to CoroutineErrorHandler, and onDestroy cancels the job.
     */
    override val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineErrorHandler(CoroutineExceptionHandler.Key))
    override val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    /** Scoped to this screen, so its TaskListFragment and TaskDetailFragment children share it. */
    override val viewModel: ChecklistViewModel by lazy {
        val factory: TaskListViewModelFactory = requireNotNull(RepositoryProvider.createEmployeeHealthUseCase())
        ViewModelProvider(this, factory).get(ChecklistViewModel::class.java)
    }
    /**
     * Set by the host through setScanCallbacks; while it is null, runOnCallback drops its action
     * and the discard dialog skips onScanFinished.
     */
    override var binding: ScanCallbacks? = null
    /**
     * Set by the host; while it is null, neither runWithLocation variant ever calls its action.
     */
    private var valuesListener: ValuesListener? = null
    private var checklistLogListener: ChecklistLogListener? = null
    /** The task list child, which also takes the filter options. */
    var filterListener: TaskListFragment? = null
    /** The details of the selected task. */
    var presenter2: TaskDetailFragment? = null
    /** The unsaved-changes dialog while it is up. */
    var dialog2: AlertDialog? = null
    /**
     * Passed as-is to filterOccurrences; null is what this class uses when no location is chosen.
     */
    var selectedLocation: String? = null
    var query: String = ""
    /**
     * Taken once, when the fragment object is built, and reused for every filter and details
     * screen.
     */
    var currentDate: LocalDate = LocalDate.now()
    /**
     * No member of this class reassigns it, so getShowCompleted returns the value it was set to
     * here.
     */
    private var showCompleted = true
    /**
     * Replaced by setTasks and emptied by clearSelection.
     */
    private var selectedTasks: List<ChecklistTaskBundle> = emptyList()
    /**
     * The LogBus subscription made in onViewCreated; it is disposed in onDestroyView.
     */
    private var checklistLogs: io.reactivex.disposables.Disposable? = null

    /**
     * The host calls these setters to wire its hooks before the hooks are needed.
     */
    fun setValuesListener(listener: ValuesListener?) { valuesListener = listener }
    fun setChecklistLogListener(listener: ChecklistLogListener?) { checklistLogListener = listener }
    fun setScanCallbacks(callbacks: ScanCallbacks?) { binding = callbacks }
    fun getShowCompleted(): Boolean = showCompleted

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_task_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list gets the device time zone id, the store number and this screen's view model, so
        // both children work on the same data.
        val list = TaskListFragment.newInstance(ZoneId.systemDefault().id, UserDefaultManager.storeNumber, viewModel)
        filterListener = list
        list.setPresenter(this)
        // replace rather than add, so a view recreated after onDestroyView does not stack a second
        // list in the container.
        childFragmentManager.beginTransaction().replace(R.id.taskListContainer, list).commit()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // null value is shown as an empty list.
        viewModel.getFilteredOccurrences().observe(viewLifecycleOwner) { filterListener?.showTasks(it ?: emptyList()) }
        // The date must be in the view model before the first refresh and switchStore below run.
        viewModel.setCurrentDate(currentDate)
        RefreshDataAction(this).invoke()
        // The store's occurrences of the day are built from the checklist database and published.
        viewModel.switchStore(UserDefaultManager.storeNumber, null, currentDate, null)
        // The checklist's LogBus.addLog entries reach the parent screen's log.
        checklistLogs = LogBus.getInstance()?.getObservable()?.subscribe { event ->
            if (event is ChecklistLog) checklistLogListener?.onChecklistLogged(event)
        }
    }

    override fun onDestroyView() {
        // Disposed before super, so no ChecklistLog reaches the parent's listener after this view
        // is gone.
        checklistLogs?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels the SupervisorJob and every coroutine started in uiScope. After this, uiScope
        // cannot start new ones.
        uiScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        super.onDestroy()
    }

    /** The location hook of the parent screen, which answers with (longitude, latitude, status, inside store). */
    fun runWithLocation(action: (Double?, Double?, Int?, Boolean?) -> Unit) {
        // The parent decides when, and whether, the action runs; nothing here checks any of the
        // four values.
        valuesListener?.onValuesChanged(action)
    }

    /** As runWithLocation, for callers that need a fix: without one the action does not run. */
    fun runWithLocation2(action: (Double, Double, Int, Boolean) -> Unit) {
        // For example, status null with both coordinates present still skips the action, because
        // all four values must be non-null.
        valuesListener?.onValuesChanged { first, second, status, inside ->
            if (first != null && second != null && status != null && inside != null) action(first, second, status, inside)
        }
    }

    /** The action runs once the parent screen has the operator's session. */
    fun runOnCallback(action: () -> Unit) {
        // The action is handed to the host's requestPermission; when binding is null it is
        // silently dropped.
        binding?.requestPermission(action)
    }

    /** The selected execution's step flags ("0|1|0"), or every step unchecked when they do not match the steps. */
    fun getStepSummary(steps: List<TaskStepMetaExec>): String {
        // Example: completedSteps "1|0|1" with three steps gives "1|0|1". With two steps it gives
        // "0|0". With no steps, "" splits into one flag, so the sizes differ and the result is "".
        val flags = viewModel.getSelectedOccurrence()?.execution?.completedSteps?.split("|")
        return if (flags != null && flags.size == steps.size) flags.joinToString("|") else steps.joinToString("|") { "0" }
    }

    /** Every step checked, as written when a task is finished. */
    fun summarizeSteps(steps: List<TaskStepMetaExec>): String = steps.joinToString("|") { "1" }

    fun clearTaskObservers() {
        // Removes every observer this fragment owns on the selected-occurrence LiveData, so the
        // details child stops getting updates until showDetails observes again.
        viewModel.setSelectedOccurrenceLive().removeObservers(this)
    }

    fun clearSelection() {
        selectedTasks = emptyList()
        // reloadTasks runs even when selectedTasks was already empty.
        filterListener?.reloadTasks()
    }

    /** An input of the task holds a number out of its range: the task is not completed. */
    fun applyFilter(inputTitle: String) {
        // While the fragment is detached there is no context, so no dialog is shown.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.invalid_number_title)
            .setMessage(inputTitle + ": " + getString(R.string.invalid_number_message))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Required evidence is missing: the task's details are shown again for it. */
    fun invokeStatusRefresh() {
        // Assigning the current value again makes the LiveData notify its observers. The observer
        // set in showDetails then passes the same occurrence back to the details child.
        viewModel.setSelectedOccurrenceLive().value = viewModel.getSelectedOccurrence()
    }

    override fun invokeSeverityRefresh() {
        RefreshDataAction(this).invoke()
    }

    /** The list's filter option is the view model's shift filter. */
    fun refreshComplexityFilter() {
        // With no list child the shift filter becomes 0.
        viewModel.getShiftFilter().value = filterListener?.getFilterIndex() ?: 0
    }

    override fun onEditModeChanged() {
        // The list switches its edit mode first; the refilter then runs against that state.
        filterListener?.setupEditMode()
        invokeSeverityRefresh()
    }

    /**
     * With no changes DAO the count is 0.
     */
    override fun countUnsavedChanges(): Int = viewModel.getChangesDao()?.countChanges() ?: 0

    override fun showUnsavedChangesDialog(nextAction: (() -> Unit)?) {
        val context = context ?: return
        // The dialog is kept in dialog2 while it is up. Cancel only dismisses it, and the pending
        // changes stay.
        dialog2 = AlertDialog.Builder(context)
            .setMessage(R.string.unsaved_checklist_changes)
            .setPositiveButton(R.string.discard) { _, _ ->
                viewModel.clearChanges()
                // On discard the changes are cleared, the shared ChecklistState is turned off and
                // the host is told scanning is done, in that order. After that comes nextAction,
                // or a fresh edit-mode setup when none was given.
                app.checklist2.ChecklistState.getInstance()?.enabled = false
                binding?.onScanFinished()
                if (nextAction == null) onEditModeChanged() else nextAction.invoke()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onTaskSelected(taskKey: String?, startTime: LocalTime?, fromAdapter: Boolean?) {
        // A null key, or an occurrence the view model cannot find, returns without touching the
        // current selection.
        val occurrence = taskKey?.let { viewModel.findOccurrence(it, startTime) } ?: return
        viewModel.setSelectedOccurrence(occurrence)
        showDetails(occurrence)
    }

    override fun onTaskDetailsRequested(taskKey: String?, startTime: LocalTime?, fromAdapter: Boolean) {
        // Shows the details without changing the view model's selected occurrence.
        taskKey?.let { viewModel.findOccurrence(it, startTime) }?.let { showDetails(it) }
    }

    override fun setTasks(task: List<ChecklistTaskBundle>) {
        selectedTasks = task
    }

    override fun onTaskStateChanged(isEnabled: Boolean, capturePending: Boolean) {
        // Only the list's adapter is redrawn; the filter does not run again.
        filterListener?.refreshAdapter()
    }

    // The task list's presenter: the user filter, the search text and the list's date.
    override val taskKeys: List<String> get() = viewModel.getUserIdsFilter().value ?: emptyList()
    override val currentTaskKey: String get() = query
    override val sortOrder: LocalDate get() = currentDate

    // A filter option picked in the list (already stored as the shift filter) filters the list again.
    override fun clearTasks() = RefreshDataAction(this).invoke()
    /**
     * Each of these presenter callbacks only reruns the filter through RefreshDataAction.
     */
    override fun refreshTasks() = RefreshDataAction(this).invoke()
    override fun hideProgress() = RefreshDataAction(this).invoke()
    override fun showEmptyState() = RefreshDataAction(this).invoke()
    override fun showLoading() = RefreshDataAction(this).invoke()

    override fun setButtonsVisible(collapseVisible: Boolean, deleteVisible: Boolean) {
        // The buttons are looked up in the list child's view; before that view exists, both calls
        // do nothing.
        filterListener?.view?.findViewById<View>(R.id.btnTasksListCollapseExpandToggle)?.visibility = if (collapseVisible) View.VISIBLE else View.GONE
        filterListener?.view?.findViewById<View>(R.id.btnSelectAllTasks)?.visibility = if (deleteVisible) View.VISIBLE else View.GONE
    }

    override fun showMessage(isError: Boolean, message: String) {
        // A long Toast is shown for errors and other messages alike; without a context nothing is
        // shown.
        context?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_LONG).show() }
    }

    /**
     * Selection goes through onTaskSelected, so an unknown key does nothing here either.
     */
    override fun scheduleTask(key: String?, time: LocalTime?, newTodo: Boolean) = onTaskSelected(key, time)

    /** Collapses (hides the details of) the list's rows; the new state is returned. */
    override fun tryCollapse(toCollapse: Boolean?): Boolean {
        // Only true collapses. For example, tryCollapse(null) passes false to setShowCompleted and
        // returns false.
        val collapse = toCollapse == true
        filterListener?.setShowCompleted(collapse)
        return collapse
    }

    /**
     * The callback runs at once, with the number of user ids in the current user filter.
     */
    override fun setOnCountAvailable(callback: (Int) -> Unit) = callback(taskKeys.size)

    private fun showDetails(occurrence: ChecklistTaskBundle) {
        val details = TaskDetailFragment.create(occurrence, currentDate, this)
        // presenter2 is set before observing, so the observer always updates the newest details
        // child.
        presenter2 = details
        childFragmentManager.beginTransaction().replace(R.id.taskDetailContainer, details).commit()
        // The old observers are removed first, so exactly one observer from this fragment remains
        // after each selection. It is tied to the fragment's lifecycle, not the view's.
        viewModel.setSelectedOccurrenceLive().removeObservers(this)
        viewModel.setSelectedOccurrenceLive().observe(this) { it?.let { presenter2?.setTaskOccurrence(it) } }
    }

    /**
     * Marks the selected task as Skipped once the host grants the session. When the execution has
     * no status yet, the current step flags are written along with it; otherwise no step summary
     * is passed. Without a context nothing happens.
     */
    internal class SkipTaskAction(
        private val fragment: app.checklist.ui.ChecklistFragment
    ) : () -> Unit {
        override fun invoke() {
            this.fragment.runOnCallback {
                val streamOfElements = fragment.context

                streamOfElements?.let {
                    val prefs = AppPreferences.getInstance(streamOfElements)
                    val userName = prefs.operatorName
                    val occurrenceBundle =
                        fragment.viewModel.getSelectedOccurrence()?.execution?.status
                    if (occurrenceBundle == null) {
                        fragment.viewModel.changeTaskStatus(
                            "Skipped",
                            userName,
                            fragment.getStepSummary(fragment.viewModel.getSelectedOccurrence()?.steps ?: ArrayList())
                        )
                    } else {
                        fragment.viewModel.changeTaskStatus(
                            "Skipped",
                            userName,
                            null
                        )
                    }
                    // The inputs are shown again after either status write.
                    fragment.presenter2?.onInputsShown()
                }
            }
        }
    }

    /**
     * Moves the selected task on from the status it has now. Paused, Skipped and InComplete resume
     * as InProgress, and InProgress becomes Paused. Completed goes through the host's session gate
     * first. Any other value only logs and hides the inputs.
     */
    internal class HandleStatusAction(
        private val fragment: app.checklist.ui.ChecklistFragment,
        private val status: String
    ) : () -> Unit {
        override fun invoke() {
            val countFetched = fragment.context
            if (countFetched != null) {
                val handlerFn = AppPreferences.getInstance(countFetched)
                val operatorName = handlerFn.operatorName
                // The operator name is logged before any status change.
                LogBus.getInstance()?.let { logBusInst ->
                    logBusInst.addLog("Received user name", "Task details", operatorName)
                }
                if (status == "Paused") {
                    fragment.viewModel.changeTaskStatus("InProgress", operatorName, null)
                    // A location is requested here, but NoOpLocationAction ignores the answer.
                    fragment.runWithLocation(HandleStatusAction.NoOpLocationAction)
                }
                else if (status == "InProgress") {
                    fragment.viewModel.changeTaskStatus("Paused", operatorName, null)
                }
                else if (status == "Completed") {
                    fragment.runOnCallback(HandleStatusAction.CompleteTaskAction(fragment, operatorName))
                }
                else if (status == "Skipped") {
                    fragment.viewModel.changeTaskStatus("InProgress", operatorName, null)
                    fragment.runWithLocation(HandleStatusAction.NoOpSkipAction)
                }
                else if (status == "InComplete") {
                    // For InComplete the current step flags are kept while resuming, and the
                    // location is then checked through SaveLocationAction.
                    val taskExecutionSnapshot = fragment.viewModel.getSelectedOccurrence()?.steps ?: mutableListOf()
                    fragment.viewModel.changeTaskStatus("InProgress", operatorName, fragment.getStepSummary(
                        taskExecutionSnapshot))
                    fragment.runWithLocation(HandleStatusAction.SaveLocationAction(fragment))
                }
                // Runs after every branch, including statuses that match none of them.
                fragment.presenter2?.onInputsHidden()
            }
        }

        /**
         * Receives the parent's location answer and discards it.
         */
        internal object NoOpSkipAction : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {}
        }

        internal object NoOpLocationAction : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(latitude: Double?, longitude: Double?, distance: Int?, hasPermission: Boolean?) {}
        }

        /**
         * Resumes the task as InProgress under the given operator name. It then asks for the
         * location and checks it with SaveCompletedAction.
         */
        internal class CompleteTaskAction(
            private val fragment: app.checklist.ui.ChecklistFragment,
            private val userName: String
        ) : () -> Unit {
            override fun invoke() {
                fragment.viewModel.changeTaskStatus("InProgress", this.userName, null)
                fragment.runWithLocation(HandleStatusAction.CompleteTaskAction.SaveCompletedAction(fragment))
            }

            internal class SaveCompletedAction(
                private val fragment: app.checklist.ui.ChecklistFragment
            ) : (Double?, Double?, Int?, Boolean?) -> Unit {
                override fun invoke(
                    latitude: Double?,
                    longitude: Double?,
                    distance: Int?,
                    hasPermission: Boolean?
                ) {
                    // Missing coordinates become 0.0; the last argument is true for this path.
                    fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude ?: 0.0, longitude ?: 0.0), distance, true)
                }
            }
        }
        internal class SaveLocationAction(
            private val fragment: app.checklist.ui.ChecklistFragment
        ) : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude ?: 0.0, longitude ?: 0.0), distance, true)
            }
        }
    }

    /**
     * Saves the details screen for the given status. Null, InComplete and Paused are first resumed
     * as InProgress with the current step flags. Other statuses, apart from Completed and Skipped,
     * are first written with every step checked. On both paths, an invalid number shows a dialog
     * and missing evidence reshows the details. If neither applies, the task becomes Completed
     * with every step checked. Completed and Skipped only drop the task observers.
     */
    internal class ApplyStatusAction(
        private val fragment: app.checklist.ui.ChecklistFragment,
        private val status: String?
    ) : () -> Unit {
        override fun invoke() {
            // Read before any status change, so the check sees the inputs as the user left them.
            val invalidMaxLengthValue = fragment.presenter2?.findInvalidNumericTitle()
            fragment.context?.let { applicationContext ->
                val preferences = AppPreferences.getInstance(applicationContext)
                val activityContext = preferences.operatorName
                // Example: status "Paused", valid inputs and no missing evidence writes InProgress
                // and then Completed, and checks the location with the flag true.
                if (status != null && status != "InComplete" && status != "Paused") {
                    if (status != "Completed" && status != "Skipped") {
                        val processedData = fragment.viewModel.getSelectedOccurrence()?.steps ?: mutableListOf()
                        fragment.viewModel.changeTaskStatus(status, activityContext, fragment.summarizeSteps(processedData))
                        // An empty title counts as no invalid input.
                        if (invalidMaxLengthValue != null && invalidMaxLengthValue.length > 0) {
                            fragment.applyFilter(invalidMaxLengthValue)
                        } else {
                            // With no details child this is false, and completion goes ahead.
                            val certificateStatusKey = fragment.presenter2?.hasMissingRequiredEvidence() ?: false
                            if (certificateStatusKey) {
                                fragment.invokeStatusRefresh()
                            } else {
                                val updatedUserName = fragment.viewModel.getSelectedOccurrence()?.steps ?: mutableListOf()
                                fragment.viewModel.changeTaskStatus("Completed", activityContext, fragment.summarizeSteps(updatedUserName))
                                // This path checks the location through SkippedSaveAction, which
                                // passes false as the last argument.
                                fragment.runWithLocation(ApplyStatusAction.SkippedSaveAction(fragment))
                                fragment.presenter2?.onInputsShown()
                                fragment.clearTaskObservers()
                            }
                        }
                    } else {
                        fragment.clearTaskObservers()
                    }
                } else {
                    // No status, or an incomplete or paused task: resume it first
                    val targetUserName = fragment.viewModel.getSelectedOccurrence()?.steps ?: mutableListOf()
                    fragment.viewModel.changeTaskStatus("InProgress", activityContext, fragment.getStepSummary(targetUserName))
                    fragment.runWithLocation(ApplyStatusAction.InProgressSaveAction(fragment))
                    if (invalidMaxLengthValue != null && invalidMaxLengthValue.length > 0) {
                        fragment.applyFilter(invalidMaxLengthValue)
                    } else {
                        val certificateStatusKey = fragment.presenter2?.hasMissingRequiredEvidence() ?: false
                        if (certificateStatusKey) {
                            fragment.invokeStatusRefresh()
                        } else {
                            val updatedUserName = fragment.viewModel.getSelectedOccurrence()?.steps ?: mutableListOf()
                            fragment.viewModel.changeTaskStatus("Completed", activityContext, fragment.summarizeSteps(updatedUserName))
                            fragment.runWithLocation(ApplyStatusAction.CompletedSaveAction(fragment))
                            fragment.clearTaskObservers()
                        }
                    }
                }
            }
            // Runs even without a context, with a null store id when no occurrence is selected.
            fragment.viewModel.loadTask(fragment.viewModel.getSelectedOccurrence()?.storeId, select = true)
        }

        /**
         * Checks the resumed task's location; missing coordinates become 0.0 and the last argument
         * is true.
         */
        internal class InProgressSaveAction(
            private val fragment: app.checklist.ui.ChecklistFragment
        ) : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude ?: 0.0, longitude ?: 0.0), distance, true)
            }
        }

        /**
         * Same check as InProgressSaveAction, for the completion written on the resume path.
         */
        internal class CompletedSaveAction(
            private val fragment: app.checklist.ui.ChecklistFragment
        ) : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude ?: 0.0, longitude ?: 0.0), distance, true)
            }
        }

        /**
         * Same check as the other save actions, except that it passes false as the last argument.
         */
        internal class SkippedSaveAction(
            private val fragment: app.checklist.ui.ChecklistFragment
        ) : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude ?: 0.0, longitude ?: 0.0), distance, false)
            }
        }
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so uiScope finds it as its handler. It only
     * prints the stack trace, so an uncaught failure in a launched coroutine does not crash the
     * app.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Orders User2 entries by firstName, with nulls first by compareValues. Any element that is
     * not a User2 throws ClassCastException.
     */
    class EntryOrderComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as User2).firstName, (b as User2).firstName)
        }
    }

    /**
     * Orders String elements naturally. An element of another type throws ClassCastException.
     */
    class NameComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(a as String, b as String)
        }
    }

    class TitleComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(a as String, b as String)
        }
    }

    class LabelComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(a as String, b as String)
        }
    }

    /**
     * Posts a ChecklistEditModeCancelClicked event; when there is no LogBus instance it does
     * nothing.
     */
    internal object CancelEditModeAction : () -> Unit {
        override fun invoke() {
            val logBusInst = LogBus.getInstance() ?: return
            logBusInst.post(ChecklistEditModeCancelClicked())
        }
    }

    /**
     * Clears today's user assignments it receives. It first stops this fragment observing the
     * assignments LiveData, so the handler is not called again for later values. After clearing,
     * the selection is reset through the callback, and the view model's assignments are reset.
     */
    internal class ClearAssignmentsHandler(
        private val fragment: app.checklist.ui.ChecklistFragment
    ) : (List<TaskUserAssignmentAssoc>) -> Unit
    {
        override fun invoke(activeAssignments: List<TaskUserAssignmentAssoc>) {
            AppLogger.logScreenEvent(
                "Found ${activeAssignments.size} assignments for today to clear",
                "Checklist",
                ""
            )
            fragment.viewModel.getAssignmentsLive().removeObservers(fragment)
            fragment.viewModel.getAssignmentsLive().removeObservers(fragment)
            fragment.viewModel.clearUserAssignments(
                fragment.context,
                activeAssignments,
                object : () -> Unit {
                    override fun invoke() {
                        fragment.clearSelection()
                    }
                })
            fragment.viewModel.resetAssignments()
        }
    }
    /**
     * Unassigns the chosen user ids from the given assignments for the chosen dates.
     * clearSelection runs right after the call returns, without waiting for a callback.
     */
    internal class AssignUsersAction(
        private val fragment: app.checklist.ui.ChecklistFragment,
        private val assignmentList: List<TaskUserAssignmentAssoc>
    ) : (java.util.ArrayList<String>, java.util.ArrayList<LocalDate>) -> Unit {
        override fun invoke(
            unAssignedUsersIdList: ArrayList<String>,
            selectedDatesList: ArrayList<LocalDate>
        ) {
            AppLogger.logScreenEvent("Selected ${unAssignedUsersIdList.size} for ${selectedDatesList.size} dates", "Checklist", "")
            fragment.viewModel.unassignUsers(
                fragment.context,
                assignmentList,
                unAssignedUsersIdList,
                selectedDatesList
            )
            fragment.clearSelection()
        }
    }

    /**
     * Reruns the task filter from this screen's current state.
     */
    internal class RefreshDataAction(
        private val fragment: app.checklist.ui.ChecklistFragment
    ) : () -> Unit {
        override fun invoke() {
            // The shift filter is copied from the list first, so filterOccurrences sees the list's
            // current filter index.
            fragment.refreshComplexityFilter()
            fragment.viewModel.filterOccurrences(fragment.selectedLocation, fragment.query, fragment.currentDate, fragment.getShowCompleted());
        }

    }


    companion object {
        /**
         * Builds a fresh fragment with no arguments; the host must still set the listeners and
         * callbacks.
         */
        fun create(): ChecklistFragment = ChecklistFragment()
    }
}
