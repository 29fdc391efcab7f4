package app.checklist.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.checklist2.ChecklistState
import app.nome.ui.UserSwitchListener
import app.prepping.RolePermissionChecker
import app.util2.AppLogger
import com.bridabex.checklist.persistence.database.entity.ChecklistEditModeBackButtonClicked
import com.bridabex.checklist.persistence.database.entity.ChecklistEditModeCancelClicked
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.subops.R
import kotlinx.coroutines.async
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

class TaskChecklistFragment : Fragment() {

    /**
     * Shared stateless callback that ignores all four arguments.
     */
    private object NoOpFourArgFunction : Function4<Double, Double, Int, Boolean, Unit> {
        override fun invoke(p1: Double, p2: Double, p3: Int, p4: Boolean) {
            // Intentionally empty
        }
    }
    /**
     * Error handler that only prints the stack trace. The error is not rethrown.
     */
    private object PrintStackTraceConsumer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            p1.printStackTrace()
        }
    }

    /**
     * With no unsaved changes, edit mode is disabled and changes cleared before leaving locally or
     * running nextAction. Otherwise the dialog gets nextAction to run later.
     */
    private suspend fun backButtonClicked(it: ChecklistEditModeBackButtonClicked) {
        // The count runs on backgroundDispatcher and is awaited. Any nonzero count, even a single
        // pending change, means unsaved.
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
     * Unlike back, cancel with no nextAction keeps edit mode enabled and only refreshes severity.
     * Edit mode is disabled only when nextAction is run.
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
     * compareValues puts null before any non-null string, then uses natural String order.
     */
    private class StringSortComparator<T> : Comparator<String?> {
        override fun compare(p0: String?, p1: String?): Int {
            return compareValues(p0, p1)
        }
    }

    private class AscendingStringComparator<T> : Comparator<String?> {
        override fun compare(p0: String?, p1: String?): Int {
            return compareValues(p0, p1)
        }
    }

    private class StringOrderComparator<T> : Comparator<String?> {
        override fun compare(p0: String?, p1: String?): Int {
            return compareValues(p0, p1)
        }
    }

    private class PermissionCheckCallback(
        private val fragment: TaskChecklistFragment,
    ) : UserSwitchListener {
        override fun onUserSwitched(
            userId: String,
            user: NomeUser?,
            storeScopeOrNull: String?,
            isCommitted: Boolean,
        ) {
            // Confirmation is reported before the permission check, so it happens even when the
            // user lacks permission.
            fragment.binding?.onUserConfirmed()
            val idList = RolePermissionChecker.getInventoryPermissionIds()
            if (RolePermissionChecker.hasPermissions(
                    fragment.context,
                    idList,
                    "1",
                )
            ) {
                // Permitted users get a refresh and never see the toast.
                return fragment.invokeSeverityRefresh()
            }
            Toast.makeText(
                fragment.context,
                fragment.context?.getString(R.string.you_do_not_have_permission),
                Toast.LENGTH_SHORT,
            ).show()
        }

        override fun onCancelled() {
        }
    }
}
