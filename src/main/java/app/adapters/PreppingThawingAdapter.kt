/*
 * Lists prepping and thawing schedules, one row each with type, time and product count, and works
 * out a PreppingStatus for each row as it is bound. The status is found by matching scheduleCounts
 * to the model's uniqueId, comparing PreppingScheduler's date-time for the model with today's
 * start, and checking a start time (from schedulesByKey, or else the count's createdDate) against
 * the prepping timer hours read from user defaults. Callers set the calendar and the listener from
 * outside. A row tap passes the listener the status that was computed when the row was bound.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import app.util4.DayOfWeekUtils
import app.util4.PreppingStatus
import app.util4.posixLocale
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Locale

class PreppingThawingAdapter(private val context: Context, private val preppingThawingList : ArrayList<PreppingThawingScheduleModel>, private var scheduleCounts : ArrayList<PreppingThawingScheduleCount>, private var schedulesByKey: MutableMap<String, PreppingThawingSchedule>)
    : RecyclerView.Adapter<PreppingThawingAdapter.PreppingViewHolder>() {
    /**
     * Null until setPreppingScheduleListener is called; until then, row taps do nothing.
     */
    private var scheduleListener : PreppingScheduleListener? = null
    private var calendar : Calendar? = null
    /**
     * Read once when the adapter is built; a missing or non-Int value gives null, so no schedule
     * ever expires.
     */
    private var timerHours = UserDefaultManager.getValue("USER_DEFAULTS_PREPPING_TIMER") as? Int
    override fun getItemCount(): Int {
        return preppingThawingList.size
    }

    /**
     * With a matching count the result is Completed, Incomplete or InProgressStatus. Without one
     * it is Skipped, Incomplete or Started.
     */
    private fun getPreppingStatus(preppingThawingScheduleModel: PreppingThawingScheduleModel) : PreppingStatus {
        // Filled with the current time only on the first call, so later binds reuse that same
        // moment unless setScheduleCalendar replaces it.
        if (calendar == null) calendar = Calendar.getInstance(Locale.getDefault().posixLocale())
        // The return inside forEach leaves getPreppingStatus, so the first count whose key matches
        // decides the status.
        scheduleCounts.forEach {
            if (it.scheduleKey == preppingThawingScheduleModel.uniqueId) {
                // Example: 3 product names and a count of 3 give Completed; null productNames
                // never completes.
                if(preppingThawingScheduleModel.productNames?.size != null && preppingThawingScheduleModel.productNames?.size == it.count){
                    return PreppingStatus.Completed
                }else{
                    if(preppingThawingScheduleModel.date != null &&
                        calendar?.time != null){
                        // Scheduled date-time of the model relative to the calendar's time
                        val scheduleTime =
                            PreppingScheduler.getScheduleDateTime(
                                preppingThawingScheduleModel,
                                calendar!!.time
                            )

                        // A partly counted schedule dated before today's start is Incomplete, not
                        // Skipped.
                        if (scheduleTime.time < DayOfWeekUtils.getTodayStartMillis()) {
                            return PreppingStatus.Incomplete
                        }

                        val scheduleStartTime = schedulesByKey[preppingThawingScheduleModel.uniqueId]?.startTimeLong
                        // A missing or zero startTimeLong falls back to when the count was
                        // created.
                        val startMs = if (scheduleStartTime == null || scheduleStartTime == 0L)
                            it.createdDate
                        else scheduleStartTime

                        if (isScheduleExpired(startMs)) {
                            return PreppingStatus.Incomplete
                        }
                    }

                    // Also reached when the model has no date, so that case is always in progress.
                    return PreppingStatus.InProgressStatus
                }
            }
        }
        if(preppingThawingScheduleModel.date != null &&
            calendar?.time != null){
            // Scheduled date-time of the model relative to the calendar's time
            val scheduledTime =
                PreppingScheduler.getScheduleDateTime(
                    preppingThawingScheduleModel,
                    calendar!!.time
                )

            // A schedule without any count that lies before today's start is skipped
            if (scheduledTime.time < DayOfWeekUtils.getTodayStartMillis()) {
                // A schedule with no count that lies before today's start is Skipped.
                return PreppingStatus.Skipped
            }

            val schedule = schedulesByKey[preppingThawingScheduleModel.uniqueId]
            var startNumber = schedule?.startTimeLong
            for (count in scheduleCounts) {
                if (count.scheduleKey == preppingThawingScheduleModel.uniqueId && (startNumber == null || startNumber == 0L)) {
                    startNumber = count.createdDate
                    break
                }
            }
            if (isScheduleExpired(startNumber)) {
                return PreppingStatus.Incomplete
            }
        }
        // A schedule with no count, no date, or a start still inside the timer is Started.
        return PreppingStatus.Started
    }
    /**
     * Example: started 5.5 hours ago with a 4-hour timer gives 5.5 > 4, so it has expired. A null
     * or zero start, or a null timer, never expires.
     */
    private fun isScheduleExpired(startMilli: Long?) : Boolean{
        if(startMilli == null || startMilli == 0L) return false
        val hours = (System.currentTimeMillis() - startMilli) / 1000.0 / 3600.0
        val timer = timerHours
        return timer != null && hours > timer
    }
    private fun onScheduleRowClick(position: Int, preppingScheduleStatus: PreppingStatus) {
        scheduleListener?.onScheduleSelected(position, preppingThawingList[position], preppingScheduleStatus)
    }
    override fun onBindViewHolder(holder: PreppingViewHolder, position: Int) {
        // Hides the divider only under the last row.
        holder.itemView.findViewById<View>(R.id.divider).visibility = if(position == itemCount - 1) View.GONE else View.VISIBLE
        // Typefaces are reset because recycled rows may carry bold from earlier binds.
        holder.itemView.findViewById<TextView>(R.id.timeText).setTypeface(null, Typeface.NORMAL)
        holder.itemView.findViewById<TextView>(R.id.typeText).setTypeface(null, Typeface.NORMAL)
        holder.itemView.findViewById<TextView>(R.id.productsText).setTypeface(null, Typeface.NORMAL)

        holder.itemView.findViewById<TextView>(R.id.typeText).text = preppingThawingList[position].type
        val timeText = preppingThawingList[position].time?.split(" ")
        // Example: "10:30 AM" splits into "10:30" and "am", giving "10:30am" with only "10:30" in
        // bold below. A null time gives an empty string and an empty span.
        val time = "${timeText?.get(0) ?: ""}${timeText?.getOrNull(1)?.lowercase(Locale.getDefault()) ?: ""}"
        val boldTimeString = SpannableStringBuilder(time)
        boldTimeString.setSpan(StyleSpan(Typeface.BOLD), 0, timeText?.get(0)?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.itemView.findViewById<TextView>(R.id.timeText).text = boldTimeString
        // A non-empty quantity string wins; otherwise the number of product names is shown.
        val quantity = preppingThawingList[position].quantity.takeIf { (it?.length ?: 0) > 0 } ?: preppingThawingList[position].productNames?.size.toString()
        val productsCount = "${context.getString(R.string.products_)} $quantity"
        holder.itemView.findViewById<TextView>(R.id.productsText).text = productsCount
        // Computed at bind time, so the value a tap passes on can be out of date until the row is
        // bound again.
        val preppingScheduleStatus = getPreppingStatus(preppingThawingList[position])
        holder.itemView.findViewById<RelativeLayout>(R.id.rowLayout).setOnClickListener {
            onScheduleRowClick(position, preppingScheduleStatus)
        }
    }
    override fun onCreateViewHolder(parent : ViewGroup, viewType: Int): PreppingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_prepping_thawing_schedules,parent,false)
        return PreppingViewHolder(view)
    }
    /**
     * Nothing is redrawn here; rows only show the new calendar when they are next bound. Passing
     * null makes the next status check use the current time.
     */
    fun setScheduleCalendar(calendar: Calendar?) {
        this.calendar = calendar
    }
    fun setPreppingScheduleListener(preppingThawingScheduleInterface: PreppingScheduleListener) {
        scheduleListener = preppingThawingScheduleInterface
    }
    interface PreppingScheduleListener{
        fun onScheduleSelected(position: Int, preppingThawingScheduleModel: PreppingThawingScheduleModel, preppingScheduleStatus: PreppingStatus)
    }
    inner class PreppingViewHolder (mView: View) : RecyclerView.ViewHolder(mView)
}
