package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.FilterItem
import com.bridabex.goops.entity.FilterOption
import com.bridabex.subops.R

/**
 * Shows the options of one FilterItem as checkable rows. The selection lives in selectedOptions,
 * and each option's isSelected flag is kept in step with it.
 */
class FilterOptionAdapter(private val item: FilterItem, private val onItemClick: FilterSelectionListener) : RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>() {

    private val options: List<FilterOption> = item.items
    /**
     * Holds the same option instances as options, so contains() and remove() match by equality on
     * those objects.
     */
    private val selectedOptions: MutableList<FilterOption> = ArrayList()

    init {
        // Seeds the selection from options that arrive already flagged, so the first bind shows
        // the prior state.
        options.forEach {
            if (it.isSelected) selectedOptions.add(it)
        }
    }

    inner class FilterOptionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun toggleOption(position: Int) {
        val option = options[position]
        /**
         * Current state is read from selectedOptions, not from option.isSelected.
         */
        val isSelected = selectedOptions.contains(option)

        /**
         * The requested state is always the opposite of the current one. applySelection decides
         * whether it is applied.
         */
        applySelection(option, !isSelected, isSelected, item.allowMultiple, item.allowAtLeastOneSelection)

        /**
         * Rebinds every row, because single-choice mode can uncheck rows other than the one
         * tapped.
         */
        notifyDataSetChanged()
        /**
         * Passes the adapter's own list instance, which later taps keep changing.
         */
        onItemClick.onSelectionChanged(item, selectedOptions)
    }

    private fun clearSelection() {
        // Flags are reset before the list is emptied, so no option keeps isSelected = true once it
        // is out of the selection.
        selectedOptions.forEach { it.isSelected = false }
        selectedOptions.clear()
    }

    /**
     * Single choice with at least one required: tapping another option replaces the selection, and
     * tapping the chosen one keeps it. Single choice otherwise: tapping another replaces it, and
     * tapping the chosen one leaves nothing selected.
     */
    private fun applySelection(option: FilterOption, isSelected: Boolean, isSelectedPreviously: Boolean, allowMultiple: Boolean, allowAtLeastOneSelection: Boolean) {
        /*When multiple selection is allowed we can just toggle the isChecked value and handle the adding and removing of the item from the selected option list. */
        var shouldToggle = true

        if (!allowMultiple) {
            if (allowAtLeastOneSelection) {
                /*Next two lines handles when an item is selected and we want to deselect it*/
                if (!isSelectedPreviously) {
                    clearSelection()
                } else {
                    // The chosen option stays chosen, so the selection cannot be emptied this way.
                    shouldToggle = false
                }
            } else {
                /*It is the fall through case where the user can select only one option and the user can deselect all*/
                clearSelection()
            }
        }

        if (shouldToggle) {
            option.isSelected = isSelected
            if (isSelected) {
                selectedOptions.add(option)
            } else {
                selectedOptions.remove(option)
            }
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
        val checkbox = holder.itemView.findViewById<CheckBox>(R.id.filterCheckBox)

        // item.items is the same list as options, so positions line up with getItemCount.
        val filterItem = item.items[position]
        checkbox.text = filterItem.name
        checkbox.isChecked = selectedOptions.contains(filterItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_filter_items_adapter, parent, false)
        val viewHolder = FilterOptionViewHolder(view)

        viewHolder.itemView.setOnClickListener {
            val adapterPosition: Int = viewHolder.adapterPosition
            /*Ignore clicks while the holder has no adapter position*/
            if (adapterPosition > RecyclerView.NO_POSITION) {
                toggleOption(adapterPosition)
            }
        }

        return viewHolder
    }


    /**
     * Receives the owning FilterItem and the current selection after every tap.
     */
    interface FilterSelectionListener {
        fun onSelectionChanged(item: FilterItem, selectedOptions: List<FilterOption>)
    }

}
