/*
 * Abstract fragment that, while its view exists, listens on LogBus for edit-mode back and cancel
 * events. For each event it decides whether to prompt about unsaved changes or leave edit mode.
 * Subclasses supply the coroutine scope, the background dispatcher, the view model, the
 * ScanCallbacks binding, and hooks for counting changes, showing the dialog and refreshing. The
 * subscription opens in onViewCreated and is disposed in onDestroyView. Each handler counts
 * changes on backgroundDispatcher, then continues in the coroutine launched in uiScope. A nested
 * UserSwitchListener resets the binding and refreshes only when the permission check for the
 * inventory permission ids passes.
 */
package app.checklist.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.checklist2.ChecklistState
import app.logging.LogBus
import app.prepping2.ScanCallbacks
import app.nome.ui.UserSwitchListener
import app.prepping.RolePermissionChecker
import app.util2.AppLogger
import com.bridabex.checklist.persistence.database.entity.ChecklistEditModeBackButtonClicked
import com.bridabex.checklist.persistence.database.entity.ChecklistEditModeCancelClicked
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.subops.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import viewmodel.ChecklistViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * The checklist host's edit-mode side: back and cancel clicks posted on LogBus are checked for
 * unsaved assignment changes. ChecklistFragment is the screen that fills in the members below.
 */
abstract class TaskChecklistFragment : Fragment() {

    abstract val uiScope: CoroutineScope
    abstract val backgroundDispatcher: CoroutineDispatcher
    abstract val viewModel: ChecklistViewModel
    /** The parent screen's toolbar and session hooks. */
    abstract var binding: ScanCallbacks?
    abstract fun countUnsavedChanges(): Int
    abstract fun showUnsavedChangesDialog(nextAction: (() -> Unit)?)
    abstract fun onEditModeChanged()
    abstract fun invokeSeverityRefresh()

    /**
     * Held so onDestroyView can dispose the LogBus subscription; it stays null when
     * LogBus.getInstance() or its observable is null.
     */
    private var editModeEvents: Disposable? = null

    /** A child's action runs once the parent has the operator's session (see ScanCallbacks.requestPermission). */
    fun handleChildAction(callback: () -> Unit) {
        // When binding is null the callback is dropped and never runs.
        binding?.requestPermission(callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events other than the two edit-mode types are ignored. Each handled event launches its
        // own coroutine in uiScope, so two quick clicks start two independent handlers.
        editModeEvents = LogBus.getInstance()?.getObservable()?.subscribe { event ->
            when (event) {
                is ChecklistEditModeBackButtonClicked -> uiScope.launch { backButtonClicked(event) }
                is ChecklistEditModeCancelClicked -> uiScope.launch { cancelClicked(event) }
            }
        }
    }

    override fun onDestroyView() {
        // Stops new events once the view is gone; handlers already launched in uiScope are not
        // cancelled here.
        editModeEvents?.dispose()
        super.onDestroyView()
    }

    private object NoOpFourArgFunction : Function4<Double, Double, Int, Boolean, Unit> {
        override fun invoke(p1: Double, p2: Double, p3: Int, p4: Boolean) {
            // Intentionally empty
        }
    }
    private object PrintStackTraceConsumer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            p1.printStackTrace()
        }
    }

    /**
     * Back from edit mode. With no unsaved changes it turns ChecklistState off and clears the view
     * model's changes. It then runs nextAction or, when none was given, refreshes edit mode and
     * tells binding the scan finished.
     */
    private suspend fun backButtonClicked(it: ChecklistEditModeBackButtonClicked) {
        // Any nonzero count, for example 3, counts as unsaved changes and sends the flow to the
        // dialog instead of leaving edit mode.
        val hasChanges = uiScope.async(backgroundDispatcher) {
            countUnsavedChanges()
        }.await() != 0
        val nextAction = it.nextAction
        if (hasChanges) {
            AppLogger.logScreenEvent(
                "There are unsaved changes when trying to cancel or exit",
                "Checklist",
                "",
            )
            // The dialog receives nextAction, possibly null, so the pending navigation is decided
            // there rather than here.
            showUnsavedChangesDialog(nextAction)
        } else {
            AppLogger.logScreenEvent("No unsaved changes, exiting edit mode", "Checklist", "")
            // Turned off before onEditModeChanged, so that hook runs with edit mode already
            // disabled.
            ChecklistState.getInstance()?.enabled = false
            viewModel.clearChanges()
            if (nextAction == null) {
                onEditModeChanged()
                binding?.onScanFinished()
            } else {
                nextAction.invoke()
            }
        }
    }

    /**
     * Cancel differs from back. Without a nextAction it only refreshes severity and leaves
     * ChecklistState and the scan session untouched. With a nextAction it disables ChecklistState
     * and finishes the scan before invoking it.
     */
    private suspend fun cancelClicked(it: ChecklistEditModeCancelClicked) {
        val hasChanges = uiScope.async(backgroundDispatcher) {
            countUnsavedChanges()
        }.await() != 0
        val nextAction = it.nextAction
        if (hasChanges) {
            AppLogger.logScreenEvent(
                "There are unsaved changes when trying to cancel or exit",
                "Checklist",
                "",
            )
            showUnsavedChangesDialog(nextAction)
        } else {
            AppLogger.logScreenEvent("No unsaved changes, exiting edit mode", "Checklist", "")
            viewModel.clearChanges()
            if (nextAction == null) {
                invokeSeverityRefresh()
            } else {
                ChecklistState.getInstance()?.enabled = false
                binding?.onScanFinished()
                nextAction.invoke()
            }
        }
    }

    /**
     * Orders strings naturally through compareValues, with null sorting before any non-null
     * string.
     */
    private class StringSortComparator<T> : Comparator<String?> {
        override fun compare(p0: String?, p1: String?): Int {
            return compareValues(p0, p1)
        }
    }

    /**
     * Same null-first natural ordering as StringSortComparator.
     */
    private class AscendingStringComparator<T> : Comparator<String?> {
        override fun compare(p0: String?, p1: String?): Int {
            return compareValues(p0, p1)
        }
    }

    /**
     * Same null-first natural ordering as the two comparators above.
     */
    private class StringOrderComparator<T> : Comparator<String?> {
        override fun compare(p0: String?, p1: String?): Int {
            return compareValues(p0, p1)
        }
    }

    /**
     * Reacts to a user switch by resetting the parent's session hooks. It then refreshes if the
     * new user passes the inventory permission check, and otherwise shows a short no-permission
     * toast.
     */
    private class PermissionCheckCallback(
        private val fragment: TaskChecklistFragment,
    ) : UserSwitchListener {
        override fun onUserSwitched(
            userId: String?,
            user: NomeUser?,
            storeScopeOrNull: String?,
            isCommitted: Boolean,
        ) {
            // Reset runs before the check, so it happens whether or not the permission check
            // passes.
            fragment.binding?.onReset()
            val idList = RolePermissionChecker.getInventoryPermissionIds()
            if (RolePermissionChecker.hasPermissions(
                    fragment.context,
                    idList,
                    "1",
                )
            ) {
                // Returning here skips the toast; the returned value is invokeSeverityRefresh's
                // Unit.
                return fragment.invokeSeverityRefresh()
            }
            Toast.makeText(
                fragment.context,
                fragment.context?.getString(R.string.you_do_not_have_permission),
                Toast.LENGTH_SHORT,
            ).show()
        }

        /**
         * A cancelled user switch leaves the fragment unchanged.
         */
        override fun onCancelled() {
        }
    }
}
