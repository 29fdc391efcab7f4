/*
 * Shows one row per print report with its print date, and a tap passes the report and that date,
 * as a Date, to ReprintListener. The text defaults to a localized date-time. When the timestamp
 * falls on today or yesterday, it becomes a prefix string followed by formatDateC output instead.
 * A null report list shows no rows.
 */
package app.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util4.formatDateC
import app.util4.formatDateTimeLocalized
import app.util4.isYesterday
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.subops.R
import java.util.Date

/**
 * context is only used to read the today and yesterday prefix strings.
 */
class ReprintAdapter(
    private val context: Context?,
    private var reports: List<PrintReportEntity>?,
    private val listener: ReprintListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ReprintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ReprintListener {
        fun onReprint(report: PrintReportEntity, date: Date?)
    }

    /**
     * Returns without calling the listener when the list or the entry is null.
     */
    private fun onReprintClick(position: Int, date: Date?, it: View) {
        val entity = reports?.get(position) ?: return
        listener.onReprint(entity, date)
    }

    override fun getItemCount(): Int {
        return reports?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_reprint, parent, false)
        return ReprintViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ReprintViewHolder){
            // The date is treated as epoch milliseconds, the unit both DateUtils.isToday and
            // Date(Long) expect.
            val printDate: Long? = reports?.get(position)?.date

            // With no date, the row text is null and the listener later receives a null Date.
            var formattedPrintDate: String? = if (printDate != null) formatDateTimeLocalized( printDate) else null
            val dateObject: Date? = printDate?.let { Date(it) }
            printDate?.let {
                // Today is checked before yesterday. For example, a report printed earlier today
                // gets the today prefix plus formatDateC output in place of the full localized
                // date-time.
                if(DateUtils.isToday(it)){
                    formattedPrintDate = context?.getString(R.string.today_caps_space) + formatDateC(it)
                }else if(isYesterday(it)){
                    formattedPrintDate = context?.getString(R.string.yesterday_caps_space) + formatDateC(it)
                }
            }

            holder.itemView.findViewById<TextView>(R.id.txtPrintDate).text = formattedPrintDate
            // The Date is built once per bind and captured, so a tap sends the value from binding
            // time.
            holder.itemView.setOnClickListener { onReprintClick(position, dateObject, it) }
        }
    }

    /**
     * Each position is its own view type, so holders are reused only at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
