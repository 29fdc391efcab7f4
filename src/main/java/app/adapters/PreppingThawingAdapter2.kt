/*
 * Binds a list of prepping and thawing schedule rows into a RecyclerView, deriving each row's
 * status, counters, icon and elapsed timer from the schedule counts, the schedule map and the
 * completed-items map passed in. Construction builds a lookup of item ids to product names for the
 * current store and reads the prepping timer in hours, and both are consulted during every bind.
 * ViewHolder.bind drives the row, calling getScheduleStatus, countCompletedItems and
 * findCreatedDate, and forwards presses on the status area to the start listener. The setters only
 * store state, so rows change after the caller rebinds them.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.accounts.ExcludeAreaHelper
import app.accounts.StoreManager
import fi.DatePatterns as AreaFilter
import app.format.LabelFormats
import app.model.Product3
import app.model.Store2
import app.preferences.AppPreferences
import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import app.util4.DayOfWeekUtils
import app.util4.PreppingStatus
import app.util4.ScreenMetrics
import app.util2.Utilities
import app.util4.posixLocale
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import com.bridabex.goops.subventory.widget.CircularProgressView
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Locale

/**
 * Shows each schedule on its own row; on tablets each row's width is a fraction of the screen.
 */
class PreppingThawingAdapter2(
    private val context: Context,
    private val preppingThawingList: ArrayList<PreppingThawingScheduleModel>,
    private var closestToNow: Int,
    private var isToday: Boolean,
    private var scheduleCounts: ArrayList<PreppingThawingScheduleCount?>,
    private var scheduleMap: Map<String?, PreppingThawingSchedule?>,
    private var completedItemsMap: Map<String?, ArrayList<String?>?>,
    private var isTablet: Boolean
) : RecyclerView.Adapter<PreppingThawingAdapter2.ViewHolder>() {
    /**
     * Receives status presses from every row; when null, presses only change the status colours.
     */
    private var startListener: PreppingStartListener? = null
    /**
     * Receives the measured height of a row's top layout, reported from bind.
     */
    private var topLayoutListener: TopLayoutListener? = null
    /**
     * Reference time handed to PreppingScheduler when deciding whether a schedule lies before
     * today; created lazily in getScheduleStatus when unset.
     */
    private var calendar: Calendar? = null
    /**
     * Maps an item id, the part of a product key before the first "@", to the product name; filled
     * once in init from the current store's area-filtered products.
     */
    private val itemNames: HashMap<String?, String?> = HashMap()
    /**
     * Hours after which a started schedule counts as overdue; null when the stored user default is
     * missing or not an Int, which makes isOverdue return false.
     */
    private var timerHours: Int?

    /**
     * Notified when the status of a schedule row is pressed.
     */
    interface PreppingStartListener {
        // position and scheduleStatus are captured when the row was bound, so they reflect the
        // adapter contents and the clock at bind time, not at the moment of the press.
        fun onStartClicked(
            position: Int,
            preppingThawingScheduleModel: PreppingThawingScheduleModel?,
            scheduleStatus: PreppingStatus
        )
    }

    /**
     * Lets a caller size other views to match a row's top section.
     */
    interface TopLayoutListener {
        /**
         * Only called with a height above zero.
         */
        fun onTopLayoutMeasured(height: Int)
    }

    /**
     * Views are looked up with findViewById on every bind rather than cached in fields.
     */
    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Every view property that varies per row is set on both branches, so a recycled view
         * keeps nothing from its previous schedule.
         */
        @SuppressLint("SetTextI18n", "NewApi")
        fun bind(preppingThawingScheduleModel: PreppingThawingScheduleModel, position: Int) {
            // Hides the divider under the last row only.
            if (position == this@PreppingThawingAdapter2.itemCount - 1) {
                itemView.findViewById<View?>(R.id.divider).setVisibility(View.GONE)
            } else {
                itemView.findViewById<View?>(R.id.divider).setVisibility(View.VISIBLE)
            }

            // The row at closestToNow is marked as the current session only when the list shows
            // today; every other row gets the inactive overlay.
            if (position == closestToNow && isToday) {
                itemView.findViewById<View?>(R.id.inactiveSessionView).setVisibility(View.GONE)
                if (isTablet) {
                    itemView.findViewById<TextView?>(R.id.timeText).setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.prepping_schedule_current_session_marker
                        )
                    )
                }
            } else {
                itemView.findViewById<View?>(R.id.inactiveSessionView).setVisibility(View.VISIBLE)
                if (isTablet) {
                    itemView.findViewById<TextView?>(R.id.timeText).setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_8
                        )
                    )
                }
            }
            // Reset the typeface of the row texts
            itemView.findViewById<TextView?>(R.id.timeText).setTypeface(null, Typeface.NORMAL)
            // Typefaces are reset here because the time text's bold part comes from a span, not
            // from the view's typeface.
            itemView.findViewById<TextView?>(R.id.typeText).setTypeface(null, Typeface.NORMAL)
            itemView.findViewById<TextView?>(R.id.countText).setTypeface(null, Typeface.NORMAL)

            // The model's type string is shown as is.
            itemView.findViewById<TextView?>(R.id.typeText).setText(preppingThawingScheduleModel.type)
            // The time is expected as a clock part and a period part separated by a space; a null
            // time leaves both parts empty.
            val timeArray: List<String>?
            if (preppingThawingScheduleModel.time != null) {
                timeArray =
                    preppingThawingScheduleModel.time!!.split(" ")
            } else {
                timeArray = null
            }

            // Joins the two parts with no space and lowercases the period, so "7:30 PM" becomes
            // "7:30pm".
            val timeSpannable = SpannableStringBuilder(
                StringBuilder().append(
                    timeArray?.get(0) ?: "").append(
                    (timeArray?.get(1)?.lowercase(Locale.getDefault()) ?: "")
                ).toString()
            )
            // The span covers only the clock part: for "7:30pm" characters 0 to 4 ("7:30") are
            // bold and "pm" stays normal.
            timeSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0, (timeArray?.get(0) ?: "")
                    .length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) // Set styling for text presented before time period

            itemView.findViewById<TextView?>(R.id.timeText).setText(timeSpannable)

            val productNames = preppingThawingScheduleModel.productNames
            // Sorts the names and strips the brackets from the list's string form, so ["Buns",
            // "Bacon"] is shown as "Bacon, Buns".
            itemView.findViewById<TextView?>(R.id.productNamesText).setText(
                (if ((productNames != null)) productNames.sortedWith(
                    ProductNameComparator<Any?>()
                ) else null).toString()
                    .replace("[", "")
                    .replace("]", "")
            )

            preppingThawingScheduleModel.quantity
            // Shows completed over total, e.g. 2 of 5 products done gives "2/5".
            itemView.findViewById<TextView?>(R.id.countText)
                .setText("" + countCompletedItems(preppingThawingScheduleModel) + '/' + preppingThawingScheduleModel.productNames?.size)

            // Each status sets the label, the circle progress and the text size; only
            // InProgressStatus sets a non-zero progress.
            val scheduleStatus = getScheduleStatus(preppingThawingScheduleModel)
            if (scheduleStatus == PreppingStatus.Started) {
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setText(context.getString(R.string.prepping_status_start))
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress).setCircleProgress("0")
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setTextSize(Utilities.scaledSize(largeTextSize, context))
            } else if (scheduleStatus == PreppingStatus.Completed) {
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setText(context.getString(R.string.prepping_status_completed))
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress).setCircleProgress("0")
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setTextSize(Utilities.scaledSize(smallTextSize, context))
            } else if (scheduleStatus == PreppingStatus.Incomplete) {
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setText(context.getString(R.string.prepping_status_incomplete))
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress).setCircleProgress("0")
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setTextSize(Utilities.scaledSize(smallTextSize, context))
            } else if (scheduleStatus == PreppingStatus.InProgressStatus) {
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setText(context.getString(R.string.prepping_status_in_progress))
                // Elapsed time is measured from the first schedule count's created date for this
                // schedule; when there is none the label stays the in-progress string and the
                // progress is left as it was.
                val createdDate = findCreatedDate(preppingThawingScheduleModel)
                if (createdDate != null) {
                    val diff = System.currentTimeMillis() - createdDate
                    // Whole hours and remaining minutes, e.g. a diff of 5,400,000 ms gives 1 hour
                    // and 30 minutes, shown as "01:30".
                    val diffHours = diff / (60 * 60 * 1000)
                    val diffMinutes = ((diff / (60 * 1000)) % 60).toInt()
                    itemView.findViewById<CircularProgressView?>(R.id.statusProgress).setText(
                        String.format(
                            "%02d",
                            diffHours
                        ) + ":" + String.format("%02d", diffMinutes)
                    )
                    // Progress is the elapsed share of the prepping timer limit from
                    // AppPreferences, passed to the view as a string.
                    itemView.findViewById<CircularProgressView?>(R.id.statusProgress).setCircleProgress(
                        (this@PreppingThawingAdapter2.computeProgressPercent(diff)).toString()
                    )
                } // End Show prepping progress since creation.
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setTextSize(Utilities.scaledSize(largeTextSize, context))
            } else if (scheduleStatus == PreppingStatus.Skipped) {
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setText(context.getString(R.string.prepping_status_skipped))
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress).setCircleProgress("0")
                itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                    .setTextSize(Utilities.scaledSize(largeTextSize, context))
            }

            // Daily thawing is the default icon, used when the schedule is not unscheduled and its
            // activity is not the prepping label.
            var logoIcon = R.drawable.daily_thawing

            // Any non-null unscheduled value takes precedence over the activity.
            if (preppingThawingScheduleModel.unscheduled != null) {
                logoIcon = R.drawable.unscheduled_prepping
            } else {
                // Prepping schedules get the morning icon when their time falls in the period
                // DayOfWeekUtils is configured for, otherwise the evening icon.
                if (!TextUtils.isEmpty(preppingThawingScheduleModel.activity) && (preppingThawingScheduleModel.activity == LabelFormats.preppingLabel)) {
                    logoIcon =
                        if (DayOfWeekUtils.instance.isInConfiguredPeriod(preppingThawingScheduleModel.time)) R.drawable.morning_prepping else R.drawable.evening_prepping
                }
            }
            itemView.findViewById<ImageView?>(R.id.activityIcon)
                .setImageDrawable(ContextCompat.getDrawable(context, logoIcon))
            itemView.findViewById<ImageView?>(R.id.activityIcon).setVisibility(View.VISIBLE)

            // The listener fires on ACTION_DOWN rather than on release, and returning true
            // consumes every event, so no click listener on this layout would run.
            itemView.findViewById<RelativeLayout?>(R.id.statusLayout)
                .setOnTouchListener { v: View?, event: MotionEvent? ->
                    if (event!!.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                        itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                            .setInnerBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The pressed look is white text on the primary colour.
                        itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                            .setTextColor(ContextCompat.getColor(context, R.color.white))
                        itemView.findViewById<CircularProgressView?>(R.id.statusProgress)
                            .setInnerBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        if (startListener != null) {
                            startListener!!.onStartClicked(
                                position,
                                preppingThawingScheduleModel,
                                scheduleStatus
                            )
                        }
                    }
                    true
                }

            // Report the measured height of the top layout to the listener.
            val topLayout = itemView.findViewById<LinearLayout?>(R.id.topLayout)
            if (topLayout != null) {
                val topLayoutHeight = topLayout.measuredHeight
                if (topLayoutHeight > 0 && topLayoutListener != null) {
                    topLayoutListener!!.onTopLayoutMeasured(topLayoutHeight)
                }
            }

            // Under a prep-only licence the time keeps its space (INVISIBLE) while the count and
            // product names are removed from the layout (GONE).
            if (LicensingInfo.Companion.getPrepOnlyLicense()) {
                itemView.findViewById<TextView?>(R.id.timeText)?.setVisibility(View.INVISIBLE)
                if (isTablet) {
                    itemView.findViewById<TextView?>(R.id.timeText).setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
                itemView.findViewById<TextView?>(R.id.countText)?.setVisibility(View.GONE)
                itemView.findViewById<TextView?>(R.id.productNamesText)?.setVisibility(View.GONE)
            }
        }

        /**
         * Counts entries in the completed list for this schedule's uniqueId that are known item
         * ids of the current store; a schedule with no entry in the map counts 0, and repeated ids
         * are counted each time.
         */
        private fun countCompletedItems(preppingThawingScheduleModel: PreppingThawingScheduleModel): Int {
            val completedItems = completedItemsMap.get(preppingThawingScheduleModel.uniqueId)
            var counter = 0
            if (completedItems != null) {
                for (completedItem in completedItems) {
                    if (itemNames.containsKey(completedItem)) counter++
                }
            }
            return counter
        }

        /**
         * Returns the created date of the first schedule count whose key equals the model's
         * uniqueId, or null when none matches.
         */
        private fun findCreatedDate(preppingThawingScheduleModel: PreppingThawingScheduleModel): Long? {
            for (scheduleCount in scheduleCounts) {
                if (scheduleCount!!.scheduleKey == preppingThawingScheduleModel.uniqueId) {
                    return scheduleCount.createdDate
                }
            }
            return null
        }

        /**
         * A start time of null or 0 means no start is known and is never overdue.
         */
        @SuppressLint("NewApi")
        private fun isOverdue(scheduleStartTime: Long?): Boolean {
            if ((scheduleStartTime == null) || (scheduleStartTime == 0L)) return false
            val currentTime = System.currentTimeMillis()
            val diff = currentTime - scheduleStartTime
            // Elapsed time as fractional hours; with timerHours 4, a start 5 hours ago gives 5.0 >
            // 4 and is overdue, while exactly 4.0 is not.
            val diffHours = diff.toDouble() / 1000 / 3600

            if ((timerHours != null) && (diffHours > timerHours!!)) {
                return true
            }
            return false
        }

        /**
         * Derives the row status from whether a schedule count exists for the model's uniqueId,
         * whether all products are counted, whether the schedule time lies before today, and
         * whether the timer has run out.
         */
        @SuppressLint("NewApi")
        private fun getScheduleStatus(preppingThawingScheduleModel: PreppingThawingScheduleModel): PreppingStatus {
            // Falls back to a calendar in the default POSIX locale when none was set.
            if (calendar == null) {
                calendar = Calendar.getInstance(Locale.getDefault().posixLocale())
            }
            for (scheduleCount in scheduleCounts) {
                // Only the first matching count is used; the loop returns on it.
                if (scheduleCount!!.scheduleKey == preppingThawingScheduleModel.uniqueId) {
                    // Completed when the number of counted products equals the number of product
                    // names, e.g. 5 names and a count of 5.
                    if ((preppingThawingScheduleModel.productNames != null) && (preppingThawingScheduleModel.productNames!!.size == scheduleCount.count)) {
                        return PreppingStatus.Completed
                    }
                    if ((preppingThawingScheduleModel.date != null) && (calendar != null) && (calendar!!.time != null)) {
                        // The schedule's date-time computed against the calendar's time; a value
                        // before the start of today means the schedule belongs to an earlier day
                        // and was left unfinished.
                        val todayEndMillis = PreppingScheduler.getScheduleDateTime(
                            preppingThawingScheduleModel,
                            calendar!!.time
                        ).time
                        if (todayEndMillis < DayOfWeekUtils.instance.todayStartMillis) {
                            return PreppingStatus.Incomplete
                        }
                        val scheduleStartTime: Long?

                        if (scheduleMap[preppingThawingScheduleModel.uniqueId] != null) {
                            scheduleStartTime =
                                scheduleMap[preppingThawingScheduleModel.uniqueId]!!.startTimeLong
                            // Prefers the start time stored in the schedule map and uses the
                            // count's created date when that start time is null or 0.
                            if (isOverdue(if ((scheduleStartTime == null || scheduleStartTime == 0L)) scheduleCount.createdDate else scheduleStartTime)) {
                                return PreppingStatus.Incomplete
                            }
                        } else {
                            if (isOverdue(scheduleCount.createdDate)) {
                                return PreppingStatus.Incomplete
                            }
                        }
                    }
                    // A counted schedule that is neither finished, from an earlier day nor overdue
                    // is still running.
                    return PreppingStatus.InProgressStatus
                }
            }
            // With no schedule count the schedule was never started, so an earlier day gives
            // Skipped instead of Incomplete.
            if ((preppingThawingScheduleModel.date != null) && (calendar != null) && (calendar!!.time != null)) {
                val todayEndMillis = PreppingScheduler.getScheduleDateTime(
                    preppingThawingScheduleModel,
                    calendar!!.time
                ).time
                if (todayEndMillis < DayOfWeekUtils.instance.todayStartMillis) {
                    return PreppingStatus.Skipped
                }
                var scheduleStartTime: Long? = null

                // The start time is read from the schedule map when there is an entry for this
                // uniqueId.
                if (scheduleMap[preppingThawingScheduleModel.uniqueId] != null) {
                    scheduleStartTime =
                        scheduleMap[preppingThawingScheduleModel.uniqueId]!!.startTimeLong
                } else {
                    for (scheduleCount in scheduleCounts) {
                        if (scheduleCount!!.scheduleKey == preppingThawingScheduleModel.uniqueId) {
                            if ((scheduleStartTime == null) || (scheduleStartTime == 0L)) {
                                scheduleStartTime = scheduleCount.createdDate
                            }
                            break
                        }
                    }
                }
                // An unstarted schedule whose timer has run out is reported as Incomplete.
                if (isOverdue(scheduleStartTime)) {
                    return PreppingStatus.Incomplete
                }
            }

            // The default for a schedule with no count that is neither past nor overdue; the row
            // then offers to start it.
            return PreppingStatus.Started
        }

        /**
         * Compares product names as nullable strings; compareValues puts null before any non-null
         * name.
         */
        internal inner class ProductNameComparator<T> : Comparator<Any?> {
            override fun compare(p0: Any?, p1: Any?): Int {
                val text1 = p0 as String?
                val text2 = p1 as String?
                return compareValues(text1, text2)
            }
        }
    }

    /**
     * Runs before the second init block, so the item-name map and timer exist before any bind;
     * with no current store the map stays empty and every completed count is 0.
     */
    init {
        val currentStore: Store2? = StoreManager.getCurrentStore(context)
        val productList: MutableList<Product3?>? = if ((currentStore != null)) ExcludeAreaHelper.filterProductsByArea(
            currentStore,
            AreaFilter.any
        ) else null
        if (productList != null) {
            for (product in productList) {
                // Only the part before the first "@" is used as the id, e.g. a key "1234@2" is
                // stored under "1234".
                val itemID = product!!.key.split("@")[0]
                val productName = product.name
                itemNames.put(itemID, productName)
            }
        }
        // The safe cast leaves timerHours null for a missing or non-Int value instead of throwing.
        timerHours = UserDefaultManager.getValue("USER_DEFAULTS_PREPPING_TIMER") as? Int
    }

    /**
     * Returns the elapsed share of the timer limit in percent without clamping.
     */
    @SuppressLint("SetTextI18n")
    private fun computeProgressPercent(diff: Long): Int {
        // diff × 100 divided by the limit in milliseconds, e.g. a 4-hour limit and 2 hours elapsed
        // gives 720,000,000 / 14,400,000 = 50; time past the limit gives values above 100.
        return (diff * 100 / (AppPreferences.factory.getInstance(context)
            .preppingTimerLimit * 60 * 60 * (1000).toInt())).toInt()
    }

    /**
     * Only stores the highlighted row and the today flag; the caller must rebind or notify for
     * rows to change.
     */
    fun setClosestState(closestToNow: Int, isToday: Boolean) {
        this.closestToNow = closestToNow
        this.isToday = isToday
    }

    /**
     * Changes the reference time used for status on later binds; passing null makes the next
     * status check create a default calendar.
     */
    fun setCalendar(calendar: Calendar?) {
        this.calendar = calendar
    }

    fun setStartListener(startPreppingThawingInterface: PreppingStartListener) {
        this.startListener = startPreppingThawingInterface
    }

    fun setTopLayoutListener(topLayoutMeasurementInterface: TopLayoutListener) {
        this.topLayoutListener = topLayoutMeasurementInterface
    }

    /**
     * Inflates the daily row layout without attaching it, so the parent's layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_prepping_thawing_daily, parent, false)

        // On tablets at most four rows share the screen width, e.g. 1080 px with 3 rows gives 360
        // px each and with 10 rows gives 270 px each.
        if (isTablet) {
            v.getLayoutParams().width =
                ScreenMetrics.getScreenWidth(context) / (Math.min(
                    this.itemCount,
                    4
                ))
        }

        return ViewHolder(v)
    }

    /**
     * Binds by adapter position, so the position passed to the listener matches
     * preppingThawingList.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val preppingThawingSchedule = preppingThawingList[position]
        holder.bind(preppingThawingSchedule, position)
    }

    override fun getItemCount(): Int {
        return preppingThawingList.size
    }

    /**
     * Status label sizes before scaling by Utilities.scaledSize: in-progress, started and skipped
     * use the large size, completed and incomplete the small one.
     */
    private val largeTextSize: Float
    private val smallTextSize: Float

    init {
        // Tablets use 16 and 10, phones 10 and 8.
        largeTextSize = (if (isTablet) 16 else 10).toFloat()
        smallTextSize = (if (isTablet) 10 else 8).toFloat()
    }
}
