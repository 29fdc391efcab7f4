/*
 * Lists temperature log weeks under one sticky header, each week row holding a nested list of that
 * week's files. onBindViewHolder writes the week range and shows or hides the nested list
 * depending on whether the position is in expandedPositions. It also builds a new TempLogAdapter
 * for that list on every bind. The nested adapters get the shared selectedReports list, the
 * listener, the tablet flag and the current editMode. For that reason both setEditMode and a row
 * tap redraw all rows, passing the new state down.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.formatDateSharedFormat
import app.util4.formatDateSharedFormatB
import com.bridabex.goops.entity.TempLogWeek
import com.bridabex.subops.R
import java.util.Date
import stickyheader.StickyHeaderAdapter

class TempLogWeekAdapter(
    private val context: Context,
    private var weeks: ArrayList<TempLogWeek>?,
    private var selectedReports: ArrayList<Int>?,
    private var isTablet: Boolean,
    private var listener: TempLogAdapter.TempLogActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter<TempLogWeekAdapter.HeaderViewHolder> {

    /**
     * Holds the positions whose nested list is hidden; tapping a row adds its position or removes
     * it.
     */
    private var expandedPositions: ArrayList<Int> = ArrayList()
    private var editMode: Boolean = false

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class WeekHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every view type inflates the same week row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.row_temp_logs_week_header, parent, false)
        return WeekHeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return weeks?.size ?: 0
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only ever reused for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    // Every row shares the same header
    override fun getHeaderId(position: Int): Long {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeekHeaderViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.headerText).text = formatWeekRange(
                weeks?.get(position)?.startDate,
                weeks?.get(position)?.endDate
            )
            // A listed position hides its nested list and, on tablets, shows
            // expand_checklist_circle_button. Any other position shows the list with
            // disclose_down_button.
            if (expandedPositions.contains(position)) {
                holder.itemView.findViewById<RecyclerView>(R.id.nestedList).visibility =
                    View.GONE
                if (isTablet) {
                    holder.itemView.findViewById<ImageView>(R.id.expandIcon)
                        ?.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button)
                        )
                }
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.nestedList).visibility =
                    View.VISIBLE
                if (isTablet) {
                    holder.itemView.findViewById<ImageView>(R.id.expandIcon)
                        ?.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.disclose_down_button)
                        )
                }
            }
            // The lambda keeps the position from this bind. notifyDataSetChanged rebinds every row
            // so the changed visibility appears.
            holder.itemView.setOnClickListener {
                if (!expandedPositions.contains(position)) {
                    expandedPositions.add(position)
                } else {
                    expandedPositions.remove(position)
                }
                notifyDataSetChanged()
            }
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A new nested adapter is made on each bind from the week's files and the edit mode
            // current at that moment.
            val nestedAdapter = TempLogAdapter(
                context, weeks?.get(position)?.files, editMode, selectedReports, isTablet, listener
            )
            holder.itemView.findViewById<RecyclerView>(R.id.nestedList).layoutManager =
                layoutManager
            holder.itemView.findViewById<RecyclerView>(R.id.nestedList).adapter = nestedAdapter
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_temp_logs_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        // The header layout needs no data
    }

    /**
     * On phones only the end date is shown: its formatted text is used as the format pattern with
     * endOfWeek as argument. Text without format specifiers therefore comes back unchanged, and a
     * null end date gives the string "null". On tablets both dates fill the
     * temperature_logs_category_header string.
     */
    private fun formatWeekRange(startOfWeek: Date?, endOfWeek: Date?): String {
        if (!isTablet) {
            val weekRange = endOfWeek?.formatDateSharedFormat()
            return weekRange?.let { String.format(it, endOfWeek) }.toString()
        }
        val startDateString: String? = startOfWeek?.formatDateSharedFormatB()
        val endDateString: String? = endOfWeek?.formatDateSharedFormatB()
        return String.format(
            context.getString(R.string.temperature_logs_category_header),
            startDateString,
            endDateString
        )
    }

    /**
     * Redraws every row so each nested adapter is rebuilt with the new flag.
     */
    fun setEditMode(edit: Boolean) {
        editMode = edit
        notifyDataSetChanged()
    }
}
