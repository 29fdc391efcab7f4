/*
 * Binds a list of temperature log entries to RecyclerView rows. Each row shows the log date, task
 * totals, a started count, measured items, the daily measurement change, an out-of-range count,
 * the last upload time and a selection icon. A tap reaches `handleItemClick` through a `rowClick*`
 * helper and `onItemTapped`. There it either asks the listener for a PDF or toggles selection,
 * then redraws every row. `selectionModeEnabled`, `selectedReports` and `isTablet` are read on
 * each bind to choose icons and which view gets a click listener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import inventory.core.toDate
import app.util4.formatDateSharedFormat
import app.util4.formatDateSharedFormatB
import app.util4.formatDateZ
import app.util4.parseDateY
import app.util4.startOfDayMillis
import com.bridabex.goops.database.entity.TempLogFileModel
import com.bridabex.subops.R
import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * A null `tempLogFileModel` means zero rows. `selectedReports` is only read here, so whoever
 * implements the listener is the one who changes it.
 */
class TempLogAdapter(
    private val context: Context,
    private val tempLogFileModel: ArrayList<TempLogFileModel>?,
    private var selectionModeEnabled: Boolean,
    private var selectedReports: ArrayList<Int>?,
    private var isTablet: Boolean,
    private val listener: TempLogActionListener
) : RecyclerView.Adapter<TempLogAdapter.TempLogViewHolder>() {

    /**
     * `tempLogId` is null when the row's model or its id is null.
     */
    interface TempLogActionListener {
        fun onSelectionToggled(position: Int, tempLogId: Int?)
        fun onPdfRequested(position: Int, tempLogId: Int?, savePdf: Boolean)
    }

    /**
     * In normal mode `displayDate` is parsed as an ISO date such as yyyy-MM-dd. Its start-of-day
     * millis are compared with today's, so a log dated today gives `savePdf` false and any other
     * day gives true.
     */
    private fun handleItemClick(position: Int, inSelectionMode: Boolean) {
        if (!inSelectionMode) {
            // savePdf is true unless the log's date is the current day
            listener.onPdfRequested(position, tempLogFileModel?.get(position)?.id, LocalDate.parse(tempLogFileModel?.get(position)?.displayDate, DateTimeFormatter.ISO_DATE).toDate().time.startOfDayMillis() != Date().time.startOfDayMillis())
        }else{
            // Selection mode only reports the toggle; the listener decides how `selectedReports`
            // changes.
            listener.onSelectionToggled(position, tempLogFileModel?.get(position)?.id)
        }
        // Rebinding every row after the callback lets icons and click listeners pick up any list
        // or mode change the listener made synchronously.
        notifyDataSetChanged()
    }

    /**
     * The mode is read at tap time and decides whether the tap requests a PDF or toggles
     * selection.
     */
    private fun onItemTapped(position: Int) {
        handleItemClick(position, selectionModeEnabled)
    }


    /**
     * The holder keeps no view references, so every view is looked up with `findViewById` on each
     * bind.
     */
    inner class TempLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TempLogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_temp_log, parent, false)
        return TempLogViewHolder(view)
    }

    /**
     * A null list yields 0 rows.
     */
    override fun getItemCount(): Int = tempLogFileModel?.size ?: 0

    override fun onBindViewHolder(holder: TempLogViewHolder, position: Int) {
        // A row bound with NO_POSITION is left untouched rather than indexing the list.
        if (position != RecyclerView.NO_POSITION) {
            val logDisplayDate = tempLogFileModel?.get(position)?.displayDate
            tempLogFileModel?.get(position)?.displayDate
            // `displayDate` must be ISO formatted, the same precondition as in `handleItemClick`.
            val dateInDate = LocalDate.parse(logDisplayDate, DateTimeFormatter.ISO_DATE)
            var measuredItems = ""
            var started = 0
            var requiredTasksTotal = 0
            var completedTasksTotal = 0
            var anyTasks = false
            var totalNewMeasurements = 0
            var totalInRange = 0
            // Phones and tablets use different shared date formats for the same date.
            if (!isTablet) {
                holder.itemView.findViewById<TextView>(R.id.dateText).text = dateInDate.toDate().formatDateSharedFormat()
            }else{
                holder.itemView.findViewById<TextView>(R.id.dateText).text = dateInDate.toDate().formatDateSharedFormatB()
            }

            tempLogFileModel?.get(position)?.measureStats?.measureStats?.let { statsArray ->
                statsArray.forEachIndexed { index, measureStats ->
                    var oldItems: Int
                    var measureCount: Int
                    // If either count is non-numeric text, both are reset to 0 for this entry
                    // only.
                    try {
                        oldItems = measureStats.items?.toInt() ?: 0
                        measureCount = measureStats.measuredItems?.toInt() ?: 0
                    } catch (e: NumberFormatException) {
                        oldItems = 0
                        measureCount = 0
                    }
                    // With a `startedDate`, an entry counts as started when it has items but none
                    // measured yet, e.g. items "3" and measuredItems "0". Without one, it needs
                    // items and a `requiredTasks` value.
                    val oldIsStartedMeasurements = if (measureStats.startedDate != null) {
                        oldItems > 0 && measureCount == 0
                    } else {
                        oldItems > 0 && measureStats.requiredTasks != null
                    }
                    if (oldIsStartedMeasurements) {
                        started++
                    }
                    // Raw `measuredItems` strings are joined with ", ", so values "2" and "5" give
                    // "2, 5".
                    measuredItems += measureStats.measuredItems
                    // A non-numeric measured count adds 0, while `inRangeItems` is read with
                    // `toInt`, so it must be numeric or absent.
                    measureStats.measuredItems?.let {
                        totalNewMeasurements += it.toIntOrNull() ?: 0
                        totalInRange += measureStats.inRangeItems?.toInt() ?: 0
                    }
                    if (index != statsArray.size - 1) {
                        measuredItems += ", "
                    }
                    // `anyTasks` becomes true as soon as any entry or the daily stats carry a
                    // required or completed count, even a zero one.
                    measureStats.requiredTasks?.let {
                        requiredTasksTotal += it.toInt()
                        anyTasks = true
                    }
                    measureStats.completedTasks?.let {
                        completedTasksTotal += it.toInt()
                        anyTasks = true
                    }
                }
            }
            // The daily task counts are added on top of the per-entry totals.
            val tasks = tempLogFileModel?.get(position)?.measureStats?.dailyMeasureStats
            tasks?.requiredTasks?.let {
                requiredTasksTotal += it.toInt()
                anyTasks = true
            }
            tasks?.completedTasks?.let {
                completedTasksTotal += it.toInt()
                anyTasks = true
            }
            // The string resource receives completed first, then required.
            val taskText = context.getString(R.string.required_completed_tasks, completedTasksTotal, requiredTasksTotal)

            // Phones hide the tasks block when there are no task counts. Tablets always show it,
            // falling back to the n/a text.
            if (!isTablet && !anyTasks) {
                holder.itemView.findViewById<RelativeLayout>(R.id.tasksLayout)?.let {
                    it.visibility = View.GONE
                }
            } else {
                holder.itemView.findViewById<RelativeLayout>(R.id.tasksLayout)?.visibility = View.VISIBLE
            }
            holder.itemView.findViewById<TextView>(R.id.tasksText)?.let {
                it.text = if (anyTasks) taskText else context.getString(R.string.n_a)
            }
            // If the row has no upload date or `parseDateY` yields null, the label is hidden.
            // Hiding it explicitly matters because recycled rows keep the visibility from an
            // earlier bind.
            tempLogFileModel?.get(position)?.lastUploadedDate?.let {
                it.parseDateY()
            }?.let {
                holder.itemView.findViewById<TextView>(R.id.lastUpdatedText).text = context.getString(R.string.last_upd).format(it.formatDateZ())
                holder.itemView.findViewById<TextView>(R.id.lastUpdatedText).visibility = View.VISIBLE
            } ?: kotlin.run { holder.itemView.findViewById<TextView>(R.id.lastUpdatedText).visibility = View.GONE }


            holder.itemView.findViewById<TextView>(R.id.startedText)?.let {
                it.text = started.toString()
            }

            val totalMeasurements = tasks?.totalMeasurements
            val inRangeMeasurements = tasks?.inRangeMeasurements
            // Positive values get a plus sign: 4 shows "+4", 0 shows "0", -2 shows "-2". A null
            // total hides the view.
            totalMeasurements?.let {
                holder.itemView.findViewById<TextView>(R.id.dailyMeasurementsText).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.dailyMeasurementsText)?.let { view ->
                    view.text = buildString {
                        append(if (it > 0) "+" else "")
                        append(it.toString())
                    }
                }
            } ?: kotlin.run { holder.itemView.findViewById<TextView>(R.id.dailyMeasurementsText).visibility = View.GONE }




            // Per-entry (measured − in range) sums plus daily (total − in range) when both daily
            // values exist. For example, entries 5/4 and 3/3 with daily 10/8 give 1 + 0 + 2 = 3.
            holder.itemView.findViewById<TextView>(R.id.outOfRangeText).text =
                (totalNewMeasurements - totalInRange + if (totalMeasurements != null && inRangeMeasurements != null) totalMeasurements - inRangeMeasurements else  0).toString()
            holder.itemView.findViewById<TextView>(R.id.measuredItemsText).text = measuredItems

            // Membership of this row's id in `selectedReports` picks the filled or empty icon. The
            // icon is only visible in selection mode.
            if (selectionModeEnabled) holder.itemView.findViewById<ImageView>(R.id.selectionIcon).visibility = View.VISIBLE
            else holder.itemView.findViewById<ImageView>(R.id.selectionIcon).visibility = View.GONE
            if (selectedReports?.contains(tempLogFileModel?.get(position)?.id) == true) {
                holder.itemView.findViewById<ImageView>(R.id.selectionIcon).setImageResource(R.drawable.ic_selected_orange)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.selectionIcon).setImageResource(R.drawable.ic_unselected_orange)
            }

            // Only one tap target is active per mode. The other one is cleared because a recycled
            // row keeps the click listener from a previous bind.
            if (selectionModeEnabled) {
                if (isTablet) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.tabletRowLayout)?.setOnClickListener(null)
                }else{
                    holder.itemView.findViewById<ImageView>(R.id.openButton)?.setOnClickListener(null)
                }
                holder.itemView.findViewById<LinearLayout>(R.id.selectRowLayout)?.setOnClickListener { rowClickSelect(this, position, it) }
            } else {
                if (isTablet) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.tabletRowLayout)?.setOnClickListener { rowClickDetail(this, position, it) }
                }else{
                    holder.itemView.findViewById<ImageView>(R.id.openButton)?.setOnClickListener { rowClickToggle(this, position, it) }
                }
                holder.itemView.findViewById<LinearLayout>(R.id.selectRowLayout)?.setOnClickListener(null)
            }
        }

    }

    /**
     * All three helpers forward to `onItemTapped`, so the outcome depends only on the mode at tap
     * time, not on which view was tapped.
     */
    private fun rowClickSelect(adapter: TempLogAdapter, position: Int, view: View) {
        adapter.onItemTapped(position)
    }

    private fun rowClickDetail(adapter: TempLogAdapter, position: Int, view: View) {
        adapter.onItemTapped(position)
    }

    private fun rowClickToggle(adapter: TempLogAdapter, position: Int, view: View) {
        adapter.onItemTapped(position)
    }

}
