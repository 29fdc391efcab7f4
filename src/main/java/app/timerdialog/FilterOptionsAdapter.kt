/*
 * Shows one checkbox per option name and keeps its own set of checked names, seeded from the given
 * selection. Each tap flips that name's membership in the set, logs the change, and hands the set
 * to the FilterChangeListener. The listener therefore always gets the full current selection, not
 * just the option that was tapped.
 */
package app.timerdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppLogger
import com.bridabex.subops.R

class FilterOptionsAdapter(
    private val optionNames: List<String>,
    private val selectedOptions: Set<String>,
    private var onFilterOptionClick: FilterChangeListener
) : RecyclerView.Adapter<FilterOptionsAdapter.FilterOptionViewHolder>() {

    /**
     * Copied so that toggling never changes the caller's selectedOptions. Two rows with the same
     * name in optionNames share one entry here, so they share checked state.
     */
    private val checkedOptions: MutableSet<String> = HashSet(selectedOptions)

    override fun getItemCount(): Int {
        return optionNames.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterOptionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_row_item, parent, false)
        return FilterOptionViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: FilterOptionViewHolder,
        position: Int
    ) {
        holder.checkBox.text = optionNames[position]
        // a recycled holder still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = checkedOptions.contains(optionNames[position])
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (checkedOptions.contains(optionNames[position])) {
                holder.checkBox.isChecked = false
                AppLogger.logScreenEvent("Un-checking ${holder.checkBox.text} from timers history filters",
                    "Timers History List", "")
                checkedOptions.remove(optionNames[position])
            } else {
                holder.checkBox.isChecked = true
                AppLogger.logScreenEvent("Filtering timers history by ${holder.checkBox.text}",
                    "Timers History List", "")
                checkedOptions.add(
                    optionNames[position]
                )
            }
            // Passes the adapter's own live set, not a copy.
            onFilterOptionClick.onFiltersChanged(checkedOptions)
        }
    }

    inner class FilterOptionViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val checkBox: CheckBox

        init {
            checkBox = itemView.findViewById<View>(R.id.filterItem) as CheckBox
        }
    }
}
