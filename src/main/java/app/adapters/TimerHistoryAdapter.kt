/*
 * Shows a timer history list in a RecyclerView, where header rows and timer rows share one view
 * holder class but use different layouts. submitItems replaces the backing list, and the
 * observable delegate diffs the old list against the new one by timer id before dispatching the
 * updates. Changed rows arrive with a payload, so they only refresh their status, while new rows
 * get a full bind. A full bind fills the name, template, time and employee fields and then calls
 * updateStatus. updateStatus picks a cancelled, future, active or completed state from the timer
 * dates and the current clock, then enables the reprint area, which forwards clicks to the
 * listener.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util4.formatTimeOfDay
import app.viewmodel.TimerHistoryViewModel.TimerHistoryCell
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.subops.R
import java.util.Date
import kotlin.properties.Delegates

class TimerHistoryAdapter(
    private val context: Context,
    private val listener: OnTimerClickListener
) : RecyclerView.Adapter<TimerHistoryAdapter.TimerHistoryViewHolder>() {

    /**
     * The header view type selects the header layout in onCreateViewHolder, and every other value
     * falls through to the plain item layout.
     */
    private val itemViewType = 1
    private val headerViewType = 2

    /**
     * Delegates.observable runs this callback after the new list is stored, so the item count the
     * RecyclerView reads during dispatch already matches newList. The diff runs synchronously on
     * the thread that calls submitItems.
     */
    private var items by Delegates.observable(emptyList<TimerHistoryCell>()) { _, oldList, newList ->
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            // Rows match by timer id, so header cells with no timerInfo all compare as the same
            // item and differ only through the content equality check below.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition].timerInfo?.timer?.id == newList[newItemPosition].timerInfo?.timer?.id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition] == newList[newItemPosition]

            // Returning a non-null payload for every changed pair means each dispatched change
            // carries one, which sends it to the three-argument onBindViewHolder. Only the
            // presence of the payload is checked there, never its value.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
                return "dummy_payload"
            }
        })
        diff.dispatchUpdatesTo(this)
    }

    interface OnTimerClickListener {
        fun onTimerClick(timerInfo: TimerInfo)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The row kind comes only from the cell's isHeader flag.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position].isHeader) headerViewType
        else itemViewType
    }

    override fun onBindViewHolder(holder: TimerHistoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(
        holder: TimerHistoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload path: a timer row refreshes only its status, countdown, end time and reprint
        // state, leaving the name and start fields as they were. A cell with a headerTitle is
        // rebound in full so its title text updates.
        if(payloads.count() > 0) {
            items[position].timerInfo?.let {
                holder.updateStatus(it)
            }

            // If it is a section header
            if(items[position].headerTitle != null) {
                holder.bind(items[position])
            }
        } else {
            /**
             * Default behavior: call bind() method to clear previous bind
             * and set the brand new content
             */
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerHistoryViewHolder {
        val view: View
        // Both layouts use the same holder. Every view lookup in the holder is null-safe, so
        // fields missing from a layout are skipped.
        if(viewType == headerViewType) {
            view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_timer_history_status_header_phone, parent, false)

            return TimerHistoryViewHolder(view)
        }

        view = LayoutInflater.from(parent.context).inflate(R.layout.item_timer_history, parent, false)
        return TimerHistoryViewHolder(view)
    }

    inner class TimerHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A header cell sets only its title, and a timer cell with null timerInfo is left
         * untouched.
         */
        fun bind(historyCell: TimerHistoryCell) {
            if(historyCell.isHeader) {
                itemView.findViewById<TextView?>(R.id.headerTitle)?.let {
                    it.text = historyCell.headerTitle ?: ""
                }
            } else {
                historyCell.timerInfo?.let {
                    bindFields(it)
                }
            }
        }

        private fun bindFields(timerInfo: TimerInfo) {
            itemView.findViewById<TextView?>(R.id.timerName)?.let {
                // If there is no timer, or it has no localized display name, the template name is
                // shown in its place.
                it.text = timerInfo.timer?.getDisplayNameLocalized() ?: timerInfo.timerTemplate.templateNameLocalized
            }

            itemView.findViewById<TextView?>(R.id.templateName)?.let {
                it.text = timerInfo.timerTemplate.templateNameLocalized
            }

            itemView.findViewById<TextView?>(R.id.startTime)?.let {
                // A missing start date sets the text to null, which leaves the field blank. The
                // end time below is handled the same way.
                it.text = timerInfo.timer?.startDate?.let { time ->
                    time.formatTimeOfDay(true)
                }
            }

            itemView.findViewById<TextView?>(R.id.endTime)?.let {
                it.text = timerInfo.timer?.endDate?.let { time ->
                    time.formatTimeOfDay(true)
                }
            }

            itemView.findViewById<TextView?>(R.id.employeeName)?.let {
                it.text = timerInfo.timer?.employeeName ?: "-"
            }

            updateStatus(timerInfo)
        }

        fun updateStatus(timerInfo: TimerInfo) {
            // A cancelled timer takes priority over every time-based state. Its end-time field is
            // overwritten with the cancellation time, which replaces the value bindFields wrote.
            if(timerInfo.timer?.cancelledDate != null) {
                itemView.findViewById<TextView>(R.id.remainingTime)?.let {
                    it.text = "-"
                }

                itemView.findViewById<TextView>(R.id.status)?.let {
                    it.text = context.getString(R.string.cancelled)
                }

                itemView.findViewById<TextView?>(R.id.endTime)?.let {
                    it.text = timerInfo.timer?.cancelledDate?.let { time ->
                        time.formatTimeOfDay(true)
                    }
                }

                // Set colors
                itemView.findViewById<TextView>(R.id.status)?.let {
                    it.setTextColor(Color.BLACK)
                }
            } else {
                // Green is applied first. The future and completed branches then turn the status
                // text back to black, so only an active timer keeps green status text.
                val activeColor = ContextCompat.getColor(context, R.color.greenAccent)

                itemView.findViewById<TextView>(R.id.status)?.let {
                    it.setTextColor(activeColor)
                }

                itemView.findViewById<TextView>(R.id.remainingTime)?.let {
                    it.setTextColor(activeColor)
                }

                timerInfo.timer?.let {
                    // Milliseconds left until the end date. For a timer that is not cancelled,
                    // both endDate and startDate must be non-null, because the !! here and below
                    // throw otherwise.
                    val diff = it.endDate!!.time - System.currentTimeMillis()

                    // The start date is checked before the remaining time, so a timer that has not
                    // started yet shows as future even though its diff is positive.
                    if(it.startDate!! > Date()) {
                        itemView.findViewById<TextView>(R.id.status)?.let { tv ->
                            tv.setTextColor(Color.BLACK)
                        }

                        itemView.findViewById<TextView>(R.id.status)?.let { tv ->
                            tv.text = context.getString(R.string.future)
                        }

                        itemView.findViewById<TextView>(R.id.remainingTime)?.let { tv ->
                            tv.text = "-"
                        }
                    } else if (diff > 0) {
                        itemView.findViewById<TextView>(R.id.status)?.let { tv ->
                            tv.text = context.getString(R.string.active)
                        }

                        val seconds = (diff / 1000) % 60
                        val minutes = (diff / (1000*60)) % 60
                        // For example, a diff of 5,430,000 ms gives 5,430,000 / 60,000 = 90 whole
                        // minutes, which is 30 after % 60, and 1 hour, so the field shows "01:30".
                        // Hours are not wrapped, so 26 hours left shows as "26:00".
                        val hours = diff / (1000*60*60)

                        itemView.findViewById<TextView>(R.id.remainingTime)?.let { tv ->
                            tv.text = "%02d:%02d".format(hours, minutes)
                        }
                    } else {
                        itemView.findViewById<TextView>(R.id.status)?.let { tv ->
                            tv.setTextColor(Color.BLACK)
                        }

                        itemView.findViewById<TextView>(R.id.status)?.let { tv ->
                            tv.text = context.getString(R.string.completed)
                        }

                        itemView.findViewById<TextView>(R.id.remainingTime)?.let { tv ->
                            tv.text = "-"
                        }
                    }
                }
            }

            // The reprint area is colored and enabled only when isReprintable returns true.
            // Otherwise it is greyed and disabled.
            if(timerInfo.isReprintable()) {
                itemView.findViewById<ConstraintLayout>(R.id.reprintLayout)?.let {
                    it.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }

                itemView.findViewById<ConstraintLayout>(R.id.reprintLayout)?.let {
                    it.isEnabled = true
                }

                // The click listener is attached only in the reprintable branch, and it captures
                // this bind's timerInfo.
                itemView.findViewById<ConstraintLayout>(R.id.reprintLayout)?.setOnClickListener {
                    onTimerClicked(timerInfo, it)
                }
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.reprintLayout)?.let {
                    it.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey1))
                }

                itemView.findViewById<ConstraintLayout>(R.id.reprintLayout)?.let {
                    it.isEnabled = false
                }
            }
        }

        private fun onTimerClicked(timerInfo: TimerInfo, v: View) {
            listener.onTimerClick(timerInfo)
        }
    }

    /**
     * Assigning the property triggers the diff and the dispatch in the delegate above.
     */
    fun submitItems(items: List<TimerHistoryCell>) {
        this.items = items
    }
}
