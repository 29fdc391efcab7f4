/*
 * Shows a RecyclerView list of users, one name per row, and lets taps toggle users in and out of
 * the caller-owned selectedUsers list. Every row is inflated as a UserViewHolder. Its click
 * handler adds or removes the user's key in selectedUsers and flips the row's selected state, and
 * bind redraws that state from selectedUsers and completedSurveyKeys. Users whose key is in
 * completedSurveyKeys are shown as selected and unclickable, with a completed label. Rows bound
 * through any other holder type send taps to the item click and long-click listeners instead,
 * which also record lastUserKey.
 */
package app.compliance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.checklist.formatUuid
import com.bridabex.subops.R

class UsersComplianceAdapter(
    val users: ArrayList<User2>?,
    private val itemClickListener: OnItemClickListener?,
    private var longClickListener: OnItemLongClickListener?,
    private val selectedUsers: ArrayList<String>,
    private val completedSurveyKeys: List<String>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Key of the user last tapped or long-pressed through handleItemClick or handleItemLongClick;
     * stays null until one of them runs.
     */
    var lastUserKey: String? = null
    /**
     * Never reassigned here, so getItemViewType reports 0 for every row.
     */
    private var itemViewType = 0

    fun interface OnItemClickListener {
        fun onItemClick(adapter: UsersComplianceAdapter, checklistModel: User2)
    }

    fun interface OnItemLongClickListener {
        fun onItemLongClick(adapter: UsersComplianceAdapter?, checklistModel: User2?)
    }

    /**
     * Checks for NO_POSITION (-1), a null list and an index past the end before reading the row;
     * the view argument is not used.
     */
    private fun handleItemClick(position: Int, ignored: View?) {
        if (position != -1 && users != null && position < users.size) {
            val checklistModel: User2? = users[position]
            if (checklistModel != null) {
                lastUserKey = checklistModel.employeeKey
                itemClickListener?.onItemClick(this, checklistModel)
            }
        }
    }

    private fun handleItemLongClick(position: Int, ignored: View?): Boolean {
        if (position != -1 && users != null && position < users.size) {
            val dw: User2? = users[position]
            if (dw != null) {
                lastUserKey = dw.employeeKey
                if (longClickListener != null) longClickListener!!.onItemLongClick(this, dw)
            }
        }
        // Returning false reports the long press as not consumed.
        return false
    }

    inner class UserViewHolder(itemView: View) : ViewHolder(
        itemView
    ) {
        private val nameText: TextView
        private val employeeIdText: TextView

        init {
            nameText = itemView.findViewById<View>(R.id.nameText) as TextView
            employeeIdText = itemView.findViewById<View>(R.id.employeeIDText) as TextView
            // The listener is set once per holder and reads adapterPosition when tapped, so a
            // recycled holder acts on the row it currently shows.
            itemView.setOnClickListener { view ->
                handleRowClick(
                    this,
                    view
                )
            }
        }

        private fun handleRowClick(holder: UserViewHolder?, v: View?) {
            // A row that is being removed or not yet laid out reports NO_POSITION and is ignored.
            if (holder!!.adapterPosition != RecyclerView.NO_POSITION && users != null) {
                val dw: User2? = users[holder.adapterPosition]
                if (dw != null) {
                    // Users with a completed survey cannot be toggled; only the plain employeeKey
                    // is checked here, while bind also checks employeeKeyDash.
                    if (completedSurveyKeys.contains(dw.employeeKey)) {
                        return
                    }
                    // Deselecting removes the plain key and then the dashed form, taken from
                    // employeeKeyDash or derived with formatUuid, so neither stored form stays
                    // behind.
                    if (selectedUsers.contains(dw.employeeKey)) {
                        holder.itemView.isSelected = false
                        selectedUsers.remove(dw.employeeKey)
                        // also drop the other stored form of the key
                        if (dw.employeeKeyDash == null) {
                            selectedUsers.remove(dw.employeeKey?.formatUuid())
                        } else selectedUsers.remove(dw.employeeKeyDash)
                    } else {
                        holder.itemView.isSelected = true
                        // Selecting stores only the plain key; a null employeeKey marks the row
                        // selected without adding anything to the list.
                        dw.employeeKey?.let { selectedUsers.add(it) }
                    }
                }
            }
        }

        fun bind(nomeUser: User2) {
            // The displayed name comes from the list entry at the holder's position, while the
            // completion and selection checks below use the nomeUser argument.
            val user = if (users != null) users[position] else null
            employeeIdText.visibility = View.GONE
            // Null parts become the text "null", so firstName null and lastName "Ray" shows "null
            // Ray"; only empty first and last names give " ", which trims to length 0 and leaves
            // the row unclickable.
            val name = user?.firstName
                .toString() + " " + user?.lastName
            nameText.text = name
            if (name.trim().length > 0) {
                itemView.isClickable = true
                if (completedSurveyKeys.contains(nomeUser.employeeKey) ||
                    completedSurveyKeys.contains(nomeUser.employeeKeyDash)
                ) {
                    itemView.isSelected = true
                    itemView.isClickable = false
                    // The completed label is looked up on each bind; other rows hide it with
                    // INVISIBLE, which keeps its layout space.
                    val dropdown = itemView.findViewById<View>(R.id.surveyCompletedText) as TextView
                    dropdown.visibility = View.VISIBLE
                } else {
                    // Either key form counts as selected, matching how handleRowClick removes both
                    // forms.
                    itemView.isSelected =
                        selectedUsers.contains(nomeUser.employeeKey) ||
                                selectedUsers.contains(nomeUser.employeeKeyDash)
                    val dropdown = itemView.findViewById<View>(R.id.surveyCompletedText) as TextView
                    dropdown.visibility = View.INVISIBLE
                }
            } else {
                itemView.isClickable = false
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (users != null) users.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return UserViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.users_compliance_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            val vh = holder
            // An out-of-range position clears the clickable and selected flags, so a recycled row
            // keeps neither.
            if (position != RecyclerView.NO_POSITION && users != null && position < users.size) {
                val nomeUser: User2? = users[position]
                if (nomeUser != null) {
                    vh.bind(nomeUser)
                }
            } else {
                vh.itemView.isClickable = false
                vh.itemView.isSelected = false
            }
        } else {
            // Holders of other types get their text set directly, and their listeners capture the
            // position at bind time; handleItemClick and handleItemLongClick check it against the
            // list size again.
            if (position != RecyclerView.NO_POSITION && users != null && position < users.size) {
                val user: User2? = users[position]
                val txtChecklistDate = holder.itemView.findViewById<View>(R.id.employeeIDText) as TextView?
                txtChecklistDate?.visibility = View.GONE
                val nameText = user?.firstName
                    .toString() + " " + user?.lastName
                val cardChecklistTitle =
                    holder.itemView.findViewById<View>(R.id.nameText) as TextView?
                cardChecklistTitle?.text = nameText
                if (nameText.trim()
                        .length > 0
                ) holder.itemView.isClickable = true else holder.itemView.isClickable = false
                // These rows always start unselected, because this path does not read
                // selectedUsers.
                holder.itemView.isSelected = false
                holder.itemView.setOnClickListener { v: View -> handleItemClick(position, v) }
                holder.itemView.setOnLongClickListener { v: View -> handleItemLongClick(position, v) }
            }
        }
    }
}
