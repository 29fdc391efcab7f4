/*
 * Lists each week that contains an inventory item matching one selected prepping item, with an
 * expandable breakdown of that item's counts. The init block matches items once by key and fills
 * matchedWeeks, which sets the row count and order. Each bind reads the week's matched item from
 * selectedItemsByWeek. Tapping the expand button toggles the position in expandedPositions and
 * rebinds every row.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.Utilities
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoItem
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoWeek
import com.bridabex.subops.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * With a null selectedItemData, nothing is matched and the list has no rows.
 */
class PrepCalcInfoAdapter(
    private val context: Context,
    private val weeks: List<PreppingCalculationInfoWeek>,
    private val selectedItemData: PreppingItemData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewType = 1
    private val itemsByWeek = HashMap<PreppingCalculationInfoWeek, PreppingCalculationInfoItem>()
    private val selectedItemsByWeek = HashMap<PreppingCalculationInfoWeek, PreppingCalculationInfoItem>()
    /**
     * Keeps the order of weeks, and each entry of weeks adds at most one row.
     */
    private val matchedWeeks = ArrayList<PreppingCalculationInfoWeek>()

    init {
        // Match items by key
        selectedItemData?.let { selected ->
            for (week in weeks) {
                for (pi in week.items) {
                    // Keys are compared only up to the first "@". For example, week key "123@A"
                    // and selected key "123@B" both reduce to "123" and match. A null
                    // inventoryItemKey is compared as an empty string.
                    val weekItemKey = pi.key.split("@")[0]
                    val selectedKey = selected.inventoryItemKey?.split("@")?.get(0) ?: ""

                    if (weekItemKey == selectedKey) {
                        itemsByWeek[week] = pi
                        selectedItemsByWeek[week] = pi
                        matchedWeeks.add(week)
                        // Only the first matching item in a week is kept.
                        break
                    }
                }
            }
        }
    }

    // Positions whose detail section is currently expanded
    private val expandedPositions = ArrayList<Int>()

    private fun getResourceString(context: Context, resId: Int): String {
        return context.getString(resId)
    }

    /**
     * In Kotlin, remove on a list of Int takes the element, so this removes the stored position
     * value. notifyDataSetChanged rebinds all rows, which also refreshes the click listeners set
     * in onBindViewHolder.
     */
    private fun toggleExpanded(position: Int, view: View) {
        if (!expandedPositions.contains(position)) {
            expandedPositions.add(position)
        } else {
            expandedPositions.remove(position)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return matchedWeeks.size;
    }
    /**
     * Every row uses one layout, so a single constant type is returned.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrepCalcViewHolder) {
            // The expanded state is reapplied on every bind because holders are recycled between
            // positions.
            if (!expandedPositions.contains(position)) {
                    holder.itemView.findViewById<LinearLayout>(R.id.detailsLayout).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.expandButton).setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
            } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.detailsLayout).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.expandButton).setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.disclose_down_button))
            }
            // The listener captures this bind's position. That stays correct because each toggle
            // rebinds every row.
            holder.itemView.findViewById<ImageView>(R.id.expandButton).setOnClickListener { view: View -> toggleExpanded(position, view) }

            val weekEndDate = matchedWeeks[position].weekEndingDateObject
            weekEndDate?.let {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it.time
                // The range starts six days before the week end date, so a week ending on day 14
                // of a month reads from day 8, and Calendar.add rolls across month and year ends.
                // When weekEndingDateObject is null, the range text is left as it was.
                calendar.add(Calendar.DAY_OF_WEEK, -6)
                val dateFormat =
                    Utilities.yearDateFormat() ?: SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                val from = dateFormat.format(Date(calendar.time.time))
                val to = dateFormat.format(it)
                holder.itemView.findViewById<TextView>(R.id.weekRangeText)?.setText(
                    "$from-$to")
            }
            val selectedItem = selectedItemsByWeek[matchedWeeks[position]]
            // A missing item or count is shown as 0.
            val prevWeekInventoryCount = selectedItem?.previousWeekInventoryCount ?: 0
            val currWeekInventoryCount = selectedItem?.currentWeekInventoryCount ?: 0
            val deliveryCount = selectedItem?.deliveryCount ?: 0
            val wasteCount = selectedItem?.wasteCount ?: 0
            val transferInCount = selectedItem?.transferInCount ?: 0
            val transferOutCount = selectedItem?.transferOutCount ?: 0

            holder.itemView.findViewById<TextView>(R.id.previousWeekCountText).setText(prevWeekInventoryCount.toString())
            holder.itemView.findViewById<TextView>(R.id.currentWeekCountText).setText(currWeekInventoryCount.toString())
            holder.itemView.findViewById<TextView>(R.id.deliveryCountText).setText(deliveryCount.toString())
            holder.itemView.findViewById<TextView>(R.id.wasteCountText).setText(wasteCount.toString())
            holder.itemView.findViewById<TextView>(R.id.transferInCountText).setText(transferInCount.toString())
            holder.itemView.findViewById<TextView>(R.id.transferOutCountText).setText(transferOutCount.toString())

            // The formula is only displayed, not evaluated. For example, counts 10, 4, 6, 1, 2 and
            // 0 give the total label followed by "10 - 4 + 6 - 1 + 2 - 0".
            holder.itemView.findViewById<TextView>(R.id.totalFormulaText).setText(
                "${getResourceString(context, R.string.total)} " +
                    "$prevWeekInventoryCount - $currWeekInventoryCount + $deliveryCount - $wasteCount + $transferInCount - $transferOutCount"
            )
            // Both usage fields show weeklyItemUsageCount, not a result of the formula above.
            holder.itemView.findViewById<TextView>(R.id.weeklyUsageText).setText((selectedItem?.weeklyItemUsageCount
                ?: 0).toString())

            holder.itemView.findViewById<TextView>(R.id.itemUsageText).setText((selectedItem?.weeklyItemUsageCount
                ?: 0).toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrepCalcViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_prep_calc_info_item, parent, false)
        return PrepCalcViewHolder(view)
    }

    inner class PrepCalcViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
    }
}
