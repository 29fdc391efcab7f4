/*
 * Shows one day's prepping and thawing schedule in a RecyclerView, listed horizontally when
 * useAltLayout is set and vertically with dividers otherwise. onCreate resolves the date (the
 * argument, or today), the store number, the DAOs and the product data. onViewCreated wires the
 * click listeners, creates the view model and calls loadData. loadData builds the rows through
 * PreppingScheduler, loads started schedule records keyed by uniqueId, tallies completed items per
 * row, and then builds the adapter. The adapter receives the same list and map objects that
 * loadData and reloadSchedule clear and refill, so their contents must be rebuilt before the
 * adapter is notified. The next and previous buttons move the date by one day and call
 * reloadSchedule, and starting a row stores a schedule record before the host activity opens the
 * prepping or thawing screen.
 */
package com.bridabex.goops.views.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.PreppingThawingAdapter2
import app.prepping2.DateSelectionListener
import app.prepping2.ErrorReportingFragment
import app.events.EventBus
import threading.MainThread
import app.util2.AppLogger
import app.util2.AppPreferences
import app.printer3.SyncCompletedEvent
import app.printer3.SyncErrorEvent
import app.viewmodel.factory.PreppingThawingViewModelFactory
import app.format.LabelFormats
import app.prepping.OfflineDataManager
import app.prepping.PreppingScheduler
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import app.util4.PreppingStatus
import app.util2.Utilities
import app.util4.formatDateYearless
import app.util4.formatDateR
import app.util4.posixLocale
import app.viewmodel.PreppingThawingViewModel
import io.reactivex.Observable
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import com.bridabex.goops.entity.ProductData
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The host activity must implement ErrorReportingFragment.ActionListener and
 * DateSelectionListener, and the click paths also cast it to SubOpsMainActivity.
 */
class PreppingThawingDailyScheduleFragment : ErrorReportingFragment(), View.OnClickListener {

    /**
     * Period of the timer in startRefreshTimer; every tick redraws all adapter rows.
     */
    private val refreshIntervalMillis: Long = 1000 // 1 second
    private lateinit var preppingRevisionDao : PreppingRevisionDao
    private lateinit var preppingThawingScheduleDao : PreppingThawingScheduleDao
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    private lateinit var mView: View
    private var unscheduledListener: DateSelectionListener? = null
    private var date : Date? = null
    private lateinit var storeNumber: String
    /**
     * Rows for the shown day. loadData swaps in a new list object, while reloadSchedule clears and
     * refills the existing one so an attached adapter sees the new rows.
     */
    private var preppingThawingScheduleList:ArrayList<PreppingThawingScheduleModel> = ArrayList()
    /**
     * Taken from the second value of getPreppingSchedule. Only loadData assigns it, so
     * reloadSchedule reuses the value from the last loadData.
     */
    private var todayPosition:Int = 0
    private var scheduleAdapter: PreppingThawingAdapter2? = null
    /**
     * Largest top-layout height reported by the adapter so far; it only ever grows, so the
     * background margin never moves up.
     */
    private var topOffset = 0 // Use int to store pixel offset
    /**
     * Keeps setupRecyclerView and reloadSchedule from stacking DividerItemDecorations;
     * createSchedule sets it back to false.
     */
    private var dividerAdded = false
    /**
     * Read once when the fragment is constructed. It chooses the horizontal list, the header
     * colour and the toolbar setup in onResume.
     */
    private var useAltLayout = SubWayApplication.firstRunDone
    /**
     * One entry per row that has at least one completed item with a completion time; rows without
     * such an item get no entry.
     */
    private var scheduleCounts : ArrayList<PreppingThawingScheduleCount> = ArrayList()
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * auto-sync callback's posted reload runs there.
     */
    private var handler: Handler? = Handler()
    /**
     * Shared with the adapter through setCalendar and passed to openPreppingThawing. onClick moves
     * it by whole days.
     */
    private var calendar = Calendar.getInstance(Locale.getDefault().posixLocale())// Initialize with today's date
    /**
     * Maps a row's uniqueId to the inventoryKeys of its completed items. It is filled only for
     * rows that also get a scheduleCounts entry.
     */
    private var itemKeysByUniqueId = HashMap<String, ArrayList<String>>()
    /**
     * A val filled in place, so the map reference held by the adapter stays valid across reloads.
     */
    private val schedulesByKey = HashMap<String, PreppingThawingSchedule>()
    private var viewModel: PreppingThawingViewModel? = null
    /**
     * Built once in onCreate and handed to PreppingScheduler on every schedule build.
     */
    private var productData: ProductData? = null

