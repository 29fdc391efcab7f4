/*
 * Runs once a reassignment is confirmed. It first hands the user's id and the chosen id list to
 * the dialog's listener. It then rebuilds the user list from a fresh query, keeping the current
 * edit mode and scrim state, and finally dismisses the confirming dialog.
 */
package app.nome.ui

import android.content.DialogInterface
import android.view.View
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.switchingUsers.UsersListView
import com.bridabex.subops.R
import org.threeten.bp.LocalDate

class ReassignConfirmListener internal constructor(
    private val dialog: SwitchUsersDialog,
    private val user: NomeUser,
    private val dialogInterface: DialogInterface
) : (ArrayList<String>, ArrayList<LocalDate>) -> Unit {

    fun onConfirmed(userIDList: ArrayList<String>, unassignedCheckList: ArrayList<LocalDate>) {

        // Pass the selected user ids for this user to the listener.
        dialog.listener?.onUsersFiltered(user.id, userIDList)

        // Refresh the user list.
        val users: List<NomeUser>? = dialog.queryUsers()
        // A null query result shows an empty list; the third argument is true only while the scrim
        // is visible.
        dialog.view!!.findViewById<UsersListView>(R.id.users_list)
            .setupListUsers(
                users ?: ArrayList<NomeUser>(),
                dialog.editMode,
                dialog.view!!.findViewById<View>(R.id.scrim).visibility == View.VISIBLE
            )

        // Finally dismiss the dialog
        dialogInterface.dismiss()
    }

    override fun invoke(userIDList: ArrayList<String>, unassignedCheckList: ArrayList<LocalDate>) {
        onConfirmed(userIDList, unassignedCheckList)
    }
}
