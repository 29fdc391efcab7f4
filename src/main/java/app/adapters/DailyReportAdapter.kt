/*
 * Shows one list row per store group, each group being a StoreConfig paired with its reports, with
 * up to four report slots per row showing a status icon, text and colour. Setting reports or
 * filter triggers a full redraw. getItemCount and onBindViewHolder both read the filtered view of
 * reports, so a row position always refers to the filtered list. Clicking a filled slot sends its
 * store and report to the listener. Each slot tints its background while pressed, and whether the
 * fourth slot takes up space depends on hasLongGroup, which is worked out from the whole
 * unfiltered list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import com.bridabex.subops.R

class DailyReportAdapter(
    val listener: OnReportClickListener
) : RecyclerView.Adapter<DailyReportAdapter.ReportViewHolder>() {

    /**
     * Called from the slot click listeners set in bindReports, with the store and the report of
     * the tapped slot.
     */
    interface OnReportClickListener {
        fun onReportClick(storeConfig: StoreConfig, report: BriroBexReport)
    }

    /**
     * Replacing the list recomputes hasLongGroup before the redraw, so bindReports sees the flag
     * for the new data. A group counts as long when it has four or more reports.
     */
    var reports = emptyList<Pair<StoreConfig, List<BriroBexReport>>>()
        set(value) {
            field = value
            hasLongGroup = value.any { it.second.size > 3 }
            notifyDataSetChanged()
        }

    /**
     * Any change redraws all rows. The filtered list is derived on demand, so nothing else needs
     * updating.
     */
    var filter = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Groups whose location number or name contains the filter text
    private val filteredReports: List<Pair<StoreConfig, List<BriroBexReport>>>
        get() = if (filter.isNullOrBlank()) {
            // Empty or whitespace-only filter text keeps every group, in order.
            reports
        } else {
            // Recomputed on each access, so getItemCount and every bind run the filter over all
            // groups again. Matching is case-insensitive and substring-based, e.g. filter "12"
            // keeps a store numbered "0123".
            reports.filter { (storeConfig, _) ->
                when {
                    storeConfig.locationNumber.contains(filter, ignoreCase = true) -> true
                    storeConfig.locationName.contains(filter, ignoreCase = true) -> true
                    else -> false
                }
            }
        }

    /**
     * True when at least one group in reports, whether filtered out or not, has more than three
     * reports. Only the setter of reports changes it.
     */
    var hasLongGroup = false
        private set

    override fun getItemCount(): Int {
        return filteredReports.size
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        // The position is an index into the filtered list, which matches getItemCount as long as
        // filter is not changed between the count and the bind.
        val group = filteredReports[position]
        holder.bindReports(group.first, group.second)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val layout = R.layout.list_item_daily_production_report_picker_report

        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ReportViewHolder(itemView)
    }

    inner class ReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Touch listeners are set once per holder because they only change the pressed colour of
         * their own row and need no bound data. Click listeners are set on every bind.
         */
        init {
            itemView.findViewById<LinearLayout>(R.id.firstReportRow).setOnTouchListener(this::onTouchFirst)
            itemView.findViewById<LinearLayout>(R.id.secondReportRow).setOnTouchListener(this::onTouchSecond)
            itemView.findViewById<LinearLayout>(R.id.thirdReportRow).setOnTouchListener(this::onTouchThird)
            itemView.findViewById<LinearLayout>(R.id.fourthReportRow).setOnTouchListener(this::onTouchFourth)
        }

        /**
         * Fills the four slots from the first four reports; any further reports in the list are
         * not shown. Each slot's click listener captures storeConfig and that slot's report, so it
         * is replaced on every bind of a recycled holder.
         */
        fun bindReports(storeConfig: StoreConfig, briroBexReports: List<BriroBexReport>) {

            val first = briroBexReports.getOrNull(0)
            val second = briroBexReports.getOrNull(1)
            val third = briroBexReports.getOrNull(2)
            val fourth = briroBexReports.getOrNull(3)
            if (first != null) {
                itemView.findViewById<ImageView>(R.id.firstReportStatusIcon).setImageDrawable(first.getStatusDrawable(itemView.context))
                itemView.findViewById<TextView>(R.id.firstReportStatusText).text = first.getStatusDescription(itemView.context)
                itemView.findViewById<TextView>(R.id.firstReportStatusText).setTextColor(first.getStatusColor(itemView.context))
                itemView.findViewById<LinearLayout>(R.id.firstReportRow).setOnClickListener {
                    listener.onReportClick(storeConfig, first)
                }
            } else {
                // Empty slots clear the icon, text and click handler so a recycled holder does not
                // keep the previous group's report.
                itemView.findViewById<ImageView>(R.id.firstReportStatusIcon).setImageDrawable(null)
                itemView.findViewById<TextView>(R.id.firstReportStatusText).text = ""
                itemView.findViewById<LinearLayout>(R.id.firstReportRow).setOnClickListener(null)
            }
            if (second != null) {
                itemView.findViewById<ImageView>(R.id.secondReportStatusIcon).setImageDrawable(second.getStatusDrawable(itemView.context))
                itemView.findViewById<TextView>(R.id.secondReportStatusText).text = second.getStatusDescription(itemView.context)
                itemView.findViewById<TextView>(R.id.secondReportStatusText).setTextColor(second.getStatusColor(itemView.context))
                itemView.findViewById<LinearLayout>(R.id.secondReportRow).setOnClickListener {
                    listener.onReportClick(storeConfig, second)
                }
            } else {
                itemView.findViewById<ImageView>(R.id.secondReportStatusIcon).setImageDrawable(null)
                itemView.findViewById<TextView>(R.id.secondReportStatusText).text = ""
                itemView.findViewById<LinearLayout>(R.id.secondReportRow).setOnClickListener(null)
            }
            if (third != null) {
                itemView.findViewById<ImageView>(R.id.thirdReportStatusIcon).setImageDrawable(third.getStatusDrawable(itemView.context))
                itemView.findViewById<TextView>(R.id.thirdReportStatusText).text = third.getStatusDescription(itemView.context)
                itemView.findViewById<TextView>(R.id.thirdReportStatusText).setTextColor(third.getStatusColor(itemView.context))
                itemView.findViewById<LinearLayout>(R.id.thirdReportRow).setOnClickListener {
                    listener.onReportClick(storeConfig, third)
                }
            } else {
                itemView.findViewById<ImageView>(R.id.thirdReportStatusIcon).setImageDrawable(null)
                itemView.findViewById<TextView>(R.id.thirdReportStatusText).text = ""
                itemView.findViewById<LinearLayout>(R.id.thirdReportRow).setOnClickListener(null)
            }
            // This group has a fourth report, so hasLongGroup is true whenever reports and the
            // filtered list agree, and the row ends up VISIBLE here.
            if (fourth != null) {
                itemView.findViewById<LinearLayout>(R.id.fourthReportRow).apply {
                    visibility = when (this@DailyReportAdapter.hasLongGroup) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                }
                itemView.findViewById<ImageView>(R.id.fourthReportStatusIcon).setImageDrawable(fourth.getStatusDrawable(itemView.context))
                itemView.findViewById<TextView>(R.id.fourthReportStatusText).text = fourth.getDisplayStatus(itemView.context)
                itemView.findViewById<TextView>(R.id.fourthReportStatusText).setTextColor(fourth.getStatusColor(itemView.context))
                itemView.findViewById<LinearLayout>(R.id.fourthReportRow).setOnClickListener {
                    listener.onReportClick(storeConfig, fourth)
                }
            }
            // Without a fourth report the slot keeps its space only if some group has one
            if (fourth == null) {
                // Example: with groups of 2 and 4 reports, the group of 2 gets INVISIBLE and keeps
                // a blank slot. If no group has more than 3, every fourth row is GONE.
                itemView.findViewById<LinearLayout>(R.id.fourthReportRow).visibility = when (this@DailyReportAdapter.hasLongGroup) {
                    true -> View.INVISIBLE
                    false -> View.GONE
                }
            }
        }

        /**
         * Highlights the row on press and restores white on release or cancel. Other actions, such
         * as moves, leave the colour as it is.
         */
        private fun onTouchFirst(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val color = ContextCompat.getColor(view.context, R.color.app_list_row_background_selected)
                    view.setBackgroundColor(color)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val color = ContextCompat.getColor(view.context, R.color.white)
                    view.setBackgroundColor(color)
                }
            }
            // Returning false leaves the event unconsumed, so the row's click listener still
            // receives the tap.
            return false
        }

        /**
         * Same pressed-colour handling as onTouchFirst, for the second row.
         */
        private fun onTouchSecond(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val color = ContextCompat.getColor(view.context, R.color.app_list_row_background_selected)
                    view.setBackgroundColor(color)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val color = ContextCompat.getColor(view.context, R.color.white)
                    view.setBackgroundColor(color)
                }
            }
            return false
        }

        /**
         * Same pressed-colour handling, for the third row.
         */
        private fun onTouchThird(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val color = ContextCompat.getColor(view.context, R.color.app_list_row_background_selected)
                    view.setBackgroundColor(color)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val color = ContextCompat.getColor(view.context, R.color.white)
                    view.setBackgroundColor(color)
                }
            }
            return false
        }

        /**
         * Same pressed-colour handling, for the fourth row, which only receives touches while it
         * is shown.
         */
        private fun onTouchFourth(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val color = ContextCompat.getColor(view.context, R.color.app_list_row_background_selected)
                    view.setBackgroundColor(color)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val color = ContextCompat.getColor(view.context, R.color.white)
                    view.setBackgroundColor(color)
                }
            }
            return false
        }
    }
}
