/*
 * Suspends until the dialog's queryAssignmentCount returns a count for this user and activity.
 */
package app.nome.ui

import androidx.fragment.app.FragmentActivity
import com.bridabex.goops.nome.models.NomeUser

suspend fun assignmentCountQuery(
    dialog: SwitchUsersDialog,
    user: NomeUser,
    activity: FragmentActivity
): Int {
    return dialog.queryAssignmentCount(user, activity)
}
