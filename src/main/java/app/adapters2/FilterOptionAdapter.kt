/*
 * Renders filter options as checkboxes and keeps a caller-supplied selectedOptions list in step
 * with what the user ticks, reporting the list after every change. In status mode, option names
 * (English labels or localized strings) are mapped to ChecklistStatus strings before lookup, so
 * the list holds status codes rather than labels; otherwise names are stored as they are. The
 * checked-change listener is cleared before binding restores the checked state, so a recycled row
 * fires no callback. Changes are made directly on the passed list, so the caller sees them even
 * before the callback runs.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.checklist.toDisplayName
import com.bridabex.checklist.persistence.database.entity.ChecklistStatus
import com.bridabex.subops.R

/**
 * optionNames may hold nulls; a null name shows no text and is never added in plain mode. context
 * is only used to read localized status labels, so with a null context only the English labels
 * match.
 */
class FilterOptionAdapter(
    private val optionNames: List<String?>,
    private val selectedOptions: ArrayList<String>?,
    private var onFilterOptionClick: OnSelectionChangedListener,
    private val isStatusFilter: Boolean,
    private val context: Context? = null
) : RecyclerView.Adapter<FilterOptionAdapter.CheckBoxViewHolder>() {

    override fun getItemCount(): Int {
        return optionNames.size
    }

    // ViewHolder class
    inner class CheckBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.filter_item) // Ensure you have a checkbox in your layout
    }

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) {
        // The raw key InProgress is shown with a space; every other name goes through
        // toDisplayName.
        var isInprogress = optionNames[position] == "InProgress"
        when {
            isInprogress -> {
                holder.checkBox.text = "In Progress"
            }
            else -> {
                holder.checkBox.text = optionNames[position]?.toDisplayName()
            }
        }


// get saved checkbox status from List
        holder.checkBox.setOnCheckedChangeListener(null)
        // In status mode the label is turned into its ChecklistStatus string before lookup; for
        // example, Paused or the localized paused label maps to PAUSED. An unmatched label falls
        // back to the localized Incomplete string, or to InComplete without a context. A null
        // selectedOptions leaves every box unchecked.
        when {
            isStatusFilter -> {
                val selectedItem = optionNames[position]
                holder.checkBox.isChecked = selectedOptions?.contains(
                    when {
                        (selectedItem == "Incomplete" || selectedItem == context?.getString(R.string.task_status_Incomplete)) -> ChecklistStatus.INCOMPLETE.toString()
                        (selectedItem == "In Progress" || selectedItem == "InProgress" || selectedItem == context?.getString(R.string.task_status_in_progress)) -> ChecklistStatus.INPROGRESS.toString()
                        (selectedItem == "Paused" || selectedItem == context?.getString(R.string.task_status_paused)) -> ChecklistStatus.PAUSED.toString()
                        (selectedItem == "Completed" || selectedItem == context?.getString(R.string.task_status_complete)) -> ChecklistStatus.COMPLETE.toString()
                        (selectedItem == "Skipped" || selectedItem == context?.getString(R.string.task_status_skipped)) -> ChecklistStatus.SKIPPED.toString()
                        else -> context?.getString(R.string.task_status_Incomplete) ?: "InComplete"
                    }
                ) ?: false
            }

            else -> holder.checkBox.isChecked = selectedOptions?.contains(optionNames[position]) ?: false
        }



        // Runs after the box has already toggled. The branch below decides from selectedOptions,
        // not from the new checked state, and then sets the box to match.
        holder.checkBox.setOnCheckedChangeListener { _, _ ->
            when (isStatusFilter) {
                true -> {
                    val item = optionNames[position].let { selectedItem ->
                        when {
                            (selectedItem == "Incomplete" || selectedItem == context?.getString(R.string.task_status_Incomplete)) -> ChecklistStatus.INCOMPLETE.toString()
                            (selectedItem == "In Progress" || selectedItem == "InProgress" || selectedItem == context?.getString(R.string.task_status_in_progress)) -> ChecklistStatus.INPROGRESS.toString()
                            (selectedItem == "Paused" || selectedItem == context?.getString(R.string.task_status_paused)) -> ChecklistStatus.PAUSED.toString()
                            (selectedItem == "Completed" || selectedItem == context?.getString(R.string.task_status_complete)) -> ChecklistStatus.COMPLETE.toString()
                            (selectedItem == "Skipped" || selectedItem == context?.getString(R.string.task_status_skipped)) -> ChecklistStatus.SKIPPED.toString()
                            else -> "InComplete"
                        }
                    }

                    // Membership of the mapped status decides the outcome: present means remove
                    // and uncheck, absent means check and add.
                    if (selectedOptions != null && selectedOptions.contains(item)) {
                        holder.checkBox.isChecked = false
                        selectedOptions.remove(item) // Remove from selectedOptions if unchecked
                    } else {
                        holder.checkBox.isChecked = true
                        // The value added comes from the row position, not from the mapped label.
                        // Rows 0 to 4 add INCOMPLETE, PAUSED, INPROGRESS, SKIPPED and COMPLETE;
                        // any later row adds nothing while still showing checked.
                        when (position) {
                            0 -> selectedOptions?.add(  ChecklistStatus.INCOMPLETE.toString() )
                            1 -> selectedOptions?.add(  ChecklistStatus.PAUSED.toString() )
                            2 -> selectedOptions?.add(  ChecklistStatus.INPROGRESS.toString() )
                            3 -> selectedOptions?.add(  ChecklistStatus.SKIPPED.toString() )
                            4 -> selectedOptions?.add(  ChecklistStatus.COMPLETE.toString() )
                        }
                            // Add to selectedOptions if checked
                    }
                }

                else -> {
                    // Plain mode stores the option name itself. With a null selectedOptions the
                    // box is still checked but nothing is recorded, and the callback receives
                    // null.
                    if (selectedOptions != null && selectedOptions.contains(optionNames[position])) {
                        holder.checkBox.isChecked = false
                        selectedOptions.remove(optionNames[position])// Remove from selectedOptions if unchecked
                    } else {
                        holder.checkBox.isChecked = true
                        // Add to selectedOptions if checked
                        optionNames[position]?.let { selectedOptions?.add(it) }
                    }
                }
            }

            // Notify the listener of the current selection
            onFilterOptionClick.onSelectionChanged(selectedOptions)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxViewHolder {
        // Inflate the custom layout
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_row_item, parent, false)

        // Return a new ViewHolder
        return CheckBoxViewHolder(view)
    }

    // Interface for selection change callback
    interface OnSelectionChangedListener {
        /**
         * Receives the same list instance the adapter changes, or null if none was supplied.
         */
        fun onSelectionChanged(selectedItems: ArrayList<String>?)
    }
}
