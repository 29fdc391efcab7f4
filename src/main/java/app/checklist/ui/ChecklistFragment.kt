package app.checklist.ui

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

class ChecklistFragment {

    /**
     * Marks the selected task as Skipped by the stored operator, on the fragment's callback queue.
     * With no context nothing is updated.
     */
    internal class SkipTaskAction(
        private val fragment: app.checklist.ui.ChecklistFragment
    ) : () -> Unit {
        override fun invoke() {
            this.fragment.runOnCallbackQ {
                val streamOfElements = fragment.context

                streamOfElements?.let {
                    val prefs = AppPreferences.getInstance(streamOfElements)
                    val userName = prefs.getOperatorName()
                    val occurrenceBundle =
                        fragment.viewModel.selectedOccurrence?.execution?.status
                    // A step summary is sent only when the occurrence has no execution status yet.
                    // Otherwise null is passed.
                    if (occurrenceBundle == null) {
                        fragment.viewModel.updateTaskStatus(
                            "Skipped",
                            userName,
                            fragment.getStepSummary(fragment.viewModel.selectedOccurrence?.steps ?: ArrayList())
                        )
                    } else {
                        fragment.viewModel.updateTaskStatus(
                            "Skipped",
                            userName,
                            null
                        )
                    }
                    fragment.presenter2?.onEmptyStateShown()
                }
            }
        }
    }

