/*
 * Shows day names as check boxes. days and daysIndex are parallel lists, and selectedDays holds
 * the indexes of the checked days. Each tap changes selectedDays in place and then passes the same
 * list to the listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import java.util.ArrayList

class DaysAdapter(
    private val days: ArrayList<String>,
    private val daysIndex: ArrayList<Int>,
    private val selectedDays: ArrayList<Int>?,
    private val onDaysClick: DaysSelectionListener,
) : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {
    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.dayCheckBox.text = days[position]
        // The old listener is removed before setting isChecked; otherwise setting the state on a
        // recycled row would fire it and flip the selection.
        holder.dayCheckBox.setOnCheckedChangeListener(null)
        holder.dayCheckBox.isChecked = selectedDays?.contains(daysIndex[position]) ?: false
        // Toggles membership rather than reading isChecked. For example, with index 3 and
        // selection [1, 3] the result is [1]. With a null selection nothing is stored, but the
        // listener still gets null.
        holder.dayCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if (selectedDays != null && selectedDays.contains(daysIndex[position])) {
                // remove takes the value 3 here, not the position.
                selectedDays.remove(daysIndex[position])
            } else {
                selectedDays?.add(daysIndex[position])
            }
            onDaysClick.onSelectedDaysChanged(selectedDays)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_days_adapter, parent, false)
        return DayViewHolder(view)
    }

    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayCheckBox: CheckBox = itemView.findViewById(R.id.day)
    }

    interface DaysSelectionListener {
        fun onSelectedDaysChanged(selectedDays: ArrayList<Int>?)
    }
}
