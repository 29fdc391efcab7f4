/*
 * Binds a list of day-name strings to rows of date_select_day_row_item, one row per string,
 * showing each in its day_text view. Rows keep no state and take no clicks, so the list order is
 * exactly the display order.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class DayOfWeekAdapter(
    private val daysOfWeekList: List<String>
) : RecyclerView.Adapter<DayOfWeekAdapter.DayViewHolder>() {

    override fun getItemCount(): Int {
        return daysOfWeekList.size
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.day_text).text = (daysOfWeekList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.date_select_day_row_item, parent, false)
        return DayViewHolder(view)
    }

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
