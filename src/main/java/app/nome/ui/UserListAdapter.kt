/*
 * Shows a list of NomeUser rows, all inflated from one layout, with one of two holder types chosen
 * per adapter from the dialog mode and checklist state. UserViewHolder rows support
 * multi-selection: tapping one adds or removes its user in the selectedUsers list the caller
 * passed in, so the caller sees the change directly. Plain rows are filled in onBindViewHolder,
 * where single selection is tracked through selectedUserId. Their row, edit, remove, long-press
 * and info taps go to static companion handlers. Those handlers re-check the position captured at
 * bind time, update selectedUserId and report to the optional UserClickListener.
 */
package app.nome.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.checklist2.ChecklistState
import app.prepping.UserDefaultManager as AppSettings2
import app.nome.ui.SwitchUsersDialog.DialogMode
import app.ui.util.hideKeyboard
import app.util4.BrandFlags
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * A null users list is treated as empty everywhere. selectedUsers is mutated in place by
 * toggleSelection. context is used for drawables and for the info dialog.
 */
class UserListAdapter(
    private val users: ArrayList<NomeUser>?,
    private val clickListener: UserClickListener?,
    private val dialogMode: DialogMode,
    private val selectedUsers: ArrayList<NomeUser>,
    private val sessionExpired: Boolean,
    private var context: Context
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Holds the single selected user id, compared with each user's getId when plain rows are
     * bound. Changes show on screen only when the rows are bound again.
     */
    private var selectedUserId: String? = null
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private var PLAIN_ITEM = 0
    private val USER_ITEM = 1
    /**
     * Captured once at construction, whereas the row-background block in onBindViewHolder reads
     * SubWayApplication.firstRunDone live on every bind.
     */
    private var subopsMode = SubWayApplication.firstRunDone

    interface UserClickListener {
        fun onRemoveUser(adapter: UserListAdapter, user: com.bridabex.goops.nome.models.NomeUser)
        fun onSelectUser(adapter: UserListAdapter, user: com.bridabex.goops.nome.models.NomeUser)
        fun onEditUser(adapter: UserListAdapter, user: com.bridabex.goops.nome.models.NomeUser)
        fun onLongPressUser(adapter: UserListAdapter, user: com.bridabex.goops.nome.models.NomeUser)
    }

    /**
     * Only stores the id and does not redraw anything, so the caller must trigger a rebind for the
     * highlight to move.
     */
    fun setSelectedUserId(userId: String?) {
        this.selectedUserId = userId
    }

    override fun getItemCount(): Int {
        return if (this.users != null) {
            this.users.size
        } else {
            0
        }
    }

    /**
     * The type depends only on adapter-wide state, never on position, so every row uses the same
     * holder class. In reassignment and filter modes it is always USER_ITEM. Otherwise it is
     * USER_ITEM only when a ChecklistState instance exists, is enabled and the session has not
     * expired; a null instance gives PLAIN_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        if (dialogMode == DialogMode.CHECKLIST_USER_REASSIGNMENT || dialogMode == DialogMode.CHECKLIST_USER_FILTER) {
            return USER_ITEM
        }
        return if (ChecklistState.getInstance()?.isEnabled == true && !sessionExpired) USER_ITEM else PLAIN_ITEM
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            val viewHolder = holder
            // Out-of-range positions are made non-clickable and unselected instead of being bound.
            if (position == -1 || position >= (users?.size ?: 0)) {
                viewHolder.itemView.isClickable = false
                viewHolder.itemView.isSelected = false
            } else {
                val user: NomeUser? = this.users?.get(position)
                if (user != null) {
                    // bind reads its texts from the list at the holder's adapter position, and it
                    // uses this user only for the selection check.
                    viewHolder.bind(user)
                }
            }
            // Per-mode styling runs only when the snapshot taken at construction is false.
            if (!subopsMode) {
                val backgroundResId: Int
                // Assignment mode puts white text on the item selector, reassignment and filter
                // modes use a manage selector, and other modes use black text on a white selector.
                if (dialogMode == DialogMode.CHECKLIST_ASSIGNMENT) {
                    (holder.itemView.findViewById<View>(R.id.itemLayout) as LinearLayout).background =
                        AppCompatResources.getDrawable(context, R.drawable.background_selector_item)
                    (holder.itemView.findViewById<View>(R.id.nameText) as TextView).setTextColor(Color.WHITE)
                } else if (dialogMode == DialogMode.CHECKLIST_USER_REASSIGNMENT || dialogMode == DialogMode.CHECKLIST_USER_FILTER) {
                    if (subopsMode) {
                        (holder.itemView.findViewById<View>(R.id.itemLayout) as LinearLayout).background =
                            AppCompatResources.getDrawable(context, R.drawable.white_button_manage_selector)
                    } else {
                        // Within this branch the drawable is chosen by BrandFlags.isSubopsEnabled.
                        backgroundResId =
                            if (BrandFlags.isSubopsEnabled) R.drawable.white_button_manage_selector_subops else R.drawable.white_button_manage_selector
                        (holder.itemView.findViewById<View>(R.id.itemLayout) as LinearLayout).background =
                            AppCompatResources.getDrawable(context, backgroundResId)
                    }
                } else {
                    (holder.itemView.findViewById<View>(R.id.itemLayout) as LinearLayout).background =
                        AppCompatResources.getDrawable(context, R.drawable.white_button_selector)
                    (holder.itemView.findViewById<View>(R.id.nameText) as TextView).setTextColor(Color.BLACK)
                }
            }
            (holder.itemView.findViewById<View>(R.id.editButton) as ImageButton?)?.visibility =
                View.GONE
            (holder.itemView.findViewById<View>(R.id.removeButton) as ImageButton?)?.visibility =
                View.GONE
            // Returning here skips the listener wiring below. Taps on these rows are handled only
            // by the toggle listener set in UserViewHolder's init.
            return
        }
        // Plain-holder path: fills the row directly and wires the tap handlers with this position.
        if (position != -1 && position < (this.users?.size ?: 0)) {
            val user2: NomeUser? = this.users?.get(position)
            val employeeId: String? = user2?.getEmployeeId()
            // A null or whitespace-only employee id hides the field; otherwise the trimmed id is
            // shown.
            if (employeeId == null || employeeId.trim().toString().isEmpty()) {
                if ((holder.itemView.findViewById<View>(R.id.employeeIDText) as TextView?) != null) {
                    (holder.itemView.findViewById<View>(R.id.employeeIDText) as TextView).visibility =
                        View.GONE
                }
            } else {
                if ((holder.itemView.findViewById<View>(R.id.employeeIDText) as TextView?) != null) {
                    (holder.itemView.findViewById<View>(R.id.employeeIDText) as TextView).visibility =
                        View.VISIBLE
                }
                if ((holder.itemView.findViewById<View>(R.id.employeeIDText) as TextView?) != null) {
                    (holder.itemView.findViewById<View>(R.id.employeeIDText) as TextView).text =
                        employeeId.trim().toString()
                }
            }
            // Null names become the text "null" through toString and string concatenation, so a
            // null user gives "null null", which is not blank and still leaves the row clickable
            // below.
            val n = user2?.getFirstName().toString() + " " + user2?.getLastName()
            if ((holder.itemView.findViewById<View>(R.id.nameText) as TextView?) != null) {
                (holder.itemView.findViewById<View>(R.id.nameText) as TextView).text = n
            }
            // Edit and remove appear only in USER_MANAGEMENT mode for users whose type is set and
            // is not 2.
            val showEditRemoveButtons =
                dialogMode == DialogMode.USER_MANAGEMENT && user2?.getType() != null && user2.getType() != 2
            val editRemoveVisibility = if (showEditRemoveButtons) View.VISIBLE else View.GONE
            (holder.itemView.findViewById<View>(R.id.editButton) as ImageButton?)?.visibility =
                editRemoveVisibility
            (holder.itemView.findViewById<View>(R.id.removeButton) as ImageButton?)?.visibility =
                editRemoveVisibility
            // When logged in in USER_MANAGEMENT mode, the info button covers exactly the rows that
            // lack edit/remove, namely untyped users and type 2.
            if (BrandFlags.isUserLoggedIn() && dialogMode == DialogMode.USER_MANAGEMENT) {
                (holder.itemView.findViewById<View>(R.id.infoButton) as ImageButton?)?.visibility =
                    if (user2?.getType() == null || user2.getType() == 2) View.VISIBLE else View.GONE
            } else {
                (holder.itemView.findViewById<View>(R.id.infoButton) as ImageButton?)?.visibility =
                    View.GONE
            }
            // A blank name, for example a first and last name of single spaces, makes the row
            // inert and unselected.
            if (n.trim().isEmpty()) {
                holder.itemView.isClickable = false
                holder.itemView.isSelected = false
            } else {
                holder.itemView.isClickable = true
                // Typed users without a PIN (other than type 2) are never shown as selected unless PINs are optional
                if (!AppSettings2.userEnforcePin || user2?.getType() == null || user2.getPin() != null && !user2.getPin()
                        .isEmpty() || user2.getType() == 2
                ) {
                    // Only rows whose id equals selectedUserId are highlighted. If both ids are
                    // null they are equal, so an id-less user shows as selected while nothing is
                    // chosen.
                    holder.itemView.isSelected = user2?.getId() == this.selectedUserId
                } else {
                    holder.itemView.isSelected = false
                }
            }
            // Unselected rows get no background in the middle of the list and a grey bordered one
            // at the first and last positions, while selected rows get the primary color. For
            // example, with 3 users an unselected row 1 has no background and unselected rows 0
            // and 2 are bordered.
            if (SubWayApplication.firstRunDone) {
                if (this.users?.lastIndex != position && position != 0) {
                    if (holder.itemView.isSelected) {
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                SubWayApplication.getAppContext(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        holder.itemView.background = null
                    }
                } else if (holder.itemView.isSelected) {
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            SubWayApplication.getAppContext(),
                            R.color.colorPrimary
                        )
                    )
                } else {
                    holder.itemView.background = ContextCompat.getDrawable(
                        SubWayApplication.getAppContext(), R.drawable.background_grey_bordered
                    )
                }
            }
            // Each lambda captures this bind-time position. The handlers re-check it against the
            // current list size before indexing.
            holder.itemView.setOnClickListener { view: View? -> onRowClick(position, this, view) }
            holder.itemView.setOnLongClickListener { view: View? ->
                onRowLongClick(
                    position,
                    this,
                    view
                )
            }
            (holder.itemView.findViewById<View>(R.id.editButton) as ImageButton?)?.setOnClickListener { view: View? ->
                onEditClick(
                    position,
                    this,
                    view
                )
            }
            (holder.itemView.findViewById<View>(R.id.removeButton) as ImageButton?)?.setOnClickListener { view: View? ->
                onRemoveClick(
                    position,
                    this,
                    view
                )
            }
            (holder.itemView.findViewById<View>(R.id.infoButton) as ImageButton?)?.setOnClickListener { view: View? ->
                onInfoClick(
                    position,
                    this,
                    view
                )
            }
        }
    }

    /**
     * Both view types inflate the same layout and differ only in holder class, which decides which
     * binding path runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        if (viewType == USER_ITEM) {
            return UserViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.users_list_item,
                    parent,
                    false
                )
            )
        }
        return PlainViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.users_list_item,
                parent,
                false
            )
        )
    }

    /**
     * Has no fields of its own, because all its binding happens inline in onBindViewHolder.
     */
    inner class PlainViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

    inner class UserViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val employeeId: TextView
        private val userName: TextView

        /**
         * The toggle listener is attached once per holder and stays in place through recycling,
         * since the UserViewHolder path never replaces it.
         */
        init {
            this.userName = itemView.findViewById(R.id.nameText)
            this.employeeId = itemView.findViewById(R.id.employeeIDText)
            itemView.setOnClickListener { view: View? ->
                toggleSelection(
                    this,
                    this@UserListAdapter,
                    view
                )
            }
        }

        /**
         * Edit and remove stay hidden in multi-select rows whatever the dialog mode.
         */
        fun bind(user: NomeUser) {
            (itemView.findViewById<View>(R.id.editButton) as ImageButton?)?.visibility =
                View.GONE
            (itemView.findViewById<View>(R.id.removeButton) as ImageButton?)?.visibility =
                View.GONE
            val userForAdapter: NomeUser? = this@UserListAdapter.getUsers()?.get(this.getAdapterPosition())
            val employeeId = userForAdapter?.getEmployeeId()
            if (employeeId == null || employeeId.trim().toString().isEmpty()) {
                this.employeeId.setVisibility(View.GONE)
            } else {
                this.employeeId.setVisibility(View.VISIBLE)
                this.employeeId.setText(employeeId.trim().toString())
            }
            val userName = userForAdapter?.getFirstName().toString() + " " + userForAdapter?.getLastName()
            this.userName.setText(userName)
            // A blank name leaves the row non-clickable and returns before its selected state is
            // set.
            if (userName.trim().isEmpty()) {
                itemView.isClickable = false
                return
            }
            itemView.isClickable = true
            // Selection reflects membership in the shared selectedUsers list, which uses NomeUser
            // equality.
            itemView.isSelected = this@UserListAdapter.selectedUsers.contains(user)
        }
    }

    fun getUsers(): ArrayList<NomeUser>? {
        return this.users
    }

    /**
     * The handlers are static and take the adapter explicitly, which gives them access to its
     * private fields and listener.
     */
    companion object {
        /**
         * Records the tapped user as the single selection before notifying the listener, so a
         * listener reading selectedUserId already sees the new value.
         */
        private fun onRowClick(position: Int, adapter: UserListAdapter, view: View?) {
            if (view != null) {
                view.hideKeyboard()
            }
            if (position != -1 && position < (adapter.users?.size ?: 0)) {
                val user = adapter.users?.get(position)
                if (user != null) {
                    adapter.selectedUserId = user.getId()
                    adapter.clickListener?.onSelectUser(adapter, user)
                }
            }
            if (view != null) {
                view.hideKeyboard()
            }
        }

        /**
         * Acts only for typed, non-type-2 users in USER_MANAGEMENT mode, the same rule that shows
         * edit and remove. Returning false leaves the long press unconsumed, so the platform may
         * also deliver a normal click on release.
         */
        private fun onRowLongClick(position: Int, adapter: UserListAdapter, view: View?): Boolean {
            if (view != null) {
                view.hideKeyboard()
            }
            if (position != -1 && position < (adapter.users?.size ?: 0)) {
                val user = adapter.users?.get(position)
                if (user != null && adapter.dialogMode == DialogMode.USER_MANAGEMENT && user.getType() != null && user.getType() != 2) {
                    adapter.selectedUserId = user.getId()
                    adapter.clickListener?.onLongPressUser(adapter, user)
                }
            }
            return false
        }

        /**
         * Marks the user as selected and then forwards the edit request to the listener.
         */
        private fun onEditClick(position: Int, adapter: UserListAdapter, view: View?) {
            if (view != null) {
                view.hideKeyboard()
            }
            if (position != -1 && position < (adapter.users?.size ?: 0)) {
                val user = adapter.users?.get(position)
                if (user != null) {
                    adapter.selectedUserId = user.getId()
                    adapter.clickListener?.onEditUser(adapter, user)
                }
            }
        }

        /**
         * Marks the user as selected and then forwards the removal request to the listener.
         */
        private fun onRemoveClick(position: Int, adapter: UserListAdapter, view: View?) {
            if (view != null) {
                view.hideKeyboard()
            }
            if (position != -1 && position < (adapter.users?.size ?: 0)) {
                val user = adapter.users?.get(position)
                if (user != null) {
                    adapter.selectedUserId = user.getId()
                    adapter.clickListener?.onRemoveUser(adapter, user)
                }
            }
        }

        /**
         * Shows a fixed portal-user message. The position is checked only for range, and the row's
         * user is never read.
         */
        private fun onInfoClick(position: Int, adapter: UserListAdapter, view: View?) {
            if (view != null) {
                view.hideKeyboard()
            }
            if (position != -1 && position < (adapter.users?.size ?: 0)) {
                AlertDialog.Builder(adapter.context)
                    .setTitle(adapter.context.getString(R.string.portal_user) as CharSequence)
                    .setMessage(adapter.context.getString(R.string.portal_user_dialog_message) as CharSequence?)
                    .setCancelable(true)
                    .setNegativeButton(android.R.string.ok, null as DialogInterface.OnClickListener?)
                    .show()
            }
        }

        /**
         * A position of -1 means the holder has no current adapter position, so the tap is
         * ignored. Otherwise the user is removed from or added to selectedUsers, and the row's
         * selected state is updated at once without a rebind.
         */
        private fun toggleSelection(holder: UserViewHolder, adapter: UserListAdapter, view: View?) {
            if (holder.getAdapterPosition() != -1) {
                val user: NomeUser? = adapter.getUsers()?.get(holder.getAdapterPosition())
                if (user != null) {
                    if (adapter.selectedUsers.contains(user)) {
                        holder.itemView.isSelected = false
                        adapter.selectedUsers.remove(user)
                    } else {
                        holder.itemView.isSelected = true
                        adapter.selectedUsers.add(user)
                    }
                }
            }
        }
    }
}