    /**
     * Moves a task out of the given status. Paused, Skipped and InComplete resume to InProgress,
     * InProgress pauses, and Completed resumes through CompleteTaskAction. Any other status only
     * logs the operator name and hides the empty state.
     */
    internal class HandleStatusAction(
        private val fragment: app.checklist.ui.ChecklistFragment,
        private val status: String
    ) : () -> Unit {
        override fun invoke() {
            // With no context nothing runs, not even the empty-state update.
            val countFetched = fragment.context
            if (countFetched != null) {
                val handlerFn = AppPreferences.getInstance(countFetched)
                val operatorName = handlerFn.getOperatorName()
                LogBus.getInstance()?.let { logBusInst ->
                    logBusInst.addLog("Received user name", "Task details", operatorName)
                }
                if (status == "Paused") {
                    fragment.viewModel.updateTaskStatus("InProgress", operatorName, null)
                    fragment.runWithLocation(HandleStatusAction.NoOpLocationAction)
                }
                else if (status == "InProgress") {
                    fragment.viewModel.updateTaskStatus("Paused", operatorName, null)
                }
                else if (status == "Completed") {
                    fragment.runOnCallback(HandleStatusAction.CompleteTaskAction(fragment, operatorName))
                }
                else if (status == "Skipped") {
                    fragment.viewModel.updateTaskStatus("InProgress", operatorName, null)
                    fragment.runWithLocation(HandleStatusAction.NoOpSkipAction)
                }
                else if (status == "InComplete") {
                    val taskExecutionSnapshot = fragment.viewModel.selectedOccurrence?.steps ?: mutableListOf()
                    // Only InComplete sends a step summary with the resume, and a missing step
                    // list becomes an empty one.
                    fragment.viewModel.updateTaskStatus("InProgress", operatorName, fragment.getStepSummary(
                        taskExecutionSnapshot))
                    fragment.runWithLocation(HandleStatusAction.SaveLocationAction(fragment))
                }
                fragment.presenter2?.onEmptyStateHidden()
            }
        }

        /**
         * These location callbacks discard the fix for resumes from Skipped and Paused.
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
         * Resumes a completed task to InProgress, then checks the location once it arrives.
         */
        internal class CompleteTaskAction(
            private val fragment: app.checklist.ui.ChecklistFragment,
            private val userName: String?
        ) : () -> Unit {
            override fun invoke() {
                fragment.viewModel.updateTaskStatus("InProgress", this.userName, null)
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
                    fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude, longitude), distance, true)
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
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude, longitude), distance, true)
            }
        }
    }

    internal class ApplyStatusAction(
        private val fragment: app.checklist.ui.ChecklistFragment,
        private val status: String?
    ) : () -> Unit {
        override fun invoke() {
            // This is read before the context check, so a null context still reaches the loadTask
            // call at the end.
            val invalidMaxLengthValue = fragment.presenter2?.invalidMaxLengthValue
            fragment.context?.let { applicationContext ->
                val preferences = AppPreferences.getInstance(applicationContext)
                val activityContext = preferences.getOperatorName()
                // Completed and Skipped only clear the task observers. Any other non-null status
                // is written as given.
                if (status != null && status != "InComplete" && status != "Paused") {
                    if (status != "Completed" && status != "Skipped") {
                        val processedData = fragment.viewModel.selectedOccurrence?.steps ?: mutableListOf()
                        fragment.viewModel.updateTaskStatus(status, activityContext, fragment.summarizeSteps(processedData))
                        // An empty value is handled like null and falls through to the evidence
                        // check.
                        if (invalidMaxLengthValue != null && invalidMaxLengthValue.length > 0) {
                            fragment.applyFilter(invalidMaxLengthValue)
                        } else {
                            // A null presenter counts as no missing evidence, so the task goes on
                            // to be marked Completed.
                            val certificateStatusKey = fragment.presenter2?.hasMissingRequiredEvidence() ?: false
                            if (certificateStatusKey) {
                                fragment.invokeStatusRefresh()
                            } else {
                                val updatedUserName = fragment.viewModel.selectedOccurrence?.steps ?: mutableListOf()
                                fragment.viewModel.updateTaskStatus("Completed", activityContext, fragment.summarizeSteps(updatedUserName))
                                // Unlike the resume path below, completion here checks location
                                // through SkippedSaveAction and also shows the empty state.
                                fragment.runWithLocation(ApplyStatusAction.SkippedSaveAction(fragment))
                                fragment.presenter2?.onEmptyStateShown()
                                fragment.clearTaskObservers()
                            }
                        }
                    } else {
                        fragment.clearTaskObservers()
                    }
                } else {
                    // No status, or an incomplete or paused task: resume it first
                    val targetUserName = fragment.viewModel.selectedOccurrence?.steps ?: mutableListOf()
                    fragment.viewModel.updateTaskStatus("InProgress", activityContext, fragment.summarizeSteps(targetUserName))
                    // The task is resumed first, so a completion below writes a second status
                    // update on top of InProgress.
                    fragment.runWithLocation(ApplyStatusAction.InProgressSaveAction(fragment))
                    if (invalidMaxLengthValue != null && invalidMaxLengthValue.length > 0) {
                        fragment.applyFilter(invalidMaxLengthValue)
                    } else {
                        val certificateStatusKey = fragment.presenter2?.hasMissingRequiredEvidence() ?: false
                        if (certificateStatusKey) {
                            fragment.invokeStatusRefresh()
                        } else {
                            val updatedUserName = fragment.viewModel.selectedOccurrence?.steps ?: mutableListOf()
                            fragment.viewModel.updateTaskStatus("Completed", activityContext, fragment.summarizeSteps(updatedUserName))
                            fragment.runWithLocation(ApplyStatusAction.CompletedSaveAction(fragment))
                            fragment.clearTaskObservers()
                        }
                    }
                }
            }
            // The store's task is reloaded and selected after every path, even when context is
            // null and no status was written.
            fragment.viewModel.loadTask(fragment.viewModel.selectedOccurrence?.storeId, select = true)
        }

        internal class InProgressSaveAction(
            private val fragment: app.checklist.ui.ChecklistFragment
        ) : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude, longitude), distance, true)
            }
        }

        internal class CompletedSaveAction(
            private val fragment: app.checklist.ui.ChecklistFragment
        ) : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude, longitude), distance, true)
            }
        }

        internal class SkippedSaveAction(
            private val fragment: app.checklist.ui.ChecklistFragment
        ) : (Double?, Double?, Int?, Boolean?) -> Unit {
            override fun invoke(
                latitude: Double?,
                longitude: Double?,
                distance: Int?,
                hasPermission: Boolean?
            ) {
                // Unlike the other save actions in this file, this passes false as the last
                // argument to checkSuspiciousLocation.
                fragment.viewModel.checkSuspiciousLocation(hasPermission, Pair(latitude, longitude), distance, false)
            }
        }
    }

    /**
     * This only prints the stack trace, and nothing else is done with the exception.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    class EntryOrderComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // Elements must be User2 or the cast throws ClassCastException. compareValues orders a
            // null first name before any other.
            return compareValues((a as User2).firstName, (b as User2).firstName)
        }
    }

    class NameComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // Elements must be Strings. The order comes from String.compareTo, so it is
            // case-sensitive and uppercase ASCII letters sort before lowercase.
            return compareValues(a as String, b as String)
        }
    }

    class TitleComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // This uses the same ordering as NameComparator.
            return compareValues(a as String, b as String)
        }
    }

    class LabelComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // This uses the same ordering as NameComparator.
            return compareValues(a as String, b as String)
        }
    }

    internal object CancelEditModeAction : () -> Unit {
        override fun invoke() {
            // With no LogBus instance the click is dropped without posting.
            val logBusInst = LogBus.getInstance() ?: return
            logBusInst.post(ChecklistEditModeCancelClicked())
        }
    }

    internal class ClearAssignmentsHandler(
        private val fragment: app.checklist.ui.ChecklistFragment
    ) : (List<TaskUserAssignmentAssoc>) -> Unit
    {
        override fun invoke(activeAssignments: List<TaskUserAssignmentAssoc>) {
            // This logs, for example, "Found 3 assignments for today to clear".
            AppLogger.logScreenEvent(
                "Found ${activeAssignments.size} assignments for today to clear",
                "Checklist",
                ""
            )
            // Observers are detached before clearing, so a new emission does not run this handler
            // again.
            fragment.viewModel.assignmentsLive.removeObservers(fragment)
            fragment.viewModel.assignmentsLive.removeObservers(fragment)
            fragment.viewModel.clearUserAssignments(
                fragment.context,
                activeAssignments,
                object : () -> Unit {
                    override fun invoke() {
                        // The selection is cleared from the callback given to
                        // clearUserAssignments, not right away.
                        fragment.clearSelection()
                    }
                })
            // This is reset right after the clear is started, without waiting for its callback.
            fragment.viewModel.resetAssignmentsLive()
        }
    }
    internal class AssignUsersAction(
        private val fragment: app.checklist.ui.ChecklistFragment,
        private val assignmentList: List<TaskUserAssignmentAssoc>
    ) : (java.util.ArrayList<String>, java.util.ArrayList<LocalDate>) -> Unit {
        override fun invoke(
            unAssignedUsersIdList: ArrayList<String>,
            selectedDatesList: ArrayList<LocalDate>
        ) {
            // This logs, for example, "Selected 2 for 5 dates".
            AppLogger.logScreenEvent("Selected ${unAssignedUsersIdList.size} for ${selectedDatesList.size} dates", "Checklist", "")
            fragment.viewModel.unassignUsers(
                fragment.context,
                assignmentList,
                unAssignedUsersIdList,
                selectedDatesList
            )
            // The selection is cleared as soon as unassignUsers returns, since no completion
            // callback is passed.
            fragment.clearSelection()
        }
    }

    internal class RefreshDataAction(
        private val fragment: app.checklist.ui.ChecklistFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.refreshComplexityFilter()
            // Filters by the fragment's current location, query, date and show-completed setting
            // after the complexity filter has been refreshed.
            fragment.viewModel.filterOccurrences(fragment.selectedLocation, fragment.query, fragment.currentDate, fragment.getShowCompleted());
        }

    }


}
