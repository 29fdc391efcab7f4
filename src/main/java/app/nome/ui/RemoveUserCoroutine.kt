package app.nome.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.util2.AppLogger
import com.bridabex.goops.nome.models.NomeUser
import kotlinx.coroutines.async

suspend fun removeUserCoroutine(
    dialog: SwitchUsersDialog,
    user: NomeUser,
    dialogInterface: DialogInterface,
    activity: FragmentActivity
) {
    // Create a job for checking the checklist assignments and await its returned value.
    val job = dialog.scope.async(dialog.dispatcher) {
        assignmentCountQuery(
            dialog,
            user,
            activity
        )
    }
    // If the query throws, await rethrows the error, so neither branch runs and the dialog stays
    // open.
    val totalAssignments = job.await()

    AppLogger.logScreenEvent("This user has $totalAssignments assignments in the future",
        SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")

    // Users with future assignments get the re-assignment options, others are removed.
    if (totalAssignments > 0) {
        AppLogger.logScreenEvent("Showing the re-assignment options",
            SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
        dialog.buildReassignWarning(user)
    } else {
        AppLogger.logScreenEvent("No assignments. Deleting...",
            SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
        dialog.deleteUser(user)
    }

    // Finally dismiss the dialog
    dialogInterface.dismiss()
}
