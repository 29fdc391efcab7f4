package app.nome.ui

import android.content.DialogInterface
import android.view.View
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.switchingUsers.UsersListView
import com.bridabex.subops.R
import lw.g_2

class ReassignConfirmListener internal constructor(
    private val dialog: SwitchUsersDialog,
    private val user: NomeUser,
    private val dialogInterface: DialogInterface
) : (ArrayList<String>, ArrayList<g_2>) -> Unit {

    fun onConfirmed(userIDList: ArrayList<String>, unassignedCheckList: ArrayList<g_2>) {

        // Pass the selected user ids for this user to the listener.
        dialog.getListener()?.onUsersFiltered(user.id, userIDList)

        // Refresh the user list.
        val users: List<NomeUser>? = dialog.loadUsers()
        // This requires the dialog's view to still exist; otherwise !! throws.
        dialog.view!!.findViewById<UsersListView>(R.id.users_list)
            .refreshUsers(
                users ?: ArrayList<NomeUser>(),
                dialog.isEditMode(),
                dialog.view!!.findViewById<View>(R.id.scrim).visibility == View.VISIBLE
            )

        // Finally dismiss the dialog
        dialogInterface.dismiss()
    }

    override fun invoke(userIDList: ArrayList<String>, unassignedCheckList: ArrayList<g_2>) {
        onConfirmed(userIDList, unassignedCheckList)
    }
}
