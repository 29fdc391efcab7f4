package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.evidence.DateSelectionListener
import app.ui.util.setOnClick
import com.bridabex.subops.R
import org.threeten.bp.LocalDate

/**
 * Shows days from daysList, with selectedDate as the lower bound of the selectable range. A day is
 * disabled if it is selectedDate while enableTodaysDate is false, if enabledDays is given and
 * lacks it, if it is before selectedDate, or if it is after selectedDate.plusDays(28).
 */
class DateSelectorAdapter(
    private val context: Context,
    private val daysList: List<LocalDate>,
    private val enableTodaysDate: Boolean,
    private val enabledDays: List<LocalDate>?,
    private val selectedDate: LocalDate
) : RecyclerView.Adapter<DateSelectorAdapter.DateViewHolder>() {


    // on below line we are having an
    // interface for our variable.
    private var listener: DateSelectionListener? = null
    private val selectedDays = mutableSetOf<LocalDate>()
    override fun getItemCount(): Int {
        return daysList.size
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val currentDate = daysList[position]
        holder.itemView.findViewById<TextView>(R.id.date_text).text = (currentDate.dayOfMonth.toString())
        holder.itemView.isSelected = selectedDays.contains(currentDate)
        // && binds tighter than ||, so enableTodaysDate only affects the day equal to
        // selectedDate. A null enabledDays means every day passes that check.
        if (currentDate == selectedDate && !enableTodaysDate || ((enabledDays != null)&&(!enabledDays.contains(currentDate))) || currentDate.compareTo(selectedDate) < 0 || currentDate.compareTo(
                selectedDate.plusDays(28)
            ) > 0
        ) {
            // Both branches set isEnabled and the colour because holders are recycled between
            // days.
            holder.itemView.isEnabled = false
            holder.itemView.findViewById<TextView>(R.id.date_text).setTextColor(
                ContextCompat.getColor(context, R.color.app_switch_off)
            )
        } else {
            holder.itemView.isEnabled = true
            holder.itemView.findViewById<TextView>(R.id.date_text).setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        // Inflate the custom layout
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.date_selector_item, parent, false)

        // Return a new ViewHolder
        return DateViewHolder(view)
    }

    // ViewHolder class
    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClick {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Only this row's selected state flips; other rows are left as they are. The
                    // listener gets the day whether it was just selected or deselected.
                    itemView.isSelected = !itemView.isSelected
                    if (itemView.isSelected) {
                        selectedDays.add(daysList[adapterPosition])
                    } else {
                        selectedDays.remove(daysList[adapterPosition])
                    }
                    this@DateSelectorAdapter.listener?.onDateSelected(daysList[adapterPosition])
                }
            }
        }
    }

    /**
     * Passing null removes the callback; taps then only toggle the row's selected state.
     */
    fun setListener(listener: DateSelectionListener?) {
        this.listener = listener
    }

    fun getListener() = listener
}
