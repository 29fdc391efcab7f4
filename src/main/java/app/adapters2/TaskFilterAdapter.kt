/*
 * Lists task filter labels, highlights the row at a fixed index through the item's selected state,
 * and reports taps by position to an OnFilterOptionClickListener. The highlighted index is a
 * constructor value that the adapter never changes, so a tap alone does not move the highlight;
 * the listener receives the index and must act on it.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class TaskFilterAdapter(
    private val context: Context,
    private val taskFilterList: ArrayList<String>,
    private val selectedTaskFilterIndex: Int,
    private var onFilterOptionClick: OnFilterOptionClickListener
) : RecyclerView.Adapter<TaskFilterAdapter.TaskFilterViewHolder>() {

    override fun getItemCount(): Int {
        return taskFilterList.size
    }

    override fun onBindViewHolder(holder: TaskFilterViewHolder, position: Int) {
        holder.label.text = taskFilterList[position]
        // on below line we are marking our selected item.
        holder.itemView.isSelected = position == selectedTaskFilterIndex
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskFilterViewHolder {
        // Inflate the custom layout
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.task_filter_row_item, parent, false)

        // Return a new ViewHolder
        return TaskFilterViewHolder(view)
    }


    // ViewHolder class
    inner class TaskFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.filter_item)

        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION while the row's position is unknown, for instance
                // during its removal, so such taps are dropped instead of being reported as -1.
                if (adapterPosition != RecyclerView.NO_POSITION)
                onFilterOptionClick.onOptionSelected(adapterPosition)
            }
            }
    }


    interface OnFilterOptionClickListener {
        fun onOptionSelected(position: Int)
    }
}
