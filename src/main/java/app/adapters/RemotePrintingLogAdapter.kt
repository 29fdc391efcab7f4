/*
 * Shows remote printing log entries, one row each. A row has an online or offline icon chosen by
 * PrintServerLogger.isError, a timestamp formatted by dateFormat, an event description, and a
 * detail line hidden when it is empty. The list is copied at construction, and addLogs appends to
 * that copy and rebinds.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.LabelFormats
import app.printing.PrintServerLogger
import util.usDefault
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLog
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RemotePrintingLogAdapter (logList: MutableList<RemotePrintingLog>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * toMutableList copies, so addLogs never alters the caller's list; a null argument stays null,
     * which gives zero rows and makes addLogs a no-op.
     */
    private var logs: MutableList<RemotePrintingLog>? = logList?.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_remote_printing_logs, parent, false)

        return LogViewHolder(view)
    }

    override fun getItemCount() = logs?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        // Rows without a valid position are left unbound.
        if (i != RecyclerView.NO_POSITION) {
            val log = logs?.get(i)
            if (log != null) {

                if (PrintServerLogger.isError(log)){
                    holder.itemView.findViewById<ImageView>(R.id.ivPrintStatus).setImageResource(R.drawable.ic_internet_offline)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.ivPrintStatus).setImageResource(R.drawable.ic_internet_online)

                }

                holder.itemView.findViewById<TextView>(R.id.tvLogDateRp).setText(dateFormat.format(Date(log.createdDate)))
                holder.itemView.findViewById<TextView>(R.id.tvLogEventRp).text = PrintServerLogger.describeEvent(log)
                holder.itemView.findViewById<TextView>(R.id.tvDetailedLogRp).text = PrintServerLogger.formatLogLine(log)
                // Hiding the empty detail line avoids a blank gap under the event text.
                if (holder.itemView.findViewById<TextView>(R.id.tvDetailedLogRp).text.length > 0) {
                    holder.itemView.findViewById<TextView>(R.id.tvDetailedLogRp).setVisibility(View.VISIBLE)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvDetailedLogRp).setVisibility(View.GONE)
                }
            }
        }
    }

    fun addLogs(list: MutableList<RemotePrintingLog>?) {
        // Null or empty batches trigger no rebind; new entries go after the existing ones in the
        // order given.
        if (list != null && list.isNotEmpty()) {
            logs?.addAll(list)
            notifyDataSetChanged()
        }
    }

    // Uses the device's time pattern when the system provides one
    private val dateFormat = SimpleDateFormat(LabelFormats.shortDateTime, Locale.getDefault().usDefault()).also { sdf ->
        val timeFormat = android.text.format.DateFormat.getTimeFormat(SubWayApplication.getAppContext()) as? SimpleDateFormat

        // The default pattern is LabelFormats.shortDateTime. When the system time format is a
        // SimpleDateFormat, the pattern becomes shortDateFormat plus a space plus the device's
        // time pattern, so rows follow the 12- or 24-hour setting.
        timeFormat?.also {
            sdf.applyPattern(LabelFormats.shortDateFormat + " " + it.toPattern())
        }
    }

    /**
     * Holds no fields; onBindViewHolder looks up each view on every bind.
     */
    inner class LogViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
