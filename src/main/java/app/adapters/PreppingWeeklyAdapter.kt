/*
 * Shows one week of prepping and thawing schedule rows under a single sticky header, and works out
 * each row's status from the recorded counts and the row's weekday. onBindViewHolder fills the
 * columns and gets the status from getPreppingStatus and the done count from countForKey, both
 * looked up in preppingThawingScheduleCount. It highlights the row at closestToNow only when
 * isThisWeek is true. setCurrentSession changes those two fields but does not rebind, so the
 * caller must refresh the list. Tapping a row's status sends its position, model and status to the
 * listener set with setListener.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.LabelFormats
import app.prepping.PreppingScheduler
import stickyheader.StickyHeaderAdapter
import app.util4.DayOfWeekUtils
import app.util4.PreppingStatus
import app.util4.formatDateKey
import util.usDefault
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PreppingWeeklyAdapter(private val context : Context,
                            private val preppingThawingList : ArrayList<PreppingThawingScheduleModel>,
                            private var closestToNow: Int,
                            private var isThisWeek: Boolean,
                            private var preppingThawingScheduleCount : ArrayList<PreppingThawingScheduleCount>,
                            var currentWeekCalendar: Calendar,
                            ):
    RecyclerView.Adapter<PreppingWeeklyAdapter.RowViewHolder>(),
    StickyHeaderAdapter<PreppingWeeklyAdapter.HeaderViewHolder> {

	/**
	 * Today's date key, fixed when the adapter is built. A row whose date equals it shows the
	 * today label.
	 */
	private val todayDate = Date().formatDateKey()

	/**
	 * Sets which row is marked as the current session and whether the shown week is the current
	 * one. Both feed the highlight in onBindViewHolder.
	 */
	fun setCurrentSession(thisWeekOffset: Int, thisWeek: Boolean) {
		this.closestToNow = thisWeekOffset
		this.isThisWeek = thisWeek
	}

	/**
	 * The first count entry whose scheduleKey equals model.uniqueId decides the status. If
	 * quantity as Int equals its count, the result is Completed. Otherwise it is Incomplete when
	 * the row's weekday date in currentWeekCalendar's week falls before today's start, and
	 * InProgressStatus when it does not. With no matching entry, a past day gives Skipped and any
	 * other day gives Started. For example, quantity 5 with count 3 on yesterday gives Incomplete,
	 * and count 5 gives Completed on any day.
	 */
	private fun getPreppingStatus(model : PreppingThawingScheduleModel): PreppingStatus {
		if (currentWeekCalendar == null) {
			val weekCal = Calendar.getInstance(Locale.getDefault().usDefault())
			currentWeekCalendar = weekCal
		}
		preppingThawingScheduleCount.forEach { scheduleCount ->
			if (scheduleCount.scheduleKey == model.uniqueId) {
				if (model.quantity?.toInt() == scheduleCount.count) {
					return PreppingStatus.Completed
				}
				val date = model.date
				val time = currentWeekCalendar?.time
				// A null model date skips the past-day check, so the row stays InProgressStatus.
				if (date != null && time != null
					&& PreppingScheduler.getWeekdayDate(date.toInt(), time).time < DayOfWeekUtils.instance.getTodayStartMillis()) {
					return PreppingStatus.Incomplete
				}
				return PreppingStatus.InProgressStatus
			}
		}

		// With no count entry, the same past-day test picks Skipped over Started, and a null date
		// gives Started.
		val date = model.date
		val time = currentWeekCalendar.time
		return if (date != null && time != null
			&& PreppingScheduler.getWeekdayDate(date.toInt(), time).time < DayOfWeekUtils.instance.getTodayStartMillis()) {
			PreppingStatus.Skipped
		} else {
			PreppingStatus.Started
		}
	}

	/**
	 * Returns the count of the first entry whose scheduleKey matches, or 0 when none match. It
	 * feeds the done part of the quantity column.
	 */
	private fun countForKey(uniqueId: String): Int {
		preppingThawingScheduleCount.forEach { scheduleCount ->
			if (scheduleCount.scheduleKey == uniqueId) {
				return scheduleCount.count
			}
		}
		return 0
	}

	/**
	 * The header uses the same row layout, so binding turns it into a title row: fixed column
	 * titles, grey backgrounds, bold text and a hidden activity icon.
	 */
	override fun onBindHeaderViewHolder(holder : HeaderViewHolder, position : Int) {
		holder.itemView.findViewById<TextView>(R.id.descriptionText).setText(context.getString(
			R.string.description))
		holder.itemView.findViewById<TextView>(R.id.dateText).setText(context.getString(
			R.string.date))
		holder.itemView.findViewById<TextView>(R.id.timeText).setText(context.getString(
			R.string.time))
		holder.itemView.findViewById<TextView>(R.id.activityText).setText(context.getString(
			R.string.activity))
		holder.itemView.findViewById<TextView>(R.id.quantityText).setText(context.getString(
			R.string.quantity))
		holder.itemView.findViewById<TextView>(R.id.statusText).setText(context.getString(
			R.string.status_action))
		holder.itemView.findViewById<TextView>(R.id.descriptionText).
			setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_grey))
		holder.itemView.findViewById<TextView>(R.id.timeText).
			setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_grey))
		holder.itemView.findViewById<TextView>(R.id.dateText).
			setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_grey))
		holder.itemView.findViewById<TextView>(R.id.activityText).
			setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_grey))
		holder.itemView.findViewById<RelativeLayout>(R.id.iconContainer).
			setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_grey))
		holder.itemView.findViewById<TextView>(R.id.quantityText).
			setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_grey))
		holder.itemView.findViewById<TextView>(R.id.statusText).
			setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_grey))

		holder.itemView.findViewById<TextView>(R.id.descriptionText).setTypeface(null, Typeface.BOLD)
		holder.itemView.findViewById<TextView>(R.id.timeText).setTypeface(null, Typeface.BOLD)
		holder.itemView.findViewById<TextView>(R.id.dateText).setTypeface(null, Typeface.BOLD)
		holder.itemView.findViewById<TextView>(R.id.activityText).setTypeface(null, Typeface.BOLD)
		holder.itemView.findViewById<TextView>(R.id.quantityText).setTypeface(null, Typeface.BOLD)
		holder.itemView.findViewById<TextView>(R.id.statusText).setTypeface(null, Typeface.BOLD)
		holder.itemView.findViewById<ImageView>(R.id.activityIcon).
			setVisibility(View.GONE)
	}

	/**
	 * Every position returns 0, so all rows share one sticky header.
	 */
	override fun getHeaderId(position : Int) = 0L

	override fun getItemCount() = preppingThawingList.size

	override fun onBindViewHolder(holder : RowViewHolder, position : Int) {
		// Each styled attribute is set on every bind, because a recycled row keeps whatever the
		// previous bind left on it.
		holder.itemView.findViewById<TextView>(R.id.descriptionText).setTypeface(null, Typeface.NORMAL)
		holder.itemView.findViewById<TextView>(R.id.timeText).setTypeface(null, Typeface.NORMAL)
		holder.itemView.findViewById<TextView>(R.id.dateText).setTypeface(null, Typeface.NORMAL)
		holder.itemView.findViewById<TextView>(R.id.activityText).setTypeface(null, Typeface.NORMAL)
		holder.itemView.findViewById<TextView>(R.id.quantityText).setTypeface(null, Typeface.NORMAL)
		holder.itemView.findViewById<TextView>(R.id.statusText).setTypeface(null, Typeface.NORMAL)

		holder.itemView.findViewById<TextView>(R.id.descriptionText).text = preppingThawingList[position].type
		holder.itemView.findViewById<TextView>(R.id.activityText).text =
			preppingThawingList[position].activity
		holder.itemView.findViewById<TextView>(R.id.statusText).text =
			preppingThawingList[position].status
		holder.itemView.findViewById<TextView>(R.id.timeText).text =
			preppingThawingList[position].time
		// When showDate is false the date cell is blanked. Otherwise a row dated todayDate shows
		// the today label, and any other row shows its weekday date within currentWeekCalendar's
		// week, with a null date passed as 0.
		val showToday = preppingThawingList[position].date == todayDate
		if(preppingThawingList[position].showDate) {
			if (showToday)
				holder.itemView.findViewById<TextView>(R.id.dateText).text =
					context.getString(R.string.today_caps)
			else {
				holder.itemView.findViewById<TextView>(R.id.dateText).text =
					PreppingScheduler.getWeekdayDate(
						preppingThawingList[position].date?.toInt() ?: 0, currentWeekCalendar.time
					).formatDateKey()
			}
		}
		else
			holder.itemView.findViewById<TextView>(R.id.dateText).text = ""
		// The column reads done/planned. For example, count 3 for this uniqueId with quantity 5
		// shows "3/5", and with no count entry it shows "0/5".
		holder.itemView.findViewById<TextView>(R.id.quantityText).text =
			"${countForKey(preppingThawingList[position].uniqueId)}/${preppingThawingList[position].quantity}"
		// Rows whose activity equals the prepping label get the green icon, and any other or empty
		// activity gets the blue one.
		if (!TextUtils.isEmpty(preppingThawingList[position].activity)
			&& preppingThawingList[position].activity == LabelFormats.preppingLabel) {
			holder.itemView.findViewById<ImageView>(R.id.activityIcon).
				setImageDrawable(ContextCompat.getDrawable(context, R.drawable.prepping_green))
		} else {
			holder.itemView.findViewById<ImageView>(R.id.activityIcon).
			setImageDrawable(ContextCompat.getDrawable(context, R.drawable.prepping_blue))
		}
		holder.itemView.findViewById<ImageView>(R.id.activityIcon).
			setVisibility(View.VISIBLE)
		// Status text is orange for every status.
		holder.itemView.findViewById<TextView>(R.id.statusText).setTextColor(ContextCompat.getColor(context, R.color.orange))
		// The five branches below cover every value getPreppingStatus returns, so the status text
		// always ends up as the matching string resource.
		val preppingStatus = getPreppingStatus(preppingThawingList[position])
		if (preppingStatus == PreppingStatus.Started) {
			holder.itemView.findViewById<TextView>(R.id.statusText).text = context.getString(
				R.string.prepping_status_start)
		} else if (preppingStatus == PreppingStatus.Completed) {
			holder.itemView.findViewById<TextView>(R.id.statusText).text = context.getString(
				R.string.prepping_status_completed)
		} else if (preppingStatus == PreppingStatus.Incomplete) {
			holder.itemView.findViewById<TextView>(R.id.statusText).text = context.getString(
				R.string.prepping_status_incomplete)
		} else if (preppingStatus == PreppingStatus.InProgressStatus) {
			holder.itemView.findViewById<TextView>(R.id.statusText).text = context.getString(
				R.string.prepping_status_in_progress)
		} else if (preppingStatus == PreppingStatus.Skipped) {
			holder.itemView.findViewById<TextView>(R.id.statusText).text = context.getString(
				R.string.prepping_status_skipped)
		}
		// The click handler captures the position and status computed at this bind.
		holder.itemView.findViewById<TextView>(R.id.statusText).setOnClickListener {
			onStatusClicked(position, preppingStatus, it)
		}
		// Only the row at closestToNow gets the green stripe and highlighted background, and only
		// while isThisWeek is true. For example, closestToNow 4 in a past week marks nothing.
		val stripeColor = if (position == closestToNow && isThisWeek)
			R.color.bread_forecasting_green else R.color.light_grey
		val backgroundColor = if (position == closestToNow && isThisWeek)
			R.color.prepping_schedule_current_session_marker else R.color.white
		holder.itemView.findViewById<TextView>(R.id.descriptionText).
			setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
		holder.itemView.findViewById<TextView>(R.id.timeText).
			setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
		holder.itemView.findViewById<TextView>(R.id.dateText).
			setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
		holder.itemView.findViewById<TextView>(R.id.activityText).
			setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
		holder.itemView.findViewById<RelativeLayout>(R.id.iconContainer).
				setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
		holder.itemView.findViewById<TextView>(R.id.quantityText).
			setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
		holder.itemView.findViewById<TextView>(R.id.statusText).
			setBackgroundColor(ContextCompat.getColor(context, backgroundColor))


		holder.itemView.findViewById<View>(R.id.markerLine)
			.setBackgroundColor(ContextCompat.getColor(context, stripeColor))
		holder.itemView.findViewById<View>(R.id.dividerLine)
			.setBackgroundColor(ContextCompat.getColor(context, stripeColor))
	}

	/**
	 * Optional, and when it is unset, status taps do nothing.
	 */
	private var listener : StartPreppingListener? = null
	fun setListener(startPreppingThawingInterface : StartPreppingListener) {
		listener = startPreppingThawingInterface
	}

	private fun onStatusClicked(position : Int, status: PreppingStatus, it : View) {
		listener?.onStartPrepping(position, preppingThawingList[position], status)
	}

	/**
	 * Inflates the same layout as onCreateViewHolder, which is why onBindHeaderViewHolder restyles
	 * it as a title row.
	 */
	override fun onCreateHeaderViewHolder(parent : ViewGroup) : HeaderViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(
			R.layout.row_prepping_thawing_weekly,
			parent,
			false
		)
		return HeaderViewHolder(view)
	}

	inner class RowViewHolder(view : View) : RecyclerView.ViewHolder(view)

	inner class HeaderViewHolder(itemView : View) :
		RecyclerView.ViewHolder(itemView)

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) :
			RowViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(
			R.layout.row_prepping_thawing_weekly,
			parent,
			false
		)
		return RowViewHolder(view)
	}

	/**
	 * Receives the tapped row's position, its model and the status computed when the row was last
	 * bound.
	 */
	interface StartPreppingListener {
		fun onStartPrepping(position: Int, model : PreppingThawingScheduleModel, status: PreppingStatus)
	}
}