    /**
     * Replaces every scroll listener on the list with one that toggles the left and right arrows.
     * The listener queries this exact layoutManager, so it must be reattached whenever a new
     * layout manager is set.
     */
    private fun attachScrollListener(layoutManager: LinearLayoutManager) {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // The arrows show only when there are at least four entries. The left arrow is
                // shown when findFirstVisibleItemPosition() is above zero, and the right arrow otherwise.
                if(preppingThawingScheduleList.size>=4) {
                    // For example, with six rows scrolled so row 2 is first visible, the left
                    // arrow shows and the right hides; scrolled back to row 0, they swap.
                    if (layoutManager.findFirstVisibleItemPosition() > 0) {
                        view?.findViewById<ImageView>(R.id.leftArrow)?.visibility = View.VISIBLE // Show left arrow
                        view?.findViewById<ImageView>(R.id.rightArrow)?.visibility = View.INVISIBLE // Hide right arrow
                    } else {
                        view?.findViewById<ImageView>(R.id.leftArrow)?.visibility = View.INVISIBLE // Hide left arrow
                        view?.findViewById<ImageView>(R.id.rightArrow)?.visibility = View.VISIBLE // Show right arrow
                    }
                }else{
                    view?.findViewById<ImageView>(R.id.leftArrow)?.visibility = View.INVISIBLE // Hide left arrow
                    view?.findViewById<ImageView>(R.id.rightArrow)?.visibility = View.INVISIBLE  // Hide right arrow

                }
            }
        }

        // Attach the scroll listener to the RecyclerView
        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).apply {
            // Clearing first keeps repeated calls from setupRecyclerView and reloadSchedule from
            // stacking listeners.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)   // Attach the listener
        }
    }

    /**
     * Called at the end of setupRecyclerView, once the adapter and listeners are in place.
     */
    private fun hideLoading() {
        view?.findViewById<LinearLayout>(R.id.loadingLayout)?.visibility = View.GONE

    }
    /**
     * With true and an attached context, this builds a new adapter. Otherwise it updates the
     * existing adapter's closest state, and that includes the case of true with no context.
     */
    private fun refreshAdapter(showOnlyToday:Boolean) {
        if (showOnlyToday && context != null) {
            setupRecyclerView() // Use setupRecyclerView for today's date
        } else if (scheduleAdapter != null) {
            scheduleAdapter?.setClosestState(todayPosition, showOnlyToday)
            scheduleAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * Order matters: rows come first, then the started records keyed by their uniqueIds, then the
     * tallies, and only then the adapter, which reads all of them.
     */
    private fun loadData() {
        val context = context ?: return // Ensure context is not null

        val triggerDateTime = date ?: return // Ensure triggerDateTime is not null

        requireView().findViewById<TextView>(R.id.date).text = formatDateYearless(triggerDateTime) // Set header date to current date

        // Returns a pair of the rows and the index of today's row.
        val schedule = PreppingScheduler.getPreppingSchedule(context,triggerDateTime, this@PreppingThawingDailyScheduleFragment.productData)
        preppingThawingScheduleList = schedule.first
        todayPosition = schedule.second

        updateDateColor(requireView().findViewById(R.id.date),date)

        // Both collections are cleared before the loop so tallies from a previously shown day
        // don't remain.
        scheduleCounts.clear()
        itemKeysByUniqueId.clear()

        val database = AppDatabase.getAppDatabase(context)
        val uniqueIds = preppingThawingScheduleList.map { it.uniqueId }
        // createSchedule writes startTimeLong as 0L, so a row started from this screen passes this
        // filter.
        val preppingThawingSchedulesDeferred = database.preppingThawingScheduleDao()
            .fetchPreppingThawingSchedulesByKeys(uniqueIds)
            ?.filter { it.startTimeLong != null } // Keep only schedules that have been started
        // Rows with a null key are grouped under "". On duplicate keys associateByTo keeps the
        // last row.
        schedulesByKey.clear()
        preppingThawingSchedulesDeferred?.associateByTo(schedulesByKey) { it.key ?: "" }

        // Worked example: three items, two completed at 09:40 and 10:05 and one not completed,
        // give completedMeals 2 and earliestTime of 09:40. If no completed item has a
        // completedTimeLong, earliestTime stays Long.MAX_VALUE and the row is skipped even when
        // completedMeals is above zero.
        preppingThawingScheduleList.forEach { schedule ->

            var completedMeals:Int = 0
            val substitutions = ArrayList<String>()
            var earliestTime = Long.MAX_VALUE

            // A null viewModel yields no items, so no tallies; onViewCreated sets viewModel before
            // it calls loadData.
            val data = viewModel?.getItemsForSchedule(schedule.uniqueId, storeNumber)
            data?.items?.forEach { item ->
                if (item.isCompleted) {
                    item.inventoryKey?.let { substitutions.add(it) } // Add non-null inventoryKey
                    completedMeals++ // Increment completed meals
                    val completedTime = item.completedTimeLong
                    if (completedTime != null && completedTime < earliestTime) {
                        earliestTime = completedTime
                    }
                }

            }

            if (earliestTime != Long.MAX_VALUE) {
                scheduleCounts.add(PreppingThawingScheduleCount(completedMeals, schedule.uniqueId, earliestTime))
                itemKeysByUniqueId[schedule.uniqueId] = substitutions
            }
        }

        // Passing true means that, with a context, setupRecyclerView builds a fresh adapter from
        // the collections just filled.
        refreshAdapter(true)
    }
    /**
     * Builds a new adapter on every call, then sets the layout manager, the divider, the refresh
     * timer, the scroll listener and the row listeners, and finally hides the loading layout.
     */
    private fun setupRecyclerView() {
        val context = context ?: return // Ensure context is not null

        AppLogger.logScreenEvent("Populating Prepping/Thawing schedule...","Daily Prepping/Thawing schedule","")

        // Dates are compared as formatted strings, so only the calendar day matters and the time
        // of day is ignored.
        val checkTriggerDateTime = date?.formatDateR()
        val currentDate = Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR()
        val isCurrentDate = checkTriggerDateTime == currentDate // Check if date is the current date

        @Suppress("UNCHECKED_CAST") // the adapter only reads them, and takes nullable entries
        scheduleAdapter = PreppingThawingAdapter2(context, preppingThawingScheduleList, todayPosition, isCurrentDate, scheduleCounts as ArrayList<PreppingThawingScheduleCount?>, schedulesByKey as Map<String?, PreppingThawingSchedule?>, itemKeysByUniqueId as Map<String?, ArrayList<String?>?>, useAltLayout)

        // The shared calendar is set to the shown date before the adapter reads it.
        calendar.time = date // Reuse existing calendar instance
        scheduleAdapter?.setCalendar(calendar) // Pass the calendar to the adapter

        // The same orientation rule is repeated in reloadSchedule, and the two must stay in step.
        val layoutManager = LinearLayoutManager(context, if(useAltLayout) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).apply {
            setLayoutManager(layoutManager)
            setAdapter(scheduleAdapter)

            // The divider is added only in the vertical layout.
            if (!useAltLayout && !dividerAdded) {
                // Add a vertical divider
                addItemDecoration(
                    DividerItemDecoration(
                        activity,
                        DividerItemDecoration.VERTICAL
                    )
                )
                dividerAdded = true  // Ensure it is only added once
            }

        }

        // This redraws every row every refreshIntervalMillis (1000 ms), observed on the scheduler
        // from MainThread.mainThread(). The subscription is handed to addDisposable.
        startRefreshTimer()
        attachScrollListener(layoutManager)

        // Row listeners are set on each newly built adapter, because earlier adapters are
        // replaced.
        scheduleAdapter?.let { adapter ->
            adapter.setStartListener(object : PreppingThawingAdapter2.PreppingStartListener {
                // A null model is ignored. When the shown day is today the row starts at once; on
                // any other day a confirmation dialog starts it only after Proceed is pressed.
                override fun onStartClicked(position: Int, preppingThawingScheduleModel: PreppingThawingScheduleModel?, scheduleStatus: PreppingStatus) {
               val sf = preppingThawingScheduleModel ?: return
               val statusName = scheduleStatus
               AppLogger.logScreenEvent("Click on ${sf.type}","Daily Prepping Schedule","[ID = ${sf.id}]")
                // This is recomputed at click time, so a day change after the adapter was built is
                // still seen.
                val isCurrentDate = date?.formatDateR() == Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR()
                if (isCurrentDate) {
                    AppLogger.logScreenEvent("Starting prepping/thawing...","Daily Prepping Schedule","")
                    createSchedule(context,position,sf,statusName)
                } else {
                    AppLogger.logScreenEvent("The day is incorrect...","Daily Prepping Schedule","")
                    val message = getString(R.string.Incorrect_day_dialog_message_prepping)
                    showAlertDialog(message) {
                        AppLogger.logScreenEvent("Starting prepping/thawing...","Daily Prepping Schedule","")
                        createSchedule(context,position,sf,statusName)
                    }
                }
            }
            })
            adapter.setTopLayoutListener(object : PreppingThawingAdapter2.TopLayoutListener {
                // Only a larger height moves the background. For example, a reported height of 400
                // sets topMargin to 300, and a later 350 changes nothing.
                override fun onTopLayoutMeasured(height: Int) {
                val totalHeight = height
                // Update topOffset if it's changed
                if (totalHeight > topOffset) {
                    topOffset = totalHeight

                    val imageView = view?.findViewById<ImageView>(R.id.backgroundImage)
                    val layoutParams = imageView?.layoutParams as? ConstraintLayout.LayoutParams
                    // The image sits 100 px above the bottom of the measured top layout.
                    layoutParams?.topMargin = topOffset - 100
                    layoutParams?.leftMargin = 0
                    layoutParams?.rightMargin = 0
                    view?.findViewById<ImageView>(R.id.backgroundImage)?.layoutParams = layoutParams
                }
            }
            })
            // In the horizontal layout the list opens scrolled to today's row.
            if (useAltLayout) {
                requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).scrollToPosition(todayPosition)
            }
        }
        hideLoading()
    }
    /**
     * The header turns red whenever the shown day isn't today, including a null date, because a
     * null formatted value never equals the current date string. Today uses the button colour in
     * the alternate layout and the title colour otherwise.
     */
    private fun updateDateColor(headerTextView: TextView, triggerDateTime: Date?) {
        val context = context ?: return

        // Get the triggerDateTime date from the schedule model
        val checkTriggerDateTime = triggerDateTime?.formatDateR()
        val currentDate = Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR()

        // Compare the triggerDateTime date with the current date
        headerTextView.setTextColor(
            when {
                checkTriggerDateTime != currentDate -> ContextCompat.getColor(
                    context,
                    android.R.color.holo_red_dark
                ) // Not the current date
                useAltLayout -> ContextCompat.getColor(
                    context,
                    R.color.prepping_daily_schedule_header_button
                ) // Current date with dark theme
                else -> ContextCompat.getColor(
                    context,
                    R.color.prepping_daily_schedule_header_title
                ) // Current date with light theme
            }
        )
    }
    /**
     * Proceed dismisses the dialog and then runs onProceed, if one is given. Cancel, or tapping
     * outside because the dialog is cancelable, only dismisses it. showUnscheduled passes no
     * callback, so there Proceed just closes the dialog.
     */
    private fun showAlertDialog(message: String, onProceed: (() -> Unit)? = null) {
        val alertDialog = AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.Incorrect_Day_dialog_title))
            setMessage(message)
            setCancelable(true)

            setPositiveButton(R.string.proceed) { dialog, _ ->
                dialog.dismiss()
                onProceed?.invoke()
            }

            setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }

        alertDialog.show()
    }

    /**
     * Writes a new started schedule record for the row at position, when it is a scheduled row,
     * and then asks the host activity to open the prepping or thawing screen.
     */
    private fun createSchedule(context:Context,position: Int, sf: PreppingThawingScheduleModel, statusName: PreppingStatus) {
        // Resetting the flag lets the next setupRecyclerView or reloadSchedule add a divider
        // again.
        dividerAdded = false
        view?.findViewById<View>(R.id.scheduleHeader)?.visibility = View.VISIBLE

        val preppingSchedule = PreppingThawingSchedule()
        preppingSchedule.createdDateLong = Date().time

        // The row's date value is converted with toInt() and turned into a calendar date relative
        // to the shown date by getWeekdayDate. The day stays unset if either date is null.
        date?.let {
            preppingThawingScheduleList[position].date?.let { day ->
                preppingSchedule.day = PreppingScheduler.getWeekdayDate(
                    day.toInt(), it)
                    .formatDateR()
            }
        }

        preppingSchedule.key = preppingThawingScheduleList[position].uniqueId
        preppingSchedule.scheduledStartDate = Date().formatDateR()
        // A start time of 0L, rather than null, is what makes the fetch filter in loadData and
        // reloadSchedule keep this record.
        preppingSchedule.startTimeLong = 0L
        preppingSchedule.endTimeLong = null
        preppingSchedule.updatedDateLong = Date().time
        preppingSchedule.syncStatus = Utilities.getSyncStatus(context, 0)
        preppingSchedule.storeNumber = storeNumber
        preppingSchedule.templateKey = preppingThawingScheduleList[position].templateKey
        // A row without revisionKey is looked up with "". If no revision is found, the record's
        // revisionKey stays null.
        preppingSchedule.revisionKey = preppingRevisionDao.getPreppingRevision(storeNumber, preppingThawingScheduleList[position].revisionKey ?: "")?.let {
            it.key
        }

        // Only scheduled rows, those whose unscheduled is null, are stored. The insert is handed
        // to Utilities.subscribeAndRun.
        if (sf.unscheduled == null){
            Utilities.subscribeAndRun{preppingThawingScheduleDao.insertPreppingThawingSchedule(preppingSchedule)}
        }

        Log.e("schedule ID", sf.uniqueId)

        // "Prepping" is chosen when the row's activity equals LabelFormats.preppingLabel, and
        // "Thawing" in every other case. Both pass the shared calendar.
        if (activity != null) {
            if (sf.activity == LabelFormats.preppingLabel) {
                (activity as SubOpsMainActivity).openPreppingThawing(
                    "Prepping",
                    preppingThawingScheduleList[position],
                    statusName,
                    calendar
                )
            } else {
                (activity as SubOpsMainActivity).openPreppingThawing(
                    "Thawing",
                    preppingThawingScheduleList[position],
                    statusName,
                    calendar
                )
            }
        }
    }

    /**
     * Observable.interval waits one full period before its first tick, so the first redraw comes
     * 1000 ms after setup. The elapsed time added by timeInterval is not read; each tick only
     * calls notifyDataSetChanged on the main-thread scheduler.
     */
    private fun startRefreshTimer() {

        val refresher = Observable.interval(refreshIntervalMillis, TimeUnit.MILLISECONDS)
            .timeInterval()
            .observeOn(MainThread.mainThread())
            .subscribe {
            scheduleAdapter?.notifyDataSetChanged()
        }

        addDisposable(refresher)

    }

    /**
     * Rebuilds the rows, the started records and the tallies for the current date, then rebinds
     * the list. onClick calls it after each day change and after auto sync.
     */
    fun reloadSchedule() {
        val context = context ?: return // Ensure context is not null

        val triggerDateTime = date ?: return // Ensure triggerDateTime is not null

        requireView().findViewById<TextView>(R.id.date).text = formatDateYearless(triggerDateTime)

        val newSchedule = PreppingScheduler.getPreppingSchedule(context,triggerDateTime,productData)

        // The list is cleared and refilled in place so the adapter, which holds this same list,
        // sees the new rows.
        preppingThawingScheduleList.clear()
        preppingThawingScheduleList.addAll(newSchedule.first)

        val database = AppDatabase.getAppDatabase(context)
        val uniqueIds = preppingThawingScheduleList.map { it.uniqueId }
        val preppingThawingSchedulesDeferred = database.preppingThawingScheduleDao()
            .fetchPreppingThawingSchedulesByKeys(uniqueIds)
            ?.filter { it.startTimeLong != null } // Keep only schedules that have been started

        schedulesByKey.clear()
        preppingThawingSchedulesDeferred?.associateByTo(schedulesByKey) { it.key ?: "" }

        updateDateColor(requireView().findViewById(R.id.date),triggerDateTime)

        // On today, this builds a whole new adapter through setupRecyclerView. On other days the
        // existing adapter is kept and only rebound below.
        if (triggerDateTime.formatDateR() == Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR()) {
            refreshAdapter(true)
        }

        // This captures whichever adapter is current at this point, so after the rebuild above it
        // is the new one.
        val previousAdapter = scheduleAdapter
        // Detaching the adapter and layout manager, then setting them again, makes the
        // RecyclerView drop its current row views and bind them anew.
        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).adapter = null // Clear the adapter reference
        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).layoutManager = null

        // Reattach the adapter
        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).adapter = this.scheduleAdapter

        if (!useAltLayout && !dividerAdded) {
            // Add a vertical divider
            requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).addItemDecoration(DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL))
            dividerAdded = true  // Ensure it is only added once
        }
        // A new layout manager needs its own scroll listener, because the arrow logic queries this
        // instance.
        val layoutManager = LinearLayoutManager(context, if(useAltLayout) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).layoutManager = layoutManager
        attachScrollListener(layoutManager)

        previousAdapter?.notifyDataSetChanged()

        // The tallies are rebuilt after the list is rebound. The notify at the end redraws the
        // rows with them, since the adapter holds these same collections.
        scheduleCounts.clear()
        itemKeysByUniqueId.clear()

        preppingThawingScheduleList.forEach { schedule ->

                var completedMeals:Int = 0
                val substitutions = ArrayList<String>()
                var earliestTime = Long.MAX_VALUE

                val data = viewModel?.getItemsForSchedule(schedule.uniqueId, storeNumber)
                data?.items?.forEach { item ->
                    if (item.isCompleted) {
                        item.inventoryKey?.let { substitutions.add(it) } // Add non-null inventoryKey
                        completedMeals++ // Increment completed meals
                        val completedTime = item.completedTimeLong
                        if (completedTime != null && completedTime < earliestTime) {
                            earliestTime = completedTime
                        }
                    }

                }

                if (earliestTime != Long.MAX_VALUE) {
                    scheduleCounts.add(PreppingThawingScheduleCount(completedMeals, schedule.uniqueId, earliestTime))
                    itemKeysByUniqueId[schedule.uniqueId] = substitutions
                }
        }
        // todayPosition keeps its last value from loadData; the flag is true only when the shown
        // day is today.
        scheduleAdapter?.setClosestState(todayPosition, triggerDateTime.formatDateR() == Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR())
        scheduleAdapter?.notifyDataSetChanged()
    }

    /**
     * Casts the host activity to both listener types and turns a failed cast into a
     * ClassCastException with a message, so a wrong host fails at attach time rather than on first
     * use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            parentListener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }

        try {
            unscheduledListener = activity as DateSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement UnscheduledListener")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Adding one DAY_OF_YEAR rolls over month and year ends, and the adapter gets the
            // moved calendar before the reload.
            R.id.nextDay -> {
                // Increment the date
                calendar.time = date
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                date = calendar.time

                // Update the adapter data
                scheduleAdapter?.setCalendar(calendar) // Pass the updated calendar to the adapter

                // Cleared here, and reloadSchedule clears the list again before refilling it.
                preppingThawingScheduleList.clear()
                reloadSchedule()
                AppLogger.logScreenEvent("Click on next day [nextDay]","Daily Prepping/Thawing Schedule","New date: ${requireView().findViewById<TextView>(R.id.date).text}")
            }

            // Moves back one day and reloads. It then runs an auto sync when there is no record of
            // a store update, or when the shown date is earlier than that update plus one day.
            R.id.previousDay -> {
                val context = context ?: return // Ensure context is not null

                // Decrement the date
                calendar.time = date
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                date = calendar.time

                // Update the adapter data
                scheduleAdapter?.setCalendar(calendar) // Pass the updated calendar to the adapter

                preppingThawingScheduleList.clear()
                reloadSchedule()

                val currentDate = date

                // Get storeNumber and fetch lastOnlineSync from preferences
                val storeNumber = AppPreferences.getInstance(context).storeNumber
                // The last store update date is read from preferences for the store number held
                // there.
                val lastOnlineSync = app.preferences.AppPreferences.getInstance(context).getStoreUpdatedDate(storeNumber)

                // Calculate last sync date + 1 day (if lastOnlineSync is not null)
                val syncDatePlusOne = lastOnlineSync?.let {
                    Calendar.getInstance().apply {
                        time = it
                        // Calendar.add with DAY_OF_WEEK moves the date forward by one day, the
                        // same as adding DAY_OF_YEAR.
                        add(Calendar.DAY_OF_WEEK, 1)
                    }.time
                }

                // For example, with the last update on day D at 08:00 the limit is D+1 at 08:00. A
                // shown date on day D is below the limit, so the sync runs; a shown date two days
                // later is not.
                val dateIsLessThanLastSyncPlusOne = !(currentDate != null && syncDatePlusOne != null && currentDate >= syncDatePlusOne)

                // Run sync logic if necessary
                if (lastOnlineSync == null || dateIsLessThanLastSyncPlusOne) {
                    // The callback posts a reload and a SyncErrorEvent through the handler.
                    // SyncCompletedEvent is posted as soon as runAutoSync returns, without waiting
                    // for that callback.
                    OfflineDataManager.runAutoSync(
                        context, currentDate, true,
                        callback = { _, _ ->
                            handler?.post {
                                preppingThawingScheduleList.clear()    // Clear existing schedule
                                reloadSchedule()  // Reload the schedule
                                EventBus.getInstance()?.post(SyncErrorEvent())
                            }
                        }
                    )
                    EventBus.getInstance()?.post(SyncCompletedEvent())
                }

                AppLogger.logScreenEvent(
                    "Click on previous day [previousDay]",
                    "Daily Prepping/Thawing Schedule",
                    "New date: ${requireView().findViewById<TextView>(R.id.date).text}"
                )
            }

            // Opens the weekly view for the shown date, and does nothing without an activity or a
            // date.
            R.id.weekly -> {
                val activity = activity ?: return
                val triggerDateTime = date ?: return
                (activity as SubOpsMainActivity).openWeeklySchedule(triggerDateTime)
            }

            else -> {
                val context = requireContext()
                Utilities.hideSoftKeyboard(context, v)
            }
        }
    }

    /**
     * The DAOs and product data are set only when a context is present, and createSchedule and
     * loadData rely on them. The date falls back to the calendar's current time when the argument
     * holds none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = context
        context?.let {
            preppingRevisionDao = AppDatabase.getAppDatabase(it).preppingRevisionDao()
            preppingThawingScheduleDao = AppDatabase.getAppDatabase(it).preppingThawingScheduleDao()
            productData = PreppingScheduler.buildProductData(it)
        }

        val args = arguments
        // A null or missing argument leaves date null here, which is handled below.
        date = args?.getSerializable(ARGUMENT_DATE) as Date?
        storeNumber = StoreManager.getStoreNumber(getContext()) ?: ""

        if (date == null) {
            // If no date was passed in the arguments, use the current date
            date = calendar.time
        }

        // The licence renewal check runs once per creation, only when a context is attached.
        getContext()?.let {
            Utilities.checkLicenseRenewal(it)
        }
    }

    /**
     * The root view is kept in mView so onViewCreated can make it clickable for hiding the
     * keyboard.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = layoutInflater.inflate(R.layout.fragment_prepping_thawing_daily_schedule, container, false)
        return mView
    }

    /**
     * Notifies the host through onPrintStarted after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        parentListener.onPrintStarted()
    }

    /**
     * Configures the host toolbar through parentListener each time the fragment resumes. In the
     * else branch useAltLayout is false, so the colour passed there is always
     * mobile_toolbar_text_color.
     */
    override fun onResume() {
        super.onResume()
        parentListener.onTitleChanged()
        val context = context
        if (context != null) {
            parentListener.onIconChanged(ContextCompat.getDrawable(context, R.drawable.ic_scheduler_toolbar))
            if (useAltLayout) {
                parentListener.onIndexChanged(ContextCompat.getColor(context, R.color.transparent))
            } else {
                parentListener.onItemRemoved(ContextCompat.getColor(context, if (useAltLayout) R.color.white else R.color.mobile_toolbar_text_color))
            }
        }

        // The unscheduled action, with the label and count shown, is offered only when the licence
        // isn't prep-only.
        if (!LicensingInfo.prepOnlyLicense) {
            parentListener.onSubmitPressed()
            val title = resources.getString(R.string.unscheduled)
            parentListener.onLabelChanged(title)
            parentListener.onCountChanged(9)
        }
        parentListener.onCancelPressed()

        if (useAltLayout) {
            val title = resources.getString(R.string.prepping_printing_labels)
            parentListener.onCodeEntered(title)
            parentListener.onShowDetails()
        } else {
            parentListener.onCodeEntered("")
        }
        parentListener.onNoteAdded()
    }

    /**
     * Picks the background image by tenant, wires the day, weekly and root click listeners,
     * creates the view model and then loads the data. The view model must exist before loadData,
     * because the tallies query it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context
        if (context != null) {
            // When no tenant is loaded, the layout's own background image stays.
            if (TenantGoOpsLoader.loadTenantGoOps(context) != null) {
                val tenant = TenantGoOpsLoader.loadTenantGoOps(context)
                if (tenant?.key == context.resources.getString(R.string.z_burger_tenant_id)) {
                    requireView().findViewById<ImageView>(R.id.backgroundImage)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.prepping_thawing_background_2_z_burger))
                } else {
                    requireView().findViewById<ImageView>(R.id.backgroundImage)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.prepping_thawing_background_2))
                }
            }
        }

        mView.setOnClickListener(this)
        parentListener.onTitleChanged()

        requireView().findViewById<LinearLayout>(R.id.nextDay).setOnClickListener(this)
        requireView().findViewById<View>(R.id.previousDay).setOnClickListener(this)

        // The weekly control is looked up with a safe call, so a layout without it still works.
        requireView().findViewById<TextView>(R.id.weekly)?.setOnClickListener(this)
        // The view model is scoped to this fragment and built from the application's prepping
        // repository.
        viewModel = ViewModelProviders.of(this, PreppingThawingViewModelFactory(SubWayApplication.preppingRepo)).get(PreppingThawingViewModel::class.java)

        loadData()
    }

    /**
     * On today, this hands the shown date to the host's DateSelectionListener. On other days it
     * shows the incorrect-day dialog, whose Proceed only closes it.
     */
    fun showUnscheduled() {

        // Check if the date is the current date
        val isCurrentDate = date?.formatDateR() == Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR()

        if (isCurrentDate) {
            AppLogger.logScreenEvent("Showing unscheduled dialog...", "Prepping Daily Schedule", "")
            date?.let { unscheduledListener?.onDateSelected(it) }
        }else {
            AppLogger.logScreenEvent("Incorrect day, showing Incorrect day alert...", "Prepping Daily Schedule", "")
            val message =  getString(R.string.Incorrect_day_dialog_message)
            showAlertDialog(message)
        }
    }

    /**
     * newInstance stores the date, which may be null, under ARGUMENT_DATE, and onCreate reads it
     * back from the arguments.
     */
    companion object {
        private const val ARGUMENT_DATE = "ARGUMENT_DATE"

        fun newInstance(myDate: Date?): PreppingThawingDailyScheduleFragment {
            val fragment = PreppingThawingDailyScheduleFragment()
            val args = Bundle()
            args.putSerializable(ARGUMENT_DATE, myDate)
            fragment.arguments = args
            return fragment
        }
    }
}
